/*
 * Lists repair orders in a RecyclerView with item_proits rows, showing merchant, stall, repair
 * type, two times and a user name from each ProNoBean row. The order state picks the label, text
 * colour and outlined background of the tv_wx button: state 1 is blue and state 2 is red. Tapping
 * the button passes the row's order state and id to the listener from setonItemClickListener, so
 * the caller decides what to do in each state. That listener must be set before the first tap.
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

public class ProItsAdapter extends RecyclerView.Adapter<ProItsAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference to the caller's list, so the caller's updates followed by a notify call
     * refresh the rows.
     */
    private List<ProNoBean.RowsBean> mlistbean;

    public ProItsAdapter(Context context, List<ProNoBean.RowsBean> list) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proits, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProNoBean.RowsBean useritem = mlistbean.get(position);
        holder.merchant_name.setText(useritem.getMerchantName());
        holder.merchant_ads.setText(useritem.getStallNumber());
        holder.type.setText(useritem.getRepairsType());
        // getCTime fills the time view and getoTime fills j_time.
        holder.time.setText(useritem.getCTime());
        holder.j_time.setText(useritem.getoTime());
        holder.user.setText(useritem.getUserName());
        // Only states 1 and 2 restyle the button. For any other value, the button keeps the text,
        // colour and background it already had.
        switch (useritem.getOrderState()){
            case 1:
                holder.tv_wx.setText("扫码抵达");
                // The colour and drawable are looked up through the constructor's context on every
                // bind.
                holder.tv_wx.setTextColor(context.getResources().getColor(R.color.blue));
                holder.tv_wx.setBackground(context.getResources().getDrawable(R.drawable.button_line_blue));
                break;
            case 2:
                holder.tv_wx.setText("维修确认");
                holder.tv_wx.setTextColor(context.getResources().getColor(R.color.is_uncheck_redcolor));
                holder.tv_wx.setBackground(context.getResources().getDrawable(R.drawable.button_line_red));
                break;
        }
        // The state and id are read from the captured row object when the tap happens, so the
        // callback receives that row's values at that moment.
        holder.tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(useritem.getOrderState(),useritem.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    public interface OnItemClickListener {
        /**
         * orderState is the same value that styles the button, which lets one callback serve both
         * states.
         */
        void onItemClick(int orderState, int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View userView;
        TextView merchant_name, merchant_ads, type,time,j_time,user;
        TextView tv_wx;

        public ViewHolder(View view) {
            super(view);
            userView = view;
            merchant_name = view.findViewById(R.id.merchant_name);
            merchant_ads = view.findViewById(R.id.merchant_ads);
            type = view.findViewById(R.id.type);
            time = view.findViewById(R.id.time);
            tv_wx = view.findViewById(R.id.tv_wx);
            j_time = view.findViewById(R.id.j_time);
            user = view.findViewById(R.id.user);
        }
    }
}
