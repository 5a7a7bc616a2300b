/*
 * Connects a ServiceActivity to the views in its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and routes clicks on six views to the activity's single
 * OnClick method; unbind undoes both steps. Those six click views are also kept in this object's
 * own fields, because unbind needs them to remove listeners, including for views that have no
 * matching field on the activity. Bind once and unbind once: a second unbind throws.
 */
package com.example.tmapp.activity.TtFruit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already released.
   */
  private ServiceActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View noFeeView;
  private View ffcheckView;
  private View backImgView;
  private View linearCheckedView;
  private View linearUnCheckedView;
  private View tvCommitView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has a different type, so a layout change fails here instead of as a later null.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_Checked, "field 'tvChecked'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_Checked, "field 'ivChecked'", ImageView.class);
    target.tvUnChecked = Utils.findRequiredViewAsType(source, R.id.tv_unChecked, "field 'tvUnChecked'", TextView.class);
    target.ivUnChecked = Utils.findRequiredViewAsType(source, R.id.iv_unChecked, "field 'ivUnChecked'", ImageView.class);
    // no_fee is both a field and a click source: it is found once, cast for the field, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.no_fee, "field 'no_fee' and method 'OnClick'");
    target.no_fee = Utils.castView(view, R.id.no_fee, "field 'no_fee'", ImageView.class);
    noFeeView = view;
    // Every click view shares this handler, so OnClick must tell them apart by p0's id. The
    // debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ffcheck, "field 'iv_ffcheck' and method 'OnClick'");
    target.iv_ffcheck = Utils.castView(view, R.id.iv_ffcheck, "field 'iv_ffcheck'", ImageView.class);
    ffcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.linearOk = Utils.findRequiredViewAsType(source, R.id.linear_ok, "field 'linearOk'", LinearLayout.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.merchantNum = Utils.findRequiredViewAsType(source, R.id.merchant_num, "field 'merchantNum'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.cTime = Utils.findRequiredViewAsType(source, R.id.c_time, "field 'cTime'", TextView.class);
    target.oTime = Utils.findRequiredViewAsType(source, R.id.o_time, "field 'oTime'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.aTime = Utils.findRequiredViewAsType(source, R.id.a_time, "field 'aTime'", TextView.class);
    // These four views need only clicks, so no activity field is set, and this object's field is
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_Checked, "method 'OnClick'");
    linearCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_unChecked, "method 'OnClick'");
    linearUnCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'OnClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the listener fields after they were
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above trips on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.contentText = null;
    target.tvChecked = null;
    target.ivChecked = null;
    target.tvUnChecked = null;
    target.ivUnChecked = null;
    target.no_fee = null;
    target.iv_ffcheck = null;
    target.etMoney = null;
    target.linearOk = null;
    target.etInfo = null;
    target.merchantName = null;
    target.merchantNum = null;
    target.type = null;
    target.cTime = null;
    target.oTime = null;
    target.user = null;
    target.aTime = null;

    // Each listener captures target, so removing it breaks the link from the views back to the
    // activity.
    noFeeView.setOnClickListener(null);
    noFeeView = null;
    ffcheckView.setOnClickListener(null);
    ffcheckView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    linearCheckedView.setOnClickListener(null);
    linearCheckedView = null;
    linearUnCheckedView.setOnClickListener(null);
    linearUnCheckedView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
