/*
 * Connects a SelfInfoActivity to its title bar and four profile text views by looking up each view
 * by id. Clicks on the back view are forwarded to the activity's OnClick. unbind nulls the six
 * view fields and removes that one listener. Because target is cleared first, a second unbind
 * throws IllegalStateException.
 */
package com.example.tmapp.activity.SelfInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class SelfInfoActivity_ViewBinding implements Unbinder {
  private SelfInfoActivity target;

  private View view7f09005d;

  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelfInfoActivity_ViewBinding(SelfInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    // The listener passes the clicked view to OnClick, which finishes the activity when its id is
    // back_img.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // findRequiredViewAsType both finds the view and checks its type, failing at bind time if the
    // layout lacks the id.
    target.accText = Utils.findRequiredViewAsType(source, R.id.acc_text, "field 'accText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.loginNameaText = Utils.findRequiredViewAsType(source, R.id.login_namea_text, "field 'loginNameaText'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.accText = null;
    target.nameText = null;
    target.phoneText = null;
    target.loginNameaText = null;

    // Only the back view has a listener to detach. The text views are just nulled above.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
