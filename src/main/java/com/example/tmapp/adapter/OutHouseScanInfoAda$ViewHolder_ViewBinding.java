/*
 * Finds the category name, goods name and quantity TextViews of one scan-info row and stores them
 * in an OutHouseScanInfoAda.ViewHolder. unbind clears them again.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class OutHouseScanInfoAda$ViewHolder_ViewBinding implements Unbinder {
  private OutHouseScanInfoAda.ViewHolder target;

  public OutHouseScanInfoAda$ViewHolder_ViewBinding(OutHouseScanInfoAda.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row lacks any of the three ids or the view found is not a
    // TextView.
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
  }

  @Override
  public void unbind() {
    OutHouseScanInfoAda.ViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category_name = null;
    target.goods_name = null;
    target.quantity = null;
  }
}
