/*
 * Lists contracts, showing the type, founder, id, state, start and end times, and days remaining
 * for each. The state picks one color pair for the state text and the row's background block. The
 * days remaining picks the color of its own text. The click listener is attached once per inflated
 * view in onCreateViewHolder, while onBindViewHolder tags each view with its position. A tap
 * therefore reads the tag to report the row the view currently shows.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.ContractlisBean;

import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list shared with the caller; its size is the row count.
     */
    private List<ContractlisBean.RowsBean> mlistbean;
    public interface OnItemClickListener {
        void onItemClick(View view, int positon);
    }
    /**
     * Receives row taps with the tapped view and the position read from its tag. It is set through
     * setonItemClickListener.
     */
    private OnItemClickListener monItemClickListener = null;
    public void setonItemClickListener(OnItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        View merchantView;
        TextView item_name;
        TextView item_user_name;
        TextView contract_id;
        TextView conteact_type;
        TextView start_time;
        TextView end_time;
        TextView last_day;
        /**
         * Block whose background color follows the contract state.
         */
        LinearLayout linear_layout;

        public ViewHolder(View merchantView) {
            super(merchantView);
            this.merchantView = merchantView;
            item_name = merchantView.findViewById(R.id.item_name);
            item_user_name = merchantView.findViewById(R.id.item_user_name);
            contract_id = merchantView.findViewById(R.id.contract_id);
            conteact_type = merchantView.findViewById(R.id.conteact_type);
            start_time = merchantView.findViewById(R.id.start_time);
            end_time = merchantView.findViewById(R.id.end_time);
            last_day = merchantView.findViewById(R.id.last_day);
            linear_layout = merchantView.findViewById(R.id.linear_layout);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once when the view is inflated, not on every bind. It relies on
        // onBindViewHolder having set the tag, so it reports the position last bound to this view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the tap only when the adapter has a list.
                if (mlistbean != null) {
                    monItemClickListener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ContractlisBean.RowsBean bean = mlistbean.get(position);
        holder.item_name.setText(bean.getAgreementType());
        holder.item_user_name.setText(bean.getAgreementFounder());
        holder.contract_id.setText(bean.getAgreementId());
        // Only an exact match with "已过期" (expired) selects the first color pair; every other state
        // gets the second. Both branches set both colors, so a reused row never keeps its previous
        // item's colors.
        if (bean.getContractState().equals("已过期")){
            holder.conteact_type.setTextColor(Color.parseColor("#FCB357"));
            holder.linear_layout.setBackgroundColor(Color.parseColor("#FDF4E9"));
        }else {
            holder.conteact_type.setTextColor(Color.parseColor("#5387EC"));
            holder.linear_layout.setBackgroundColor(Color.parseColor("#E3EAF9"));
        }
        holder.conteact_type.setText(bean.getContractState());
        holder.start_time.setText(bean.getStarttime());
        holder.end_time.setText(bean.getEndtime());
        // The days are compared as a string. Only exactly "0" takes the first color; "00" or "5"
        // take the other.
        if (bean.getDaysRemaining().equals("0")){
            holder.last_day.setTextColor(Color.parseColor("#FCB357"));
        }else {
            holder.last_day.setTextColor(Color.parseColor("#5387EC"));
        }
        holder.last_day.setText(bean.getDaysRemaining());
        // Must run on every bind, because the click listener created in onCreateViewHolder reads
        // the position from this tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    /**
     * Keeps the caller's list by reference; changes to it show once the adapter is notified.
     */
    public ContractAdapter(Context context, List<ContractlisBean.RowsBean> mlistbean) {
        this.context = context;
        this.mlistbean = mlistbean;
    }
}
