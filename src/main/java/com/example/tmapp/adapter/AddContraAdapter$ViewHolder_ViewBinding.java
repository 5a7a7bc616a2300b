/*
 * Binds the two image views of an AddContraAdapter row holder by id and clears them in unbind; no
 * click handlers are attached here.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class AddContraAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddContraAdapter.ViewHolder target;

  public AddContraAdapter$ViewHolder_ViewBinding(AddContraAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_view = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
    target.img_view_del = Utils.findRequiredViewAsType(source, R.id.img_view_del, "field 'img_view_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddContraAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above.
    this.target = null;

    target.img_view = null;
    target.img_view_del = null;
  }
}
