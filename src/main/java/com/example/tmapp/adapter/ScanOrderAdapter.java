/*
 * Lists scanned orders from OrderListBean rows in a RecyclerView with order_item rows. Each row
 * shows the order's code and its formatted creation time, on stripes that alternate between white
 * and the background colour. Clicks are wired once per inflated view in onCreateViewHolder rather
 * than on each bind, so the row's position reaches the handler through the view tag that
 * onBindViewHolder sets. The listener from setonItemClickListener receives the clicked view and
 * that position.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.OrderListBean;
import com.example.tmapp.utils.AppUtils;

import java.util.List;

public class ScanOrderAdapter extends RecyclerView.Adapter<ScanOrderAdapter.ViewHolder> {
    private Context context;
    private List<OrderListBean.ListBean.RowsBean> mlistbean;

    public ScanOrderAdapter(Context context, List<OrderListBean.ListBean.RowsBean> list) {
        this.context = context;
        mlistbean = list;
    }
    private OnItemClickListener monItemClickListener = null;

    public void setonItemClickListener(OnItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Attached once per view, and the tag is read at click time, so a recycled view reports
        // the position of the row it shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The (int) cast unboxes the Integer tag, so onBindViewHolder must have tagged the
                // view, and the listener must be set, before any tap.
                if( mlistbean!=null)
                    monItemClickListener.onItemClick(view,(int)view.getTag());

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OrderListBean.ListBean.RowsBean bean = mlistbean.get(position);
        // Even positions (0, 2, 4) are white and odd positions (1, 3) use brackground, so
        // neighbouring rows contrast. Both branches set a colour so that recycled rows repaint.
        if(position % 2 == 0){
            holder.order_item_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            holder.order_item_layout.setBackgroundColor(context.getResources().getColor(R.color.brackground));
        }
        // The creation time goes through AppUtils.getDateToString with a pattern of date plus
        // 24-hour time to the second.
        holder.time_text.setText(AppUtils.getDateToString(bean.getCreate_time(),"yyyy-MM-dd HH:mm:ss"));
        holder.id_text.setText(bean.getCode());
        // Stores the position as an Integer for the click handler set in onCreateViewHolder, which
        // casts it back to int.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v,int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View merchantView;
        TextView time_text;
        TextView id_text;
        RelativeLayout order_item_layout;
        public ViewHolder(View view){
            super(view);
            merchantView=view;
            time_text=view.findViewById(R.id.time_text);
            id_text=view.findViewById(R.id.id_text);
            order_item_layout=view.findViewById(R.id.order_item_layout);
        }
    }
}
