/*
 * Shows one RecyclerView row for each CLDetailBean.RowsBean entry using the item_clr layout, with
 * six text fields per row. The holder finds its TextViews once, when the row is inflated, and
 * onBindViewHolder copies the bean values into them, adding a kg suffix to the weight. The list is
 * held by reference and read directly for the count and for binding.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.CLDetailBean;

import java.util.List;

public class CLRDetailAdapter extends RecyclerView.Adapter<CLRDetailAdapter.ViewHolder>{
    private Context context;
    private List<CLDetailBean.RowsBean> mlistbean;
    private CLRDetailAdapter.OnItemClickListener monItemClickListener = null;
    public void setonItemClickListener(CLRDetailAdapter.OnItemClickListener l){
        monItemClickListener = l;
    }

    public CLRDetailAdapter(Context context, List<CLDetailBean.RowsBean> mlistbean) {
        this.context = context;
        this.mlistbean = mlistbean;
    }

    @Override
    public CLRDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to the parent,
        // while the parent still supplies the layout parameters.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_clr, viewGroup, false);
        return new CLRDetailAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CLRDetailAdapter.ViewHolder viewHolder, final int i) {
        // i must be below the list size; this holds only if every list change has been reported to
        // the adapter.
        CLDetailBean.RowsBean clbean = mlistbean.get(i);
        viewHolder.clr_id.setText(clbean.getSerial_number_set());
        viewHolder.clr_intime.setText(clbean.getEntry_time());
        viewHolder.clr_name.setText(clbean.getOpt_name());
        viewHolder.clr_carnum.setText(clbean.getCar_no());
        viewHolder.clr_eleid.setText(clbean.getEle_id());
        // For example, an empty weight of 1500 is shown as "1500kg".
        viewHolder.clr_weight.setText(clbean.getEmpty_weight() + "kg");
        // The position tag is refreshed on each bind, so a recycled view always carries its
        // current position.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View merchantView;
        TextView clr_id;
        TextView clr_intime;
        TextView clr_name;
        TextView clr_carnum;
        TextView clr_eleid;
        TextView clr_weight;

        public ViewHolder(View view) {
            super(view);
            merchantView = view;
            // Each TextView is looked up once per inflated row; a missing id leaves that field
            // null, and the first bind then fails.
            clr_id = (TextView) view.findViewById(R.id.clr_id);
            clr_intime = (TextView) view.findViewById(R.id.clr_intime);
            clr_name = (TextView) view.findViewById(R.id.clr_name);
            clr_carnum = (TextView) view.findViewById(R.id.clr_carnum);
            clr_eleid = (TextView) view.findViewById(R.id.clr_eleid);
            clr_weight = (TextView) view.findViewById(R.id.clr_weight);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View itemView, int position);
    }
}
