/*
 * Holds one list of items and drives a RecyclerView from it: subclasses give the row layout id,
 * build the holder for each inflated row, and fill that row in showData. resetItems and addItems
 * are the only ways the list changes, and both end with a full redraw.
 */
package com.example.tmapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类给出行布局、ViewHolder 和绑定数据的方法
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. Callers' lists are copied in by addAll, so later changes to a passed
     * list do not show up here.
     */
    private List<T> mItemDataList = new ArrayList<>();

    public abstract void showData(BaseRecyclerViewHolder holder, int position, List<T> mItemDataList);

    public abstract RecyclerView.ViewHolder createViewHolder(View itemView);

    public abstract int getListLayoutId();

    /**
     * 替换全部数据（刷新）
     */
    public void resetItems(List<T> items) {
        // Clears first and then appends, so resetItems(null) leaves the list empty and still
        // redraws.
        mItemDataList.clear();
        addItems(items);
    }

    /**
     * 追加数据（加载更多）
     */
    public void addItems(List<T> items) {
        if (items != null) {
            mItemDataList.addAll(items);
        }
        // Runs even when items is null, and redraws every row rather than only the added range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView
        // attaches the row itself.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getListLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast needs createViewHolder to return a BaseRecyclerViewHolder, or this throws
        // ClassCastException. showData gets the whole list and picks its row by position.
        showData((BaseRecyclerViewHolder) holder, position, mItemDataList);
    }

    @Override
    public int getItemCount() {
        return mItemDataList.size();
    }
}
