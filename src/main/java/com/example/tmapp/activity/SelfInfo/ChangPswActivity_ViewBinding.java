/*
 * Connects ChangPswActivity to its layout. Each bound view is found in the given root by id, cast
 * to its field's type and stored on the activity. Clicks on back_img and submit_btn go to the
 * activity's OnClick through a DebouncingOnClickListener. The two clickable views are kept in
 * fields so unbind can remove their listeners.
 */
package com.example.tmapp.activity.SelfInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class ChangPswActivity_ViewBinding implements Unbinder {
  private ChangPswActivity target;

  private View view2131296349;

  private View view2131297188;

  /**
   * Uses the window's decor view as the root, so it works only after setContentView has run.
   */
  public ChangPswActivity_ViewBinding(ChangPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangPswActivity_ViewBinding(final ChangPswActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error message given if the id is
    // not found.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.oldPsd = Utils.findRequiredViewAsType(source, R.id.old_psd, "field 'oldPsd'", EditText.class);
    target.newPsd = Utils.findRequiredViewAsType(source, R.id.new_psd, "field 'newPsd'", EditText.class);
    target.newPsdToo = Utils.findRequiredViewAsType(source, R.id.new_psd_too, "field 'newPsdToo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'OnClick'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangPswActivity target = this.target;
    // Bindings can be cleared only once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.oldPsd = null;
    target.newPsd = null;
    target.newPsdToo = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
