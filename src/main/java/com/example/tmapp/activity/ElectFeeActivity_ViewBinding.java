/*
 * Finds the fee screen's views in a source view, assigns them to an ElectFeeActivity's fields and
 * sends clicks on back_img, scan_img and pay_btn to its OnClick through debouncing listeners.
 * unbind undoes this once: it nulls the fields, removes the three listeners and drops the stored
 * views. A second call throws.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class ElectFeeActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private ElectFeeActivity target;

  private View view7f09005d;

  private View view7f090351;

  private View view7f0902e9;

  /**
   * The decor view is searched, so the content view must be set first, as ElectFeeActivity does
   * before calling bind.
   */
  public ElectFeeActivity_ViewBinding(ElectFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectFeeActivity_ViewBinding(final ElectFeeActivity target, View source) {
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
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views receive field values only. Their focus and text listeners are attached in
    // ElectFeeActivity.initView, not here.
    target.serch_name = Utils.findRequiredViewAsType(source, R.id.serch_name, "field 'serch_name'", EditText.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.merchantUserName = Utils.findRequiredViewAsType(source, R.id.merchant_user_name, "field 'merchantUserName'", TextView.class);
    target.waterMoney = Utils.findRequiredViewAsType(source, R.id.water_money, "field 'waterMoney'", TextView.class);
    target.waterWeight = Utils.findRequiredViewAsType(source, R.id.water_weight, "field 'waterWeight'", EditText.class);
    target.money_text = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'money_text'", TextView.class);
    // pay_btn gets a listener but no activity field, so view7f0902e9 is the only reference used to
    // detach it.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'OnClick'");
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls the activity's view fields so it no longer points into the view tree after
    // unbinding.
    target.backImg = null;
    target.contentText = null;
    target.scanImg = null;
    target.serch_name = null;
    target.merchantName = null;
    target.merchantUserName = null;
    target.waterMoney = null;
    target.waterWeight = null;
    target.money_text = null;

    // Each listener's captured target would otherwise keep the activity reachable from these
    // views.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
  }
}
