/*
 * Binds ProOkFragment's tvChangeDate, recyclerView and refreshLayout fields to views found under a
 * root view, and clears the same three fields on unbind.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProOkFragment_ViewBinding implements Unbinder {
  private ProOkFragment target;

  public ProOkFragment_ViewBinding(ProOkFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the expected type, so all three
    // views must be in the layout.
    target.tvChangeDate = Utils.findRequiredViewAsType(source, R.id.tvChangeDate, "field 'tvChangeDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProOkFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeDate = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
