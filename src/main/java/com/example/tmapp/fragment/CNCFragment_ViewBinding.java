/*
 * Binds thirteen CNCFragment view fields and the OnClick handler on cnc_btn to views under a given
 * root, and unbind reverses all of it. cncPhone and cncSelfprice are EditTexts and the rest are
 * TextViews.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class CNCFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null check there rejects a second call.
   */
  private CNCFragment target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View view7f0900c3;

  /**
   * Each lookup throws if its id is absent or the view has the wrong type, so the layout must
   * contain all fourteen ids.
   */
  public CNCFragment_ViewBinding(final CNCFragment target, View source) {
    this.target = target;

    target.cncId = Utils.findRequiredViewAsType(source, R.id.cnc_id, "field 'cncId'", TextView.class);
    target.cncName = Utils.findRequiredViewAsType(source, R.id.cnc_name, "field 'cncName'", TextView.class);
    target.cncNullWeight = Utils.findRequiredViewAsType(source, R.id.cnc_null_weight, "field 'cncNullWeight'", TextView.class);
    target.cncWeight = Utils.findRequiredViewAsType(source, R.id.cnc_weight, "field 'cncWeight'", TextView.class);
    target.cncPhone = Utils.findRequiredViewAsType(source, R.id.cnc_phone, "field 'cncPhone'", EditText.class);
    target.cncSname = Utils.findRequiredViewAsType(source, R.id.cnc_sname, "field 'cncSname'", TextView.class);
    target.cncUsername = Utils.findRequiredViewAsType(source, R.id.cnc_username, "field 'cncUsername'", TextView.class);
    target.cncSWeight = Utils.findRequiredViewAsType(source, R.id.cnc_s_weight, "field 'cncSWeight'", TextView.class);
    target.cncPrice = Utils.findRequiredViewAsType(source, R.id.cnc_price, "field 'cncPrice'", TextView.class);
    target.cncSelfprice = Utils.findRequiredViewAsType(source, R.id.cnc_selfprice, "field 'cncSelfprice'", EditText.class);
    target.cncFw = Utils.findRequiredViewAsType(source, R.id.cnc_fw, "field 'cncFw'", TextView.class);
    target.scan_type = Utils.findRequiredViewAsType(source, R.id.scan_type, "field 'scan_type'", TextView.class);
    target.cncMoney = Utils.findRequiredViewAsType(source, R.id.cnc_money, "field 'cncMoney'", TextView.class);
    view7f0900c3 = Utils.findRequiredView(source, R.id.cnc_btn, "method 'OnClick'");
    // The debouncing wrapper drops rapid repeat clicks before passing the view to target.OnClick.
    view7f0900c3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CNCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later unbind call throw at the check
    // above.
    this.target = null;

    target.cncId = null;
    target.cncName = null;
    target.cncNullWeight = null;
    target.cncWeight = null;
    target.cncPhone = null;
    target.cncSname = null;
    target.cncUsername = null;
    target.cncSWeight = null;
    target.cncPrice = null;
    target.cncSelfprice = null;
    target.cncFw = null;
    target.scan_type = null;
    target.cncMoney = null;

    // Detaching the listener stops the button from holding the fragment through its captured
    // target.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
