/*
 * Finds ProItsFragment's RecyclerView and SmartRefreshLayout in an inflated layout and stores them
 * in its annotated fields, and unbind clears them again. Each lookup fails if the view is missing
 * or has the wrong type.
 */
package com.example.tmapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProItsFragment_ViewBinding implements Unbinder {
  private ProItsFragment target;

  @UiThread
  public ProItsFragment_ViewBinding(ProItsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProItsFragment target = this.target;
    // unbind may run only once, and a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
