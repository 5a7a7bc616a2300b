/*
 * Lists merchants with an avatar, name, stall number and two status icons, and reports row taps
 * with the row's view and index. One click listener is attached to each row view when the view is
 * created. Because holders are reused, that listener does not capture a position. It reads the
 * position from the view's tag, which onBindViewHolder rewrites on every bind. Avatars load
 * through Glide, with a placeholder image shown until the load finishes.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.tmapp.R;
import com.example.tmapp.bean.MerchantBean;
import com.example.tmapp.view.RoundedImageView;

import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.ViewHolder> {
    private Context context;
    private List<MerchantBean.ListBean.RowsBean> mlistbean;
    private OnItemClickListener monItemClickListener = null;

    public MerchantAdapter(Context context, List<MerchantBean.ListBean.RowsBean> mlistbean) {
        this.context = context;
        this.mlistbean = mlistbean;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.merchant_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, or no list, a tap does nothing.
                if (mlistbean != null && monItemClickListener != null) {
                    // The tag holds a boxed Integer set during binding, and the cast unboxes it to
                    // the index of the row this view currently shows.
                    monItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MerchantBean.ListBean.RowsBean detailBean = mlistbean.get(position);
        // Glide ties the request to context and loads into the holder's image view, showing
        // head_bg until the image arrives.
        Glide.with(context).load(detailBean.getHeadimgurl()).placeholder(R.mipmap.head_bg).into(holder.head_img);
        holder.item_info_name.setText(detailBean.getMerchant_name());
        holder.item_info_add.setText(detailBean.getStall_number());

        // Only a flag of exactly 1 shows ok_bg, and 0 or any other value shows close_bg. The
        // second flag below follows the same rule.
        if (detailBean.getBlis_upload_flag()==1) {
            holder.blis_img.setBackgroundResource(R.mipmap.ok_bg);
        } else {
            holder.blis_img.setBackgroundResource(R.mipmap.close_bg);
        }
        if (detailBean.getCfs_upload_flag()==1) {
            holder.item_info_aqimg.setBackgroundResource(R.mipmap.ok_bg);
        }else {
            holder.item_info_aqimg.setBackgroundResource(R.mipmap.close_bg);
        }

        // This must run on every bind, because the click listener from onCreateViewHolder reads
        // this tag to get the current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    /**
     * Caches every view of the merchant_item row, looked up once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View merchantView;
        RoundedImageView head_img;
        TextView item_info_name, item_info_add, blis_text, item_info_aqtext;
        ImageView blis_img, item_info_aqimg;

        public ViewHolder(View view) {
            super(view);
            merchantView = view;
            head_img = (RoundedImageView) view.findViewById(R.id.head_img);
            item_info_name = (TextView) view.findViewById(R.id.item_info_name);
            item_info_add = (TextView) view.findViewById(R.id.item_info_add);
            blis_text = (TextView) view.findViewById(R.id.blis_text);
            blis_img = (ImageView) view.findViewById(R.id.blis_img);
            item_info_aqtext = (TextView) view.findViewById(R.id.item_info_aqtext);
            item_info_aqimg = (ImageView) view.findViewById(R.id.item_info_aqimg);

        }
    }

}
