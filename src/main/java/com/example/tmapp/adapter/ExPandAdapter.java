/*
 * Backs an ExpandableListView whose groups come from the constructor list and whose children come
 * from a list supplied later through setChildData. Every group reports the same child list, so
 * each expanded group shows the same rows. Group and child views are inflated fresh on each call,
 * with convertView ignored. The three action views on a child row report their taps to the
 * ListItemClickHelp callback as the child index plus the tapped view's id.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tmapp.R;
import com.example.tmapp.bean.GroupBean;
import com.example.tmapp.bean.UserListBean;
import com.example.tmapp.utils.ListItemClickHelp;

import java.util.List;

/**
 * 分组适配器
 */

public class ExPandAdapter extends BaseExpandableListAdapter {
    List<GroupBean.ListBean.RowsBean> mGroupdata;
    List<UserListBean.ListBean.RowsBean> mchilddata;
    private Context mcontext;

    public ListItemClickHelp callback;

    public ExPandAdapter(Context context,List<GroupBean.ListBean.RowsBean> mGroupdata,ListItemClickHelp callback) {
        this.mGroupdata = mGroupdata;
        this.mcontext = context;
        this.callback = callback;
    }

    /**
     * Replaces the child list by reference. It must be set before any group is expanded, because
     * getChildrenCount, getChild and getChildView read it without a null check.
     */
    public void setChildData(List<UserListBean.ListBean.RowsBean> list){
        this.mchilddata = list;
    }
    @Override
    public int getGroupCount() {
        return mGroupdata.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The group index i is not used: with 3 children stored, for example, every group reports
        // 3.
        return mchilddata.size();
    }

    @Override
    public Object getGroup(int i) {
        return mGroupdata.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return mchilddata.get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    /**
     * Ids are the positions themselves, declared stable here; they stay stable only while the
     * group and child lists keep their order.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // Inflating with a null parent means the root layout params of debt_fitem are not applied.
        // The member count text is group_num followed by 人, so 5 shows 5人.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mcontext).inflate(R.layout.debt_fitem,null);
        TextView fname = (TextView)relativeLayout.findViewById(R.id.f_name);
        TextView fpop = (TextView)relativeLayout.findViewById(R.id.f_pop);
        fname.setText(mGroupdata.get(i).getName());
        fpop.setText(mGroupdata.get(i).getGroup_num()+"人");
        return relativeLayout;
    }

    @Override
    public View getChildView(int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mcontext).inflate(R.layout.child_item,null);
        TextView debt_info_name = (TextView) relativeLayout.findViewById(R.id.debt_info_name);
        TextView debt_info_phone = (TextView) relativeLayout.findViewById(R.id.debt_info_phone);
        ImageView debt_psw = (ImageView) relativeLayout.findViewById(R.id.debt_psw);
        ImageView debt_edit =relativeLayout.findViewById(R.id.debt_edit);
        TextView debt_choose = relativeLayout.findViewById(R.id.debt_choose);

        debt_info_name.setText(mchilddata.get(i1).getName());
        debt_info_phone.setText(mchilddata.get(i1).getMobile());

        // Each action passes only the child index i1 and the view id, so the callback gets the
        // same index for a given child row whichever group it was tapped under.
        debt_psw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onClick(i1, R.id.debt_psw);
                }
            });

        debt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onClick(i1,R.id.debt_edit);
                }
            });

        debt_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClick(i1, R.id.debt_choose);
            }
        });
        return relativeLayout;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
