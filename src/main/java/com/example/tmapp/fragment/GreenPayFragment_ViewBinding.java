/*
 * Connects GreenPayFragment's annotated view fields and its OnClick handler to the views of an
 * inflated layout, and undoes that in unbind. The constructor looks up each required view by id,
 * stores it in the matching fragment field, and then puts a click listener on the three clickable
 * views that forwards to target.OnClick. It keeps its own references to those three views only so
 * that unbind can detach their listeners. unbind clears every field and listener, and it may run
 * only once per binding.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class GreenPayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private GreenPayFragment target;

  /**
   * Holds the radio_zxzf view, kept only so unbind can remove its click listener.
   */
  private View view7f09032a;

  /**
   * Holds the radio_xjzf view, kept for the same reason.
   */
  private View view7f090329;

  /**
   * Holds the par_green_btn view, kept for the same reason.
   */
  private View view7f0902e2;

  @UiThread
  public GreenPayFragment_ViewBinding(final GreenPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // and uses the quoted text to name the field in that error.
    target.eleId = Utils.findRequiredViewAsType(source, R.id.ele_id, "field 'eleId'", TextView.class);
    target.inTime = Utils.findRequiredViewAsType(source, R.id.in_time, "field 'inTime'", TextView.class);
    target.outTime = Utils.findRequiredViewAsType(source, R.id.out_time, "field 'outTime'", TextView.class);
    target.greenMarketname = Utils.findRequiredViewAsType(source, R.id.green_marketname, "field 'greenMarketname'", TextView.class);
    target.greenMerchantname = Utils.findRequiredViewAsType(source, R.id.green_merchantname, "field 'greenMerchantname'", TextView.class);
    target.greenPhone = Utils.findRequiredViewAsType(source, R.id.green_phone, "field 'greenPhone'", TextView.class);
    target.greenName = Utils.findRequiredViewAsType(source, R.id.green_name, "field 'greenName'", TextView.class);
    target.greenPrice = Utils.findRequiredViewAsType(source, R.id.green_price, "field 'greenPrice'", TextView.class);
    target.greenWeight = Utils.findRequiredViewAsType(source, R.id.green_weight, "field 'greenWeight'", TextView.class);
    target.greenMoney = Utils.findRequiredViewAsType(source, R.id.green_money, "field 'greenMoney'", TextView.class);
    target.greenCard = Utils.findRequiredViewAsType(source, R.id.green_card, "field 'greenCard'", EditText.class);
    target.greenCardName = Utils.findRequiredViewAsType(source, R.id.green_card_name, "field 'greenCardName'", EditText.class);
    target.zxzfLayout = Utils.findRequiredViewAsType(source, R.id.zxzf_layout, "field 'zxzfLayout'", LinearLayout.class);
    // The description string names the OnClick method in the error raised if this view is missing.
    view = Utils.findRequiredView(source, R.id.radio_zxzf, "method 'OnClick'");
    view7f09032a = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, which also limits double taps on the
    // pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_xjzf, "method 'OnClick'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.par_green_btn, "method 'OnClick'");
    view7f0902e2 = view;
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
    GreenPayFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its layout is gone.
    target.eleId = null;
    target.inTime = null;
    target.outTime = null;
    target.greenMarketname = null;
    target.greenMerchantname = null;
    target.greenPhone = null;
    target.greenName = null;
    target.greenPrice = null;
    target.greenWeight = null;
    target.greenMoney = null;
    target.greenCard = null;
    target.greenCardName = null;
    target.zxzfLayout = null;

    // Removing the listeners breaks the link from each view back to the fragment.
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
  }
}
