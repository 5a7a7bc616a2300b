/*
 * Connects a RoleActivity to its title bar, two lists and OK button by looking up each view by id.
 * Only the back view gets a click listener here, which forwards to the activity's OnClick. The OK
 * button receives its listener in the activity's initView instead. unbind nulls all five fields,
 * removes the back listener and throws if called a second time.
 */
package com.example.tmapp.activity.SelfInfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class RoleActivity_ViewBinding implements Unbinder {
  private RoleActivity target;

  private View view7f09005d;

  public RoleActivity_ViewBinding(RoleActivity target) {
    // Looks up views under the window's decor view, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public RoleActivity_ViewBinding(RoleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    // The listener passes the clicked view through, so OnClick compares its id against back_img.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // The two lists are only found here. Their layout managers and adapters are attached later in
    // initView.
    target.marketList = Utils.findRequiredViewAsType(source, R.id.marketList, "field 'marketList'", RecyclerView.class);
    target.usersList = Utils.findRequiredViewAsType(source, R.id.usersList, "field 'usersList'", RecyclerView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RoleActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.marketList = null;
    target.usersList = null;
    target.okBtn = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
