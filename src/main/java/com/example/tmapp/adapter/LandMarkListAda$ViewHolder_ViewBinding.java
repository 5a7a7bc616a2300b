/*
 * Fills and clears, for Butter Knife, the five text views of a landmark row holder, looking each
 * one up by id. The constructor finds each view in source and assigns it straight into the
 * holder's fields. unbind sets those fields back to null and can run only once.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class LandMarkListAda$ViewHolder_ViewBinding implements Unbinder {
  private LandMarkListAda.ViewHolder target;

  @UiThread
  public LandMarkListAda$ViewHolder_ViewBinding(LandMarkListAda.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view is not a TextView,
    // so a layout missing any of these ids fails when the row is bound.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandMarkListAda.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
    target.num = null;
    target.tv_see = null;
    target.tv_change = null;
  }
}
