/*
 * Fills DialogFragment's five view fields from the inflated layout by id, and unbind clears them
 * again. No listeners are attached here, because DialogFragment sets its own in initView.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class DialogFragment_ViewBinding implements Unbinder {
  private DialogFragment target;

  public DialogFragment_ViewBinding(DialogFragment target, View source) {
    this.target = target;

    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
    target.none_view = Utils.findRequiredView(source, R.id.none_view, "field 'none_view'");
    target.none_view2 = Utils.findRequiredView(source, R.id.none_view2, "field 'none_view2'");
    target.none_view3 = Utils.findRequiredView(source, R.id.none_view3, "field 'none_view3'");
  }

  @Override
  public void unbind() {
    DialogFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_create = null;
    target.tv_list = null;
    target.none_view = null;
    target.none_view2 = null;
    target.none_view3 = null;
  }
}
