/*
 * Lists repair orders from ProNoBean rows with item_prook rows, showing merchant name, stall
 * number and repair type, plus a status label in tv_wx. The label's text and colour come from
 * getIsSolve: 0 gives a red label and 1 a blue one. Tapping the label passes the row's id to the
 * listener from setonItemClickListener, which must be set before any tap. ProNoAdapter and
 * ProItsAdapter use the same RowsBean type, and each adapter shows a different subset of its
 * fields.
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

import com.example.tmapp.R;
import com.example.tmapp.bean.ProNoBean;

import java.util.List;

public class ProOkAdapter extends RecyclerView.Adapter<ProOkAdapter.ViewHolder> {

    private Context context;
    private List<ProNoBean.RowsBean> mlistbean;

    public ProOkAdapter(Context context, List<ProNoBean.RowsBean> list) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prook, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProNoBean.RowsBean useritem = mlistbean.get(position);
        holder.merchant_name.setText(useritem.getMerchantName());
        holder.merchant_ads.setText(useritem.getStallNumber());
        holder.type.setText(useritem.getRepairsType());
        // Values other than 0 and 1 leave the label as it already was.
        switch (useritem.getIsSolve()){
            case 0:
                holder.tv_wx.setText("未解决");
                // Color.parseColor reads a #RRGGBB string and throws IllegalArgumentException if
                // the string is malformed; this literal is parsed again on every bind.
                holder.tv_wx.setTextColor(Color.parseColor("#D42D18"));
                break;
            case 1:
                holder.tv_wx.setText("已解决");
                holder.tv_wx.setTextColor(Color.parseColor("#5387EC"));
                break;
        }
        holder.tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the row's id, not its position.
                monItemClickListener.onItemClick(useritem.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    /**
     * Holds the three text fields and the status label, each found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View userView;
        TextView merchant_name, merchant_ads, type;
        TextView tv_wx;
        public ViewHolder(View view) {
            super(view);
            userView = view;
            merchant_name = view.findViewById(R.id.merchant_name);
            merchant_ads = view.findViewById(R.id.merchant_ads);
            type = view.findViewById(R.id.type);
            tv_wx = view.findViewById(R.id.tv_wx);
        }
    }
}
