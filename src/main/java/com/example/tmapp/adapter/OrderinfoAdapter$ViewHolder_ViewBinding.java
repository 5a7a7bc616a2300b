/*
 * Connects and disconnects, for Butter Knife, the five views of an order line holder, looking each
 * one up by id. The constructor assigns each required view into the holder, typed as TextView, or
 * as LinearLayout for the button area. unbind sets the fields to null and may run only once.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class OrderinfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderinfoAdapter.ViewHolder target;

  @UiThread
  public OrderinfoAdapter$ViewHolder_ViewBinding(OrderinfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.infoWeigh = Utils.findRequiredViewAsType(source, R.id.info_weigh, "field 'infoWeigh'", TextView.class);
    // info_btn must be a LinearLayout in the layout, or findRequiredViewAsType throws when the row
    // is bound.
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.info_btn, "field 'infoBtn'", LinearLayout.class);
    target.info_one_weigh = Utils.findRequiredViewAsType(source, R.id.info_one_weigh, "field 'info_one_weigh'", TextView.class);
    target.all_weight = Utils.findRequiredViewAsType(source, R.id.all_weight, "field 'all_weight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderinfoAdapter.ViewHolder target = this.target;
    // Reading target and then clearing this.target makes a second call fail here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoName = null;
    target.infoWeigh = null;
    target.infoBtn = null;
    target.info_one_weigh = null;
    target.all_weight = null;
  }
}
