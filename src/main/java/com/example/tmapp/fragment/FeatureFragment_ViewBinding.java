/*
 * Fills FeatureFragment's four view fields by id from the inflated layout and sets them back to
 * null in unbind. The constructor fails at once, naming the field, if any view is missing or has
 * the wrong type.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.MyListView;

public class FeatureFragment_ViewBinding implements Unbinder {
  private FeatureFragment target;

  public FeatureFragment_ViewBinding(FeatureFragment target, View source) {
    this.target = target;

    target.spinner_view = Utils.findRequiredViewAsType(source, R.id.spinner_view, "field 'spinner_view'", Spinner.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.merchantLinearlayout = Utils.findRequiredViewAsType(source, R.id.merchant_linearlayout, "field 'merchantLinearlayout'", LinearLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyListView.class);
  }

  @Override
  public void unbind() {
    FeatureFragment target = this.target;
    // unbind nulls the target first, so a second call throws rather than clearing the fields of an
    // already unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_view = null;
    target.title_layout = null;
    target.merchantLinearlayout = null;
    target.list_view = null;
  }
}
