/*
 * Links an InSpectionListAda.ViewHolder to its row view: the constructor finds eight required
 * views by id, seven text views and one image view, and stores each in the matching holder field,
 * failing if any id is missing from the layout. unbind clears every field and the held target. It
 * works once per binding; after that, the null target makes a further call throw
 * IllegalStateException.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class InSpectionListAda$ViewHolder_ViewBinding implements Unbinder {
  private InSpectionListAda.ViewHolder target;

  public InSpectionListAda$ViewHolder_ViewBinding(InSpectionListAda.ViewHolder target, View source) {
    this.target = target;

    target.land_mark = Utils.findRequiredViewAsType(source, R.id.land_mark, "field 'land_mark'", TextView.class);
    target.ins_time = Utils.findRequiredViewAsType(source, R.id.ins_time, "field 'ins_time'", TextView.class);
    target.ins_peop = Utils.findRequiredViewAsType(source, R.id.ins_peop, "field 'ins_peop'", TextView.class);
    target.creat_time = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creat_time'", TextView.class);
    target.tv_scan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    InSpectionListAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.land_mark = null;
    target.ins_time = null;
    target.ins_peop = null;
    target.creat_time = null;
    target.tv_scan = null;
    target.tv_change = null;
    target.tv_create = null;
    target.iv_close = null;
  }
}
