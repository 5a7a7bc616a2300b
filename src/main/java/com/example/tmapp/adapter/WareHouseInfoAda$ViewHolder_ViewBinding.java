/*
 * Fills the tv_specs, tv_number and tv_weight fields of a WareHouseInfoAda row holder by finding
 * each TextView by id in the row, and fails if one is missing or has another type. unbind nulls
 * the three fields and the target, so it can run only once.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class WareHouseInfoAda$ViewHolder_ViewBinding implements Unbinder {
  private WareHouseInfoAda.ViewHolder target;

  @UiThread
  public WareHouseInfoAda$ViewHolder_ViewBinding(WareHouseInfoAda.ViewHolder target, View source) {
    this.target = target;

    target.tv_specs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tv_specs'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareHouseInfoAda.ViewHolder target = this.target;
    // This check makes a second unbind throw, so an unbound holder can't be cleared twice by
    // mistake.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_specs = null;
    target.tv_number = null;
    target.tv_weight = null;
  }
}
