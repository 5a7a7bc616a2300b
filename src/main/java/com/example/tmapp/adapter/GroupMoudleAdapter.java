/*
 * Feeds module tiles to an AdapterView, one ImageView per module, whose background shows the
 * module's image in an on or off form. getView reuses convertView when one is given and keeps a
 * ViewHolder in the view's tag. It then picks the image pair by matching the module sign against a
 * fixed set of codes, and picks on or off by is_checked. Taps on the image go to the listener set
 * through setOnItemsClickListener, with the tapped view and the row position.
 */
package com.example.tmapp.adapter;

import android.content.Context;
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

public class GroupMoudleAdapter extends BaseAdapter {
    private Context context;
    /**
     * This empty list is replaced by the constructor's list, which is kept by reference.
     */
    private List<GroupMouldBean.ArrayBean.ListBean> gridbeanlist = new ArrayList<>();
    private onItemsListener mOnItemsListener;
    /**
     * Holds the holder of the most recently bound row; getView reassigns it on every call before
     * using it, so it carries nothing between rows.
     */
    private GroupMoudleAdapter.ViewHolder viewHolder;
    public void setOnItemsClickListener(onItemsListener listener){
        this.mOnItemsListener=listener;
    }
    /**
     * Receives the tapped image view and its position. It must be set before the first tap, as
     * getView's listener calls it without a null check.
     */
    public interface onItemsListener{
        void onItemClick(View v,int position);
    }

    public GroupMoudleAdapter(Context context, List<GroupMouldBean.ArrayBean.ListBean> mlistbean){
        this.context=context;
        this.gridbeanlist = mlistbean;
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
        // Item ids are the positions.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates group_moudle_item only when no recycled view is offered, and stores its
        // ViewHolder as the tag so later calls fetch it instead of looking the view up again. The
        // null parent leaves the layout's root params unapplied.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.group_moudle_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        GroupMouldBean.ArrayBean.ListBean gridbean = gridbeanlist.get(position); //当前需要显示的数据

        // Each block tests the sign on its own; the signs are distinct, so at most one block sets
        // the background. A sign outside these thirteen codes sets nothing, so a recycled view
        // keeps the image from its earlier row. The sign must be non-null because equals is called
        // on it.
        if(gridbean.getModule_sign().equals("100001")) {
            // is_checked picks the on image: sign 100001 shows szsp_ok_bg when checked and
            // szsp_off_bg when not.
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.szsp_ok_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.szsp_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("100002")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.spcr_ok_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.spcr_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("100003")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.rksh_ok_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.rksh_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("100004")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.cksh_ok_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.cksh_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("100005")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.scxj_ok_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.scxj_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("100006")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.dbgl_ok_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.dbgl_off_bg);
            }
        }

        // From here on the images for checked modules are named _open_bg rather than _ok_bg,
        // except 110004, which keeps wybx_ok_bg.
        if(gridbean.getModule_sign().equals("110001")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.htgl_open_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.htgl_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("110002")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.sfgl_open_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.sfgl_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("110003")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.dfgl_open_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.dfgl_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("110004")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.wybx_ok_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.wybx_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("120001")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.bfgl_open_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.bfgl_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("120002")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.jszx_open_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.jszx_off_bg);
            }
        }

        if(gridbean.getModule_sign().equals("310000")) {
            if (gridbean.getIs_checked()) {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.cjrw_open_bg);
            }else {
                viewHolder.group_moudle_img.setBackgroundResource(R.mipmap.cjrw_off_bg);
            }
        }

        // A new listener is set on each call, so a recycled image reports its current position.
        viewHolder.group_moudle_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemsListener.onItemClick(v,position);
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills group_moudle_img through the matching view binding class, which
     * throws if the row view lacks the id.
     */
    class ViewHolder{
        @BindView(R.id.group_moudle_img)
        ImageView group_moudle_img;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
