/*
 * Fills the five view fields of a WareHouseListAda row holder by id from the row view: four
 * TextViews and the clickable LinearLayout. A missing view or a wrong type makes the lookup throw.
 * unbind nulls all five fields and the target, so a second call throws.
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

public class WareHouseListAda$ViewHolder_ViewBinding implements Unbinder {
  private WareHouseListAda.ViewHolder target;

  @UiThread
  public WareHouseListAda$ViewHolder_ViewBinding(WareHouseListAda.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups run in order, and the first one that fails throws, leaving the fields after it
    // unset.
    target.tv_batch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.warehous_item = Utils.findRequiredViewAsType(source, R.id.warehous_item, "field 'warehous_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareHouseListAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_batch = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_creat_time = null;
    target.warehous_item = null;
  }
}
