/*
 * Lists landmark types from a list of LandMarkTypeBean.ArrayBean as item_rcy2 rows, each showing
 * the type name and a delete icon. A tap on the row passes the item to the click listener. A tap
 * on iv_del passes the item and its position to a separate delete listener. Each listener must be
 * set before its control is tapped, and both read the caller's list in place.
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

import com.example.tmapp.R;
import com.example.tmapp.bean.LandMarkTypeBean;

import java.util.List;

public class LMAdapter extends RecyclerView.Adapter<LMAdapter.DataHolder> {

    private Context context;
    private List<LandMarkTypeBean.ArrayBean> value;
    private OnItemClickListeners mOnItemClickListeners;
    private OnItemDelClickListeners mOnItemDelClickListeners;
    private LayoutInflater inflater;

    public LMAdapter(Context context, List<LandMarkTypeBean.ArrayBean> value) {
        this.context = context;
        this.value = value;
        inflater=LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
    public void setOnItemDelClickListeners(OnItemDelClickListeners mOnItemDelClickListeners) {
        this.mOnItemDelClickListeners = mOnItemDelClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new DataHolder(inflater.inflate(R.layout.item_rcy2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int i) {
        LandMarkTypeBean.ArrayBean aa=value.get(i);
        holder.title.setText(aa.getTypeName());
        holder.itemView.setOnClickListener((View view) ->{
            mOnItemClickListeners.setOnItemClickListeners(aa);

        });
        holder.iv_del.setOnClickListener((View view) ->{
            // The index i is captured when the row is bound, not read at tap time. It matches the
            // list only until items before it are added or removed without this row being bound
            // again. For example, a row bound at index 3 still reports 3 after index 0 is removed,
            // until it is rebound.
            mOnItemDelClickListeners.setOnItemDelClickListeners(aa,i);
        });

    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    class DataHolder extends ViewHolder {

        TextView title;
        ImageView iv_del;
        private DataHolder(View view) {
            super(view);
            title = view.findViewById(R.id.textView2);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(LandMarkTypeBean.ArrayBean a);
    }
    public interface OnItemDelClickListeners {
        void setOnItemDelClickListeners(LandMarkTypeBean.ArrayBean a ,int position);
    }
}
