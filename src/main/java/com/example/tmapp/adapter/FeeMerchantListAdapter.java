/*
 * Feeds a list-style view with one text row per merchant entry, showing each entry's merchant name
 * in the shared select_item layout.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.tmapp.R;
import com.example.tmapp.bean.FeeNameBean;

import java.util.List;

/**
 * 水电费商户选择列表，每行显示商户名称
 */
public class FeeMerchantListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so changes the caller makes to this list appear on the next redraw. A
     * null list makes getCount throw.
     */
    private List<FeeNameBean> list;

    public FeeMerchantListAdapter(Context context, List<FeeNameBean> list) {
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
        // The position doubles as the id, so an entry's id changes if the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when there is no recycled row to reuse. A reused row just gets its text
        // replaced below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.select_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.select_text)).setText(list.get(i).getMerchantName());
        return view;
    }
}
