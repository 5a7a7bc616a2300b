/*
 * Looks up every view GoSentryActivity uses from the given root and assigns each to the matching
 * activity field with a type check. Four clickable views (back_img, scan_img, comm_type_s and
 * going_btn) are wired to the single target.OnClick method, which must tell them apart by view id.
 * These four views are also held in fields so unbind can detach their listeners. unbind nulls
 * every bound field, removes the listeners and throws if called a second time.
 */
package com.example.tmapp.activity.Sentry;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.RoundedImageView;

public class GoSentryActivity_ViewBinding implements Unbinder {
  private GoSentryActivity target;

  /**
   * Holds back_img; this field and the three view fields below exist only so unbind can clear the
   * click listeners.
   */
  private View view7f09005d;

  private View view7f090351;

  private View view7f0900f2;

  private View view7f09019d;

  public GoSentryActivity_ViewBinding(GoSentryActivity target) {
    // The decor view is the lookup root, so this must be constructed after the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GoSentryActivity_ViewBinding(final GoSentryActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, and each is copied to its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a fast double tap calls OnClick once.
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
    target.breakIdText = Utils.findRequiredViewAsType(source, R.id.break_id_text, "field 'breakIdText'", TextView.class);
    target.go_m_name = Utils.findRequiredViewAsType(source, R.id.go_m_name, "field 'go_m_name'", TextView.class);
    target.go_user_name = Utils.findRequiredViewAsType(source, R.id.go_user_name, "field 'go_user_name'", TextView.class);
    target.sen_head_img = Utils.findRequiredViewAsType(source, R.id.sen_head_img, "field 'sen_head_img'", RoundedImageView.class);
    target.go_address = Utils.findRequiredViewAsType(source, R.id.go_address, "field 'go_address'", TextView.class);
    target.go_jytype_text = Utils.findRequiredViewAsType(source, R.id.go_jytype_text, "field 'go_jytype_text'", TextView.class);
    target.go_stype_text = Utils.findRequiredViewAsType(source, R.id.go_stype_text, "field 'go_stype_text'", TextView.class);
    target.going_time = Utils.findRequiredViewAsType(source, R.id.going_time, "field 'going_time'", TextView.class);
    // comm_type_s is both a TextView field and a click target, so findRequiredView is followed by
    // castView instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.comm_type_s, "field 'comm_type_s' and method 'OnClick'");
    target.comm_type_s = Utils.castView(view, R.id.comm_type_s, "field 'comm_type_s'", TextView.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.comm_type = Utils.findRequiredViewAsType(source, R.id.comm_type, "field 'comm_type'", TextView.class);
    target.billing_standard = Utils.findRequiredViewAsType(source, R.id.billing_standard, "field 'billing_standard'", TextView.class);
    target.comm_add = Utils.findRequiredViewAsType(source, R.id.comm_add, "field 'comm_add'", TextView.class);
    // goods_num and comm_weight are EditText while the surrounding value views are TextView; if
    // the layout changes either type, its lookup throws at bind time.
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", EditText.class);
    target.unit_weight = Utils.findRequiredViewAsType(source, R.id.unit_weight, "field 'unit_weight'", TextView.class);
    target.goods_weight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goods_weight'", TextView.class);
    target.change_weight = Utils.findRequiredViewAsType(source, R.id.change_weight, "field 'change_weight'", TextView.class);
    target.car_num = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'car_num'", TextView.class);
    target.car_weight = Utils.findRequiredViewAsType(source, R.id.car_weight, "field 'car_weight'", TextView.class);
    target.goods_text = Utils.findRequiredViewAsType(source, R.id.goods_text, "field 'goods_text'", TextView.class);
    target.comm_weight = Utils.findRequiredViewAsType(source, R.id.comm_weight, "field 'comm_weight'", EditText.class);
    target.wt_weight = Utils.findRequiredViewAsType(source, R.id.wt_weight, "field 'wt_weight'", TextView.class);
    target.jij_layout = Utils.findRequiredViewAsType(source, R.id.jij_layout, "field 'jij_layout'", LinearLayout.class);
    target.sjzl_layout = Utils.findRequiredViewAsType(source, R.id.sjzl_layout, "field 'sjzl_layout'", LinearLayout.class);
    // jiz_layout is cast to RelativeLayout, unlike the two LinearLayout containers above it, so
    // its layout tag must stay a RelativeLayout.
    target.jiz_layout = Utils.findRequiredViewAsType(source, R.id.jiz_layout, "field 'jiz_layout'", RelativeLayout.class);
    target.car_type = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'car_type'", Spinner.class);
    target.car_model = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'car_model'", Spinner.class);
    target.sbzl_danw = Utils.findRequiredViewAsType(source, R.id.sbzl_danw, "field 'sbzl_danw'", TextView.class);
    target.spzz_danw = Utils.findRequiredViewAsType(source, R.id.spzz_danw, "field 'spzz_danw'", TextView.class);
    target.sbzz_danw = Utils.findRequiredViewAsType(source, R.id.sbzz_danw, "field 'sbzz_danw'", TextView.class);
    target.dbzz_name = Utils.findRequiredViewAsType(source, R.id.dbzz_name, "field 'dbzz_name'", TextView.class);
    // going_btn has no activity field and only a listener, so view7f09019d is the sole reference
    // to it kept here.
    view = Utils.findRequiredView(source, R.id.going_btn, "method 'OnClick'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoSentryActivity target = this.target;
    // target is cleared before the fields, so a repeat call fails on this check rather than
    // writing to the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.scanImg = null;
    target.breakIdText = null;
    target.go_m_name = null;
    target.go_user_name = null;
    target.sen_head_img = null;
    target.go_address = null;
    target.go_jytype_text = null;
    target.go_stype_text = null;
    target.going_time = null;
    target.comm_type_s = null;
    target.comm_type = null;
    target.billing_standard = null;
    target.comm_add = null;
    target.goods_num = null;
    target.unit_weight = null;
    target.goods_weight = null;
    target.change_weight = null;
    target.car_num = null;
    target.car_weight = null;
    target.goods_text = null;
    target.comm_weight = null;
    target.wt_weight = null;
    target.jij_layout = null;
    target.sjzl_layout = null;
    target.jiz_layout = null;
    target.car_type = null;
    target.car_model = null;
    target.sbzl_danw = null;
    target.spzz_danw = null;
    target.sbzz_danw = null;
    target.dbzz_name = null;

    // The listeners are removed as well because each anonymous listener captures target and would
    // keep the activity reachable from any view that outlives it.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
  }
}
