/*
 * Links an InSOldListAda.ViewHolder to its row view: the constructor looks up nine required views
 * by id, eight text views and one linear layout, and assigns each to the matching holder field,
 * failing if the layout lacks any of them. unbind nulls every one of those fields and drops the
 * stored holder, so it may run only once; a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class InSOldListAda$ViewHolder_ViewBinding implements Unbinder {
  private InSOldListAda.ViewHolder target;

  public InSOldListAda$ViewHolder_ViewBinding(InSOldListAda.ViewHolder target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.ads = Utils.findRequiredViewAsType(source, R.id.ads, "field 'ads'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.result_type = Utils.findRequiredViewAsType(source, R.id.result_type, "field 'result_type'", TextView.class);
    target.over_context = Utils.findRequiredViewAsType(source, R.id.over_context, "field 'over_context'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.over_layout = Utils.findRequiredViewAsType(source, R.id.over_layout, "field 'over_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InSOldListAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding lets go of the holder while the method keeps
    // working on its local copy.
    this.target = null;

    target.type = null;
    target.num = null;
    target.ads = null;
    target.name = null;
    target.time = null;
    target.result_type = null;
    target.over_context = null;
    target.tv_info = null;
    target.over_layout = null;
  }
}
