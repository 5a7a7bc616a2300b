/*
 * Binds nine views of a MerchantActivity into its fields by resource id. Six of them send clicks
 * to OnClick: the four filter radio buttons, back and the scan image. typeLayout, spinnerView and
 * contentText are bound with no listener. The constructor does every lookup up front, and unbind
 * nulls all nine fields and detaches the six listeners. unbind may run only once per binding,
 * after which the activity must not use these fields.
 */
package com.example.tmapp.activity.Claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class MerchantActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a second unbind detects the null and throws.
   */
  private MerchantActivity target;

  /**
   * view2 to view7 keep the six clickable views only so that unbind can remove their listeners, in
   * the same order they were bound.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Searches from the window's decor view, so each id has to be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view's type differs
    // from the field's. A layout change that breaks either fails here at bind time.
    view = Utils.findRequiredView(source, R.id.merchant_all, "field 'merchantAll' and method 'OnClick'");
    target.merchantAll = Utils.castView(view, R.id.merchant_all, "field 'merchantAll'", RadioButton.class);
    view2 = view;
    // The debouncing listener ignores a click that comes too soon after another, so a fast double
    // tap on a filter does not send two page-1 requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_license, "field 'merchantLicense' and method 'OnClick'");
    target.merchantLicense = Utils.castView(view, R.id.merchant_license, "field 'merchantLicense'", RadioButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_ok, "field 'merchantOk' and method 'OnClick'");
    target.merchantOk = Utils.castView(view, R.id.merchant_ok, "field 'merchantOk'", RadioButton.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_double, "field 'merchantDouble' and method 'OnClick'");
    target.merchantDouble = Utils.castView(view, R.id.merchant_double, "field 'merchantDouble'", RadioButton.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two fields are bound with no click handler, so no view reference is kept for them.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.spinner_view, "field 'spinnerView'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantActivity target = this.target;
    // Guards against a second call, which would otherwise call setOnClickListener on view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantAll = null;
    target.merchantLicense = null;
    target.merchantOk = null;
    target.merchantDouble = null;
    target.typeLayout = null;
    target.spinnerView = null;
    target.backImg = null;
    target.contentText = null;
    target.scanImg = null;

    // Detaching the listeners frees the anonymous classes that hold the activity as target.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
