/*
 * Connects WaterFeeActivity's annotated view fields and its OnClick handler to views found under a
 * source view, and undoes the connection in unbind. The one-argument constructor uses the activity
 * window's decor view as that source. The back, scan and pay views each get a
 * DebouncingOnClickListener that forwards to target.OnClick; they are kept in fields so unbind can
 * remove those listeners. The pay button has a click handler but no field on the target.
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

public class WaterFeeActivity_ViewBinding implements Unbinder {
  private WaterFeeActivity target;

  private View backImgView;
  private View scanImgView;
  private View payBtnView;

  /**
   * Binds against the whole window, so it should run after setContentView.
   */
  public WaterFeeActivity_ViewBinding(WaterFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterFeeActivity_ViewBinding(final WaterFeeActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method, which Utils uses in its error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
    scanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.serch_name = Utils.findRequiredViewAsType(source, R.id.serch_name, "field 'serch_name'", EditText.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.merchantUserName = Utils.findRequiredViewAsType(source, R.id.merchant_user_name, "field 'merchantUserName'", TextView.class);
    target.waterMoney = Utils.findRequiredViewAsType(source, R.id.water_money, "field 'waterMoney'", TextView.class);
    target.waterWeight = Utils.findRequiredViewAsType(source, R.id.water_weight, "field 'waterWeight'", EditText.class);
    target.money_text = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'money_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'OnClick'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterFeeActivity target = this.target;
    // A second unbind call fails because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and every view field drops this binder's references to the activity and
    // its views.
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.scanImg = null;
    target.serch_name = null;
    target.merchantName = null;
    target.merchantUserName = null;
    target.waterMoney = null;
    target.waterWeight = null;
    target.money_text = null;

    // Removing the click listeners stops later taps from reaching the released target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    scanImgView.setOnClickListener(null);
    scanImgView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
