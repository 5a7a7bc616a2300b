/*
 * Supplies a grid or list with module icons drawn from a list of GroupMouldBean.ArrayBean items,
 * and reuses inflated rows through a ViewHolder kept in each row's tag. Only an item whose module
 * sign is "310000" gets a background chosen by its checked flag. Every other item is reset to the
 * background its image view had when the row was first inflated. Taps on the image are passed with
 * the row position to the listener set through setOnItemsClickListener, which must be set before
 * the first tap.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.GroupMouldBean;

import java.util.ArrayList;
import java.util.List;

public class GroupMoudleAdapter2 extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, so the count and the items
     * come straight from that list.
     */
    private List<GroupMouldBean.ArrayBean> gridbeanlist = new ArrayList<>();
    private Context context;
    private onItemsListener mOnItemsListener;
    /**
     * Holds only the holder of the row bound most recently; each getView call overwrites it before
     * using it.
     */
    private ViewHolder viewHolder;

    public GroupMoudleAdapter2(Context context, List<GroupMouldBean.ArrayBean> gridbeanlist) {
        this.context = context;
        this.gridbeanlist = gridbeanlist;
    }

    public void setOnItemsClickListener(onItemsListener onItemsClickEventListener) {
        this.mOnItemsListener = onItemsClickEventListener;
    }

    @Override
    public int getCount() {
        return gridbeanlist.size();
    }

    @Override
    public Object getItem(int position) {
        return gridbeanlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_moudle_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GroupMouldBean.ArrayBean arrayBean = gridbeanlist.get(position);
        // Items with other module signs get back the background the image view was inflated with.
        if (arrayBean.getModule_sign().equals("310000")) {
            if (arrayBean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.cjrw_open_bg);
            } else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.cjrw_off_bg);
            }
        } else {
            viewHolder.group_moudle_img.setBackgroundDrawable(viewHolder.defaultBackground);
        }
        viewHolder.group_moudle_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemsListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.group_moudle_img)
        ImageView group_moudle_img;
        Drawable defaultBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Captured once at inflation, before any binding changes the background, so the reset
            // for non-matching items can restore it on recycled rows.
            defaultBackground = group_moudle_img.getBackground();
        }
    }

    public interface onItemsListener {
        public void onItemClick(View view, int position);
    }

}
