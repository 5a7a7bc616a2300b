/*
 * Keeps a holder's root view so that findView looks up child views by id within that one row only.
 */
package com.example.tmapp.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private View root;

    public BaseRecyclerViewHolder(View root) {
        super(root);
        this.root = root;
    }

    public View findView(int id) {
        return root.findViewById(id);
    }
}
