/*
 * Binds a list of goods-classify beans to rows that each show one text label, whose text color and
 * selected state follow the bean's selection flag. The caller builds the adapter with a context
 * and the backing list, then registers a listener. A tap on a row's label reports that row's
 * position to the listener, which decides what to change. The list is held by reference, so edits
 * the caller makes to it appear once the adapter is told to refresh.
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
import com.example.tmapp.bean.CNRClassBean;

import java.util.List;

public class CNRBAdapter extends RecyclerView.Adapter<CNRBAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list shared with the caller; its size is the row count, and each index maps to one
     * row.
     */
    private List<CNRClassBean.GoodsClassifyBean> mlistbean;
    // 定义接口
    public interface onItemsListener {
        void onItemClick(int position);
    }
    // 定义一个私有成员变量去引用这个接口，来解决当前的这个类中
    private onItemsListener mOnItemsListener;


    public void setOnItemsClickListener(onItemsListener onItemsClickListener) {
        this.mOnItemsListener =onItemsClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View deviceView;
        TextView b_nametext;

        public ViewHolder(View deviceView) {
            super(deviceView);
            this.deviceView = deviceView;
            b_nametext = deviceView.findViewById(R.id.b_nametext);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cnrb,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CNRBAdapter.ViewHolder holder, final int position) {

        CNRClassBean.GoodsClassifyBean bean = mlistbean.get(position);
        // Both branches set a color, so a reused holder never keeps the color of the item it
        // showed before. Selected rows get white, all others get cnr_b_text.
        if (bean.isIsselecd()){   //选中与之相反
            holder.b_nametext.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.b_nametext.setTextColor(context.getResources().getColor(R.color.cnr_b_text));
        }

        holder.b_nametext.setText(bean.getSubject());
        // Marks the label selected from the same flag, so state-based resources in the item layout
        // stay in step with the text color.
        holder.b_nametext.setSelected(bean.isIsselecd());
        holder.b_nametext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                mOnItemsListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }
    public CNRBAdapter(Context context, List<CNRClassBean.GoodsClassifyBean> mlistbean) {
        this.context = context;
        this.mlistbean = mlistbean;

    }
}
