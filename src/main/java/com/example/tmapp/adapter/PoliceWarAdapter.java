/*
 * Shows a list of merchant rows in a RecyclerView, one police_item layout per row, using the list
 * passed to the constructor. onCreateViewHolder inflates a row, and its ViewHolder looks up the
 * child views once. onBindViewHolder then fills them from the row at that position: it loads the
 * head image through Glide and shows each of the two permit panels only when that panel's upload
 * flag is 1. A tap on a whole row goes to an optional OnItemClickListener as the adapter position.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.tmapp.R;
import com.example.tmapp.bean.MerchantBean;
import com.example.tmapp.view.RoundedImageView;

import java.util.List;

public class PoliceWarAdapter  extends RecyclerView.Adapter<PoliceWarAdapter.ViewHolder>{
    private Context context;
    private OnItemClickListener listener;
    /**
     * Held by reference, since the constructor assigns the caller's list directly, so the caller's
     * later changes appear on the next bind or notify. getItemCount reads its size, so it must not
     * be null.
     */
    private List<MerchantBean.ListBean.RowsBean> mlistbean;

    /**
     * Can be called at any time, because the click handler reads this field when the tap happens,
     * not when the row is bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.police_item,parent,false);
         ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MerchantBean.ListBean.RowsBean bean = mlistbean.get(position);
        // The head_bg placeholder shows until the image arrives; the load is tied to the context
        // given to the constructor.
        Glide.with(context).load(bean.getHeadimgurl()).placeholder(R.mipmap.head_bg).into(holder.head_img);
        holder.item_info_name.setText(bean.getMerchant_name());
        holder.item_info_add.setText(bean.getStall_number());
        // Flag 1 shows the panel with the day count plus the suffix 天, so a count of 30 reads
        // "30天". Any other value hides it with INVISIBLE, which keeps its space so rows stay
        // aligned. Both branches are needed because a recycled holder keeps whatever visibility it
        // last had.
        if(bean.getBlis_upload_flag()==1){
            holder.blis_layout.setVisibility(View.VISIBLE);
            holder.blis_img.setText(bean.getBlis_tip_day()+"天");
        }else {
            holder.blis_layout.setVisibility(View.INVISIBLE);
        }
        // Works the same way as the blis panel, but the day count is written into item_info_aqimg.
        if(bean.getCfs_upload_flag()==1){
            holder.cfs_layout.setVisibility(View.VISIBLE);
            holder.item_info_aqimg.setText(bean.getCfs_tip_day()+"天");
        }else {
            holder.cfs_layout.setVisibility(View.INVISIBLE);
        }

        // A fresh listener replaces the old one on each bind and captures this bind's position,
        // which is the index passed to onClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }
    public PoliceWarAdapter(Context context,List<MerchantBean.ListBean.RowsBean> list){
        this.context=context;
        mlistbean=list;
    }

    /**
     * Looks up each child view once per inflated row so that binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View merchantView;
        TextView item_info_name;
        TextView item_info_add,item_info_aqtext,item_info_aqimg;
        LinearLayout blis_layout;
        LinearLayout cfs_layout;
        TextView blis_img,blis_text;
        RoundedImageView head_img;
        public ViewHolder(View view){
            super(view);
            merchantView=view;
            head_img = view.findViewById(R.id.head_img);
            item_info_name = view.findViewById(R.id.item_info_name);
            item_info_add = view.findViewById(R.id.item_info_add);
            item_info_aqtext = view.findViewById(R.id.item_info_aqtext);
            item_info_aqimg = view.findViewById(R.id.item_info_aqimg);
            blis_layout = view.findViewById(R.id.blis_layout);
            cfs_layout = view.findViewById(R.id.cfs_layout);
            blis_text = view.findViewById(R.id.blis_text);
            blis_img = view.findViewById(R.id.blis_img);
        }
    }
}
