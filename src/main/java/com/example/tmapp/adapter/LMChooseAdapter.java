/*
 * Lists landmark types from a list of LandMarkTypeBean.ArrayBean as item_rcy3 rows that show only
 * the type name, and passes the tapped item to the listener set through setOnItemClickListeners.
 * The row count and contents come straight from the caller's list, indexed by adapter position.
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
import com.example.tmapp.bean.LandMarkTypeBean;

import java.util.List;

public class LMChooseAdapter extends RecyclerView.Adapter<LMChooseAdapter.DataHolder> {

    private Context context;
    private List<LandMarkTypeBean.ArrayBean> value;
    private OnItemClickListeners mOnItemClickListeners;
    private LayoutInflater inflater;

    public LMChooseAdapter(Context context, List<LandMarkTypeBean.ArrayBean> value) {
        this.context = context;
        this.value = value;
        inflater=LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new DataHolder(inflater.inflate(R.layout.item_rcy3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int i) {
        LandMarkTypeBean.ArrayBean aa=value.get(i);
        holder.title.setText(aa.getTypeName());
        // Each bind replaces the previous listener, so a tap reports the item the row now shows.
        // The listener must be set before the first tap.
        holder.itemView.setOnClickListener((View view) ->{
            mOnItemClickListeners.setOnItemClickListeners(aa);
        });

    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    /**
     * Holds just the title view; the ViewHolder base it extends adds nothing beyond
     * RecyclerView.ViewHolder.
     */
    class DataHolder extends ViewHolder {

        TextView title;
        private DataHolder(View view) {
            super(view);
            title = view.findViewById(R.id.textView2);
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
}
