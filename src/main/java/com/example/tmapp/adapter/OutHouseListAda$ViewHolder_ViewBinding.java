/*
 * Binds the six views of one outbound-order row into an OutHouseListAda.ViewHolder and later
 * clears them. The constructor looks up each view in the row by resource id and assigns it to the
 * matching holder field. unbind drops those references and may run only once for each binding.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class OutHouseListAda$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OutHouseListAda.ViewHolder target;

  public OutHouseListAda$ViewHolder_ViewBinding(OutHouseListAda.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view found is
    // not of the requested class, so the row layout must contain all six ids.
    target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_goodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tv_goodsNum'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_outhouse = Utils.findRequiredViewAsType(source, R.id.tv_outhouse, "field 'tv_outhouse'", TextView.class);
    target.item_outhouse = Utils.findRequiredViewAsType(source, R.id.item_outhouse, "field 'item_outhouse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutHouseListAda.ViewHolder target = this.target;
    // The check runs before anything is cleared, so a repeated call fails without touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderId = null;
    target.tv_time = null;
    target.tv_goodsNum = null;
    target.tv_name = null;
    target.tv_outhouse = null;
    target.item_outhouse = null;
  }
}
