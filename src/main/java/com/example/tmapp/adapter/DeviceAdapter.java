/*
 * Binds a list of device rows to RecyclerView cards: onCreateViewHolder inflates device_item and
 * ViewHolder caches its views, then onBindViewHolder fills the avatar, merchant name, stall number
 * and device id for the row at a position. A row with a non-null dev_state is shown in usage mode:
 * unused in red, used in grey. A row with a null dev_state is shown in exception mode, driven by
 * state: abnormal or handled. Taps on the status label go to the listener registered through
 * setOnItemsClickListener, with a flag telling which mode the row was in.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.tmapp.R;
import com.example.tmapp.bean.DeviceBean;
import com.example.tmapp.view.RoundedImageView;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    /**
     * Row data is held by reference, not copied; getItemCount reads its size, so the caller's
     * changes show once the adapter is notified.
     */
    private List<DeviceBean.ListBean.RowsBean> mlistbean;
    private onItemsListener mOnItemsListener;

    private Context context;
    public void setOnItemsClickListener(onItemsListener mOnItemsListener){
        this.mOnItemsListener=mOnItemsListener;
    }
    /**
     * Callback for status label taps; docter is false for rows in usage mode (dev_state present)
     * and true for rows in exception mode (dev_state null).
     */
    public interface onItemsListener{
        void onItemClick( boolean docter,int position);
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.device_item,parent,false);
        ViewHolder holder=new ViewHolder(view);

        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        DeviceBean.ListBean.RowsBean merchantBean=mlistbean.get(position);

        // Glide loads the avatar URL into the rounded image and shows head_bg until it arrives;
        // the context given to the constructor scopes the load.
        Glide.with(context).load(merchantBean.getHeadimgurl())
                .placeholder(R.mipmap.head_bg)
                .into(holder.dhead_img);
        holder.device_info_add.setText(merchantBean.getMerchant_name());
        holder.device_info_name.setText(merchantBean.getStall_number());

        //判断是异常还是正常模式
        if(merchantBean.getDev_state() != null){

            holder.device_num.setText("设备:"+merchantBean.getDevice_id());
            // Only the exact string "0" counts as unused; any other dev_state value, for example
            // "1", falls to the used branch.
            if(merchantBean.getDev_state().equals("0")) {
                holder.device_num.setTextColor(Color.parseColor("#ff0000"));
                holder.device_info_type.setText("未使用");
                holder.device_info_type.setTextColor(Color.parseColor("#ff0000"));
            }
            else{
                holder.device_num.setTextColor(Color.parseColor("#8D8E91"));
                holder.device_info_type.setText("已使用");
                holder.device_info_type.setTextColor(Color.parseColor("#8D8E91"));
            }

            // Each bind sets a fresh listener that replaces the one from the view's previous row
            // and reports the position captured at bind time. A listener must be registered first,
            // since mOnItemsListener is called without a null check.
            holder.device_info_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemsListener.onItemClick(false,position);
                }
            });
        }else{
            // With dev_state null the row needs a non-null state. The value "0" marks the device
            // as abnormal and appends 异常 to its id, so device 12 shows 设备:12异常, and the label
            // offers 去处理 (handle it).
            if(merchantBean.getState().equals("0")){
                holder.device_num.setText("设备:"+merchantBean.getDevice_id()+"异常");
                holder.device_num.setTextColor(Color.parseColor("#E4A751"));
                holder.device_info_type.setTextColor(Color.parseColor("#1296db"));
                holder.device_info_type.setText("去处理");
            }else{
                holder.device_num.setText("设备:"+merchantBean.getDevice_id());
                holder.device_num.setTextColor(Color.parseColor("#8D8E91"));
                holder.device_info_type.setTextColor(Color.parseColor("#8D8E91"));
                holder.device_info_type.setText("已处理");
            }

            holder.device_info_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemsListener.onItemClick(true,position);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return mlistbean.size();
    }
    /**
     * Stores the context for Glide and the list read by every bind; both are needed, since
     * getItemCount and onBindViewHolder dereference the list directly.
     */
    public DeviceAdapter(Context context, List<DeviceBean.ListBean.RowsBean> mlistbean) {
        this.context=context;
        this.mlistbean = mlistbean;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        View deviceView;
        RoundedImageView dhead_img;
        //商户名称
        TextView device_info_add;
        //摊位号
        TextView device_info_name;
        //设备号
        TextView device_num;
        //设备状态
        TextView device_info_type;
        public ViewHolder(View view) {
            super(view);
            deviceView=view;
            dhead_img=view.findViewById(R.id.dhead_img);
            device_info_add=view.findViewById(R.id.device_info_add);
            device_info_name=view.findViewById(R.id.device_info_name);
            device_num=view.findViewById(R.id.device_num);
            device_info_type=view.findViewById(R.id.device_info_type);

        }
    }

}
