/*
 * Connects FeeTypeActivity's five fields to views in its layout and sends back_img clicks to
 * OnClick. Only back_img has a listener, so it alone is kept in view7f09005d for unbind to detach.
 * A missing id or wrong view type throws during construction.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class FeeTypeActivity_ViewBinding implements Unbinder {
  private FeeTypeActivity target;

  private View view7f09005d;

  public FeeTypeActivity_ViewBinding(FeeTypeActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public FeeTypeActivity_ViewBinding(final FeeTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These four views are display-only and are looked up by type without a listener.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.contract_name = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contract_name'", TextView.class);
    target.feeTypeImg = Utils.findRequiredViewAsType(source, R.id.fee_type_img, "field 'feeTypeImg'", ImageView.class);
    target.feeTypeText = Utils.findRequiredViewAsType(source, R.id.fee_type_text, "field 'feeTypeText'", TextView.class);
  }

  @Override
  public void unbind() {
    FeeTypeActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.contract_name = null;
    target.feeTypeImg = null;
    target.feeTypeText = null;

    // Detaching the listener drops the back view's reference to the activity.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
