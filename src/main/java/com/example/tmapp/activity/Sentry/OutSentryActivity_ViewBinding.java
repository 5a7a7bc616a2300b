/*
 * Binds an OutSentryActivity's fields to the views in its layout and sends clicks on three of
 * those views to the activity's OnClick method. The constructor looks up each view by resource id
 * under a root view, checks its type and stores it in the matching field of the activity. The back
 * image, the scan image and the out button also get a debouncing click listener that forwards the
 * clicked view to target.OnClick. Those three views are also kept here so that unbind can detach
 * their listeners. unbind clears every bound field, and a second call throws.
 */
package com.example.tmapp.activity.Sentry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.RoundedImageView;

public class OutSentryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and a null value is how a later unbind
   * call knows the bindings are already gone.
   */
  private OutSentryActivity target;

  /**
   * Kept only so unbind can remove the click listener. It holds the same object as target.backImg,
   * typed as a plain View.
   */
  private View backImgView;

  private View scanImgView;

  private View outBtnView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window. The
   * layout must already be set on the window, or each required lookup throws.
   */
  public OutSentryActivity_ViewBinding(OutSentryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutSentryActivity_ViewBinding(final OutSentryActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws IllegalStateException when no view with this id exists under the
    // root. The description string is used only to build that error message.
    view1 = Utils.findRequiredView(view, R.id.back_img, "field 'backImg' and method 'OnClick'");
    // castView throws if the found view is not a LinearLayout, so a layout change that swaps the
    // view type fails here at bind time rather than later.
    target.backImg = Utils.castView(view1, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view1;
    // The debouncing listener ignores a tap that arrives while an earlier debounced click is still
    // being handled, so quick repeated taps do not run OnClick twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three clickable views share this one handler. OnClick receives the tapped view, so
        // it can tell them apart by that view's id.
        target.OnClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call. A missing view or
    // a wrong type throws, just as in the two-step form above.
    target.contentText = Utils.findRequiredViewAsType(view, R.id.content_text, "field 'contentText'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view1, R.id.scan_img, "field 'scanImg'", ImageView.class);
    scanImgView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.scanText = Utils.findRequiredViewAsType(view, R.id.scan_text, "field 'scanText'", TextView.class);
    target.breakIdText = Utils.findRequiredViewAsType(view, R.id.break_id_text, "field 'breakIdText'", TextView.class);
    target.senHeadImg = Utils.findRequiredViewAsType(view, R.id.sen_head_img, "field 'senHeadImg'", RoundedImageView.class);
    target.goMName = Utils.findRequiredViewAsType(view, R.id.go_m_name, "field 'goMName'", TextView.class);
    target.goUserName = Utils.findRequiredViewAsType(view, R.id.go_user_name, "field 'goUserName'", TextView.class);
    target.goAddress = Utils.findRequiredViewAsType(view, R.id.go_address, "field 'goAddress'", TextView.class);
    target.topHeadLayout = Utils.findRequiredViewAsType(view, R.id.top_head_layout, "field 'topHeadLayout'", RelativeLayout.class);
    target.goJytype = Utils.findRequiredViewAsType(view, R.id.go_jytype, "field 'goJytype'", TextView.class);
    target.goJytypeText = Utils.findRequiredViewAsType(view, R.id.go_jytype_text, "field 'goJytypeText'", TextView.class);
    target.goStype = Utils.findRequiredViewAsType(view, R.id.go_stype, "field 'goStype'", TextView.class);
    target.goStypeText = Utils.findRequiredViewAsType(view, R.id.go_stype_text, "field 'goStypeText'", TextView.class);
    target.goingTime = Utils.findRequiredViewAsType(view, R.id.going_time, "field 'goingTime'", TextView.class);
    target.commTypeS = Utils.findRequiredViewAsType(view, R.id.comm_type_s, "field 'commTypeS'", TextView.class);
    target.commType = Utils.findRequiredViewAsType(view, R.id.comm_type, "field 'commType'", TextView.class);
    target.billingStandard = Utils.findRequiredViewAsType(view, R.id.billing_standard, "field 'billingStandard'", TextView.class);
    target.commAdd = Utils.findRequiredViewAsType(view, R.id.comm_add, "field 'commAdd'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(view, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.unitWeight = Utils.findRequiredViewAsType(view, R.id.unit_weight, "field 'unitWeight'", TextView.class);
    target.goodsText = Utils.findRequiredViewAsType(view, R.id.goods_text, "field 'goodsText'", TextView.class);
    target.goodsWeight = Utils.findRequiredViewAsType(view, R.id.goods_weight, "field 'goodsWeight'", TextView.class);
    target.jijLayout = Utils.findRequiredViewAsType(view, R.id.jij_layout, "field 'jijLayout'", LinearLayout.class);
    target.sbzlText = Utils.findRequiredViewAsType(view, R.id.sbzl_text, "field 'sbzlText'", TextView.class);
    target.changeWeight = Utils.findRequiredViewAsType(view, R.id.change_weight, "field 'changeWeight'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(view, R.id.edit_layout, "field 'editLayout'", RelativeLayout.class);
    target.jizLayout = Utils.findRequiredViewAsType(view, R.id.jiz_layout, "field 'jizLayout'", RelativeLayout.class);
    target.wtWeight = Utils.findRequiredViewAsType(view, R.id.wt_weight, "field 'wtWeight'", TextView.class);
    target.carWeight = Utils.findRequiredViewAsType(view, R.id.car_weight, "field 'carWeight'", TextView.class);
    target.commWeight = Utils.findRequiredViewAsType(view, R.id.comm_weight, "field 'commWeight'", TextView.class);
    target.out_carType = Utils.findRequiredViewAsType(view, R.id.out_car_type, "field 'out_carType'", TextView.class);
    target.out_carModel = Utils.findRequiredViewAsType(view, R.id.out_car_model, "field 'out_carModel'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(view, R.id.car_num, "field 'carNum'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(view, R.id.pay_type, "field 'payType'", TextView.class);
    // Same pattern as the back and scan images: the view is found, cast to Button, remembered for
    // unbind and wired to OnClick.
    view1 = Utils.findRequiredView(view, R.id.out_btn, "field 'outBtn' and method 'OnClick'");
    target.outBtn = Utils.castView(view1, R.id.out_btn, "field 'outBtn'", Button.class);
    outBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.outJysxfG = Utils.findRequiredViewAsType(view, R.id.out_jysxf_g, "field 'outJysxfG'", TextView.class);
    target.outJysxfText = Utils.findRequiredViewAsType(view, R.id.out_jysxf_text, "field 'outJysxfText'", TextView.class);
    target.outWsG = Utils.findRequiredViewAsType(view, R.id.out_ws_g, "field 'outWsG'", TextView.class);
    target.outWsText = Utils.findRequiredViewAsType(view, R.id.out_ws_text, "field 'outWsText'", TextView.class);
    target.outTcG = Utils.findRequiredViewAsType(view, R.id.out_tc_g, "field 'outTcG'", TextView.class);
    target.outTcText = Utils.findRequiredViewAsType(view, R.id.out_tc_text, "field 'outTcText'", TextView.class);
    target.outFyzjText = Utils.findRequiredViewAsType(view, R.id.out_fyzj_text, "field 'outFyzjText'", TextView.class);
    target.outPayType = Utils.findRequiredViewAsType(view, R.id.out_pay_type, "field 'outPayType'", TextView.class);
    target.allFee = Utils.findRequiredViewAsType(view, R.id.all_fee, "field 'allFee'", TextView.class);
    target.sjzl_layout = Utils.findRequiredViewAsType(view, R.id.sjzl_layout, "field 'sjzl_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the field can be cleared before the activity's views
    // are nulled.
    OutSentryActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing. Callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Any code that reads these
    // fields after unbind gets null.
    target.backImg = null;
    target.contentText = null;
    target.scanImg = null;
    target.scanText = null;
    target.breakIdText = null;
    target.senHeadImg = null;
    target.goMName = null;
    target.goUserName = null;
    target.goAddress = null;
    target.topHeadLayout = null;
    target.goJytype = null;
    target.goJytypeText = null;
    target.goStype = null;
    target.goStypeText = null;
    target.goingTime = null;
    target.commTypeS = null;
    target.commType = null;
    target.billingStandard = null;
    target.commAdd = null;
    target.goodsNum = null;
    target.unitWeight = null;
    target.goodsText = null;
    target.goodsWeight = null;
    target.jijLayout = null;
    target.sbzlText = null;
    target.changeWeight = null;
    target.editLayout = null;
    target.jizLayout = null;
    target.wtWeight = null;
    target.carWeight = null;
    target.commWeight = null;
    target.out_carType = null;
    target.out_carModel = null;
    target.carNum = null;
    target.payType = null;
    target.outBtn = null;
    target.outJysxfG = null;
    target.outJysxfText = null;
    target.outWsG = null;
    target.outWsText = null;
    target.outTcG = null;
    target.outTcText = null;
    target.outFyzjText = null;
    target.outPayType = null;
    target.allFee = null;
    target.sjzl_layout = null;

    // Each anonymous listener captured the final target from the constructor. Removing the
    // listeners stops the views from keeping the activity reachable, and nulling the fields drops
    // this object's own references.
    backImgView.setOnClickListener(null);
    backImgView = null;
    scanImgView.setOnClickListener(null);
    scanImgView = null;
    outBtnView.setOnClickListener(null);
    outBtnView = null;
  }
}
