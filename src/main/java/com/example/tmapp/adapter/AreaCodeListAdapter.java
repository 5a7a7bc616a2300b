/*
 * Supplies an AdapterView with rows of sub-category names from AreaBean items and shows a letter
 * header above the first row for each first letter. The list must already be grouped by first
 * letter, because the header is decided by comparing each row with the one before it.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.tmapp.R;
import com.example.tmapp.bean.AreaBean;

import java.util.List;

/**
 * 商品小类列表（按首字母排序），首字母变化处显示字母标题
 */
public class AreaCodeListAdapter extends BaseAdapter {
    private Context context;
    private List<AreaBean.ArrayBean> list;

    public AreaCodeListAdapter(Context context, List<AreaBean.ArrayBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 搜索过滤后更新列表
     */
    public void updateListView(List<AreaBean.ArrayBean> list) {
        // The caller's list is held by reference, not copied.
        this.list = list;
        notifyDataSetChanged();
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled rows are reused, which is why both header branches set the visibility.
            view = LayoutInflater.from(context).inflate(R.layout.item_area_code, viewGroup, false);
        }
        AreaBean.ArrayBean bean = list.get(i);
        TextView letter = view.findViewById(R.id.tv_letter);
        String first = String.valueOf(bean.getFirst_letter()).toUpperCase();
        //该字母的第一项显示字母标题
        if (i == 0 || !first.equals(String.valueOf(list.get(i - 1).getFirst_letter()).toUpperCase())) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(first);
        } else {
            letter.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getSub_category());
        return view;
    }
}
