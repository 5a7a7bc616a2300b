/*
 * Shows entry records in the item_cnr layout, filling six text views per row from a RowsBean. The
 * fields are the transaction, entry time, name, category with subject, ele id and entry weight.
 * The adapter holds the context and the caller's list. Binding builds combined strings for the
 * category and weight, then tags the row view with its position.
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
import com.example.tmapp.bean.CNRtailBean;

import java.util.List;

public class CnDetailAdapter extends RecyclerView.Adapter<CnDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list shared with the caller; its size is the number of rows.
     */
    private List<CNRtailBean.RowsBean> mlistbean;

    public CnDetailAdapter(Context context, List<CNRtailBean.RowsBean> mlistbean) {
        this.context = context;
        this.mlistbean = mlistbean;
    }
    /**
     * Click contract taking the row view and its position. It is stored in monItemClickListener
     * through setonItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int positon);
    }
    private OnItemClickListener monItemClickListener = null;
    public void setonItemClickListener(OnItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View merchantView;
        TextView cnr_order_id;
        TextView cnr_time;
        TextView cnr_name;
        TextView cnr_subject;
        TextView cnr_ele_id;
        TextView cnr_weight;

        /**
         * Caches each text view of the inflated item, so binding does no lookups.
         */
        public ViewHolder(View merchantView) {
            super(merchantView);
            this.merchantView = merchantView;
            cnr_order_id = merchantView.findViewById(R.id.cnr_order_id);
            cnr_time = merchantView.findViewById(R.id.cnr_time);
            cnr_name = merchantView.findViewById(R.id.cnr_name);
            cnr_subject = merchantView.findViewById(R.id.cnr_subject);
            cnr_ele_id = merchantView.findViewById(R.id.cnr_ele_id);
            cnr_weight = merchantView.findViewById(R.id.cnr_weight);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cnr,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CnDetailAdapter.ViewHolder holder, final int position) {

        CNRtailBean.RowsBean bean = mlistbean.get(position);
        holder.cnr_order_id.setText(bean.getTransaction());
        holder.cnr_time.setText(bean.getEntry_time());
        holder.cnr_name.setText(bean.getName());
        // Shows the category followed by the subject in parentheses; for example, category A and
        // subject B give "A(B)".
        holder.cnr_subject.setText(bean.getCategory() + "(" + bean.getSubject() + ")");
        holder.cnr_ele_id.setText(bean.getEle_id());
        // Adds the unit to the entry weight; for example, 20 shows "20kg".
        holder.cnr_weight.setText(bean.getEntry_weight() + "kg");
        // Keeps the bound position on the row view for code that reads the tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }
}
