/*
 * Shows a list of groups, each row a title above a grid of entries built by a nested
 * UserMoreAdapter2. getView binds the group's name and gives the row's MyGridView a new inner
 * adapter over that group's list. It passes the module_sign of any entry click up to the listener
 * set with setonItemClickListener. The inner adapter only reports clicks, and this class forwards
 * the sign unchanged.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.MenuListBean;
import com.example.tmapp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class UserMoreAdapter extends BaseAdapter {

    private Context context;
    private List<MenuListBean.ArrayBean> beanArrayList = new ArrayList<>();
    private ViewHolder viewHolder;
    private OnItemClickListener monItemClickListener = null;

    public UserMoreAdapter(Context context, List<MenuListBean.ArrayBean> arrayBeanList) {
        this.context = context;
        this.beanArrayList = arrayBeanList;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        monItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return beanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_usermore, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MenuListBean.ArrayBean arrayBean = beanArrayList.get(position);
        viewHolder.tvName.setText(arrayBean.getMName());
        // A new inner adapter is made on every bind, even for a recycled row. This way the grid
        // shows the current group's entries and not those of the group the view showed before.
        UserMoreAdapter2 adapter2 = new UserMoreAdapter2(context, arrayBean.getList());
        viewHolder.mRcy.setAdapter(adapter2);

        adapter2.setonItemClickListener(new UserMoreAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(String module_sign) {
                // The outer listener is read when a click happens, not when the row is bound, so a
                // listener set after the list is shown still receives clicks.
                monItemClickListener.onItemClick(module_sign);
            }
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.mRcy)
        MyGridView mRcy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(String module_sign);
    }
}
