/*
 * Lists repair orders from ProNoBean rows in a RecyclerView with item_prono rows, showing merchant
 * name, stall number, repair type and creation time. Only the tv_wx button reacts to taps. It
 * passes the row's id to the listener from setonItemClickListener, which must be set before the
 * first tap. The list is held by reference, so the caller's changes followed by a notify call
 * update the display.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.ProNoBean;

import java.util.List;

public class ProNoAdapter extends RecyclerView.Adapter<ProNoAdapter.ViewHolder> {

    private Context context;
    private List<ProNoBean.RowsBean> mlistbean;

    public ProNoAdapter(Context context, List<ProNoBean.RowsBean> list) {
        this.context = context;
        mlistbean = list;
    }

    private  OnItemClickListener monItemClickListener = null;
    public  void setonItemClickListener(OnItemClickListener onItemClickListener){
        monItemClickListener=onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prono, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProNoBean.RowsBean useritem = mlistbean.get(position);
        holder.merchant_name.setText(useritem.getMerchantName());
        holder.merchant_ads.setText(useritem.getStallNumber());
        holder.type.setText(useritem.getRepairsType());
        holder.time.setText(useritem.getCTime());
        // A new listener is attached on every bind, so a recycled holder reports the id of the row
        // it now shows, not the row it showed before.
        holder.tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(useritem.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the row's id rather than its position, so the caller can act on the order
         * without looking it up in the list.
         */
        void onItemClick(int id);
    }

    /**
     * Holds the four text views and the button, each found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View userView;
        TextView merchant_name, merchant_ads, type,time;
        TextView tv_wx;

        public ViewHolder(View view) {
            super(view);
            userView = view;
            merchant_name = view.findViewById(R.id.merchant_name);
            merchant_ads = view.findViewById(R.id.merchant_ads);
            type = view.findViewById(R.id.type);
            time = view.findViewById(R.id.time);
            tv_wx = view.findViewById(R.id.tv_wx);
        }
    }
}
