/*
 * Shows a list of landmark type entries, one text row each, and reports which entry the user taps.
 * The caller passes the list at construction and registers a listener. onBindViewHolder writes
 * each entry's type name into its row and wires the whole row to hand that entry back to the
 * listener. The list is kept by reference, so later changes to it appear only after the adapter is
 * notified.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.LandMarkTypeBean;

import java.util.List;

public class LMChooseAdapter2 extends RecyclerView.Adapter<LMChooseAdapter2.DataHolder> {
    private Context context;
    private List<LandMarkTypeBean.ArrayBean> value;
    private LayoutInflater inflater;

    public LMChooseAdapter2(Context context, List<LandMarkTypeBean.ArrayBean> value) {
        this.context = context;
        this.value = value;
        // The inflater is built once from the constructor's context and reused for every row,
        // instead of being taken from each parent.
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    private OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {//点击接口


        void setOnItemClickListeners(LandMarkTypeBean.ArrayBean blissHallBean);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(inflater.inflate(R.layout.item_rcy1, parent, false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        LandMarkTypeBean.ArrayBean bean = value.get(position);
        holder.title.setText(bean.getTypeName());

        // The listener is called directly, so setOnItemClickListeners must run before any row can
        // be tapped.
        holder.itemView.setOnClickListener(v -> mOnItemClickListeners.setOnItemClickListeners(bean));
    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemview) {
            super(itemview);
        }
    }

    /**
     * This inner holder caches the row's title view, so binding does not search the view tree
     * again.
     */
    class DataHolder extends ViewHolder {
        TextView title;

        private DataHolder(View itemview) {
            super(itemview);
            title =  itemView.findViewById(R.id.textView2);

        }
    }
}
