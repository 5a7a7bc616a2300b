/*
 * Binds FkActivity's views. The constructor finds each required view by id under source, casts it
 * and assigns it to the activity field. Clicks on ok_btn and back_img pass through
 * DebouncingOnClickListener to FkActivity.OnClick. unbind clears the fields and both listeners,
 * and a second call throws IllegalStateException.
 */
package com.example.tmapp.activity.SelfInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class FkActivity_ViewBinding implements Unbinder {
  private FkActivity target;

  /**
   * Keeps the ok_btn view so unbind can detach its listener.
   */
  private View view2131296963;

  /**
   * Keeps the back_img view for the same reason.
   */
  private View view2131296349;

  public FkActivity_ViewBinding(FkActivity target) {
    // The decor view of the activity's window is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FkActivity_ViewBinding(final FkActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The description names both the field and the handler method, which are used in the error if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'OnClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    FkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.edit = null;
    target.okBtn = null;
    target.backImg = null;
    target.contentText = null;

    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
