/*
 * Binds and releases the select_text view of a SelectAdapter.ViewHolder, as reached through
 * ButterKnife.bind. The constructor finds the TextView in the source view and stores it in the
 * holder. unbind clears that field and can run only once.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAdapter.ViewHolder target;

  public SelectAdapter$ViewHolder_ViewBinding(SelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if select_text is missing or is not a TextView, and the error
    // message names the field.
    target.select_text = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'select_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_text = null;
  }
}
