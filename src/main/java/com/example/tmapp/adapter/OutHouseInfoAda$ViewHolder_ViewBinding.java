/*
 * Assigns, and later clears, the three text views of an outbound goods row holder for Butter
 * Knife. Each lookup throws if its id is missing or the view is not a TextView. unbind sets the
 * fields to null and throws if it is called a second time.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class OutHouseInfoAda$ViewHolder_ViewBinding implements Unbinder {
  private OutHouseInfoAda.ViewHolder target;

  @UiThread
  public OutHouseInfoAda$ViewHolder_ViewBinding(OutHouseInfoAda.ViewHolder target, View source) {
    this.target = target;

    // The field name in the message text identifies which binding failed when a lookup throws.
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutHouseInfoAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category_name = null;
    target.goods_name = null;
    target.quantity = null;
  }
}
