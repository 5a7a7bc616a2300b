/*
 * Links PurOldListFragment's two view fields to views in the inflated layout and clears them
 * again. ButterKnife.bind in initViews creates this binder.
 */
package com.example.tmapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurOldListFragment_ViewBinding implements Unbinder {
    private PurOldListFragment target;

    public PurOldListFragment_ViewBinding(PurOldListFragment target, View source) {
        this.target = target;

        // Each view is required by id and type, and the string names the field for the error
        // raised if the lookup fails.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PurOldListFragment target = this.target;
        // A second unbind is rejected, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
