/*
 * Shows plain strings, one per row, in the select_item layout, and reuses recycled rows in the
 * same way as the merchant list.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.tmapp.R;

import java.util.List;

/**
 * 联系人姓名列表，每行一个姓名
 */
public class NameListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference rather than copied. It must not be null, because getCount reads its size.
     */
    private List<String> list;

    public NameListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position stands in as the id, so ids shift when entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.select_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.select_text)).setText(list.get(i));
        return view;
    }
}
