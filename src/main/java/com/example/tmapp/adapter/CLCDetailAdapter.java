/*
 * Shows one RecyclerView row for each CLCDetailBean.RowsBean entry, copying eleven bean values
 * into the TextViews of the item_clc layout. The holder finds all its TextViews once, when the row
 * is inflated, and onBindViewHolder only fills them, so binding a recycled row does no id lookups.
 * The list is kept by reference and read directly for the count and for binding, so a caller that
 * changes it must notify the adapter.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.CLCDetailBean;

import java.util.List;

public class CLCDetailAdapter extends RecyclerView.Adapter<CLCDetailAdapter.ViewHolder>{
    private Context context;
    private List<CLCDetailBean.RowsBean> mlistbean;
    private CLCDetailAdapter.OnItemClickListener monItemClickListener = null;
    public void setonItemClickListener(CLCDetailAdapter.OnItemClickListener l){
        monItemClickListener = l;
    }

    public CLCDetailAdapter(Context context,List<CLCDetailBean.RowsBean> mlistbean) {
        this.context = context;
        this.mlistbean = mlistbean;
    }

    @Override
    public CLCDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false so the layout's width and height parameters
        // apply, while RecyclerView attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_clc, viewGroup, false);
        return new CLCDetailAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CLCDetailAdapter.ViewHolder viewHolder, final int i) {
        // i must be below the list size; RecyclerView ensures this only if every list change has
        // been reported to the adapter.
        CLCDetailBean.RowsBean clcbean = mlistbean.get(i);
        viewHolder.cnc_order_id.setText(clcbean.getSerial_number_set());
        viewHolder.cnc_inttime.setText(clcbean.getEntry_time());
        viewHolder.cnc_outtime.setText(clcbean.getAudit_time());
        viewHolder.cnc_name.setText(clcbean.getOpt_name());
        viewHolder.cnc_car.setText(clcbean.getCar_no());
        viewHolder.cnc_ele_id.setText(clcbean.getEle_id());
        viewHolder.cnc_subject.setText(clcbean.getCategory());
        // Contact text is the name followed by the phone in brackets; for example, name A with
        // phone 123 gives "A(123)".
        viewHolder.cnc_namephone.setText(clcbean.getLinkman_name() + "(" + clcbean.getLinkman_phone_mobile() + ")");
        // Each weight gets a kg suffix through string concatenation; for example, 20 becomes
        // "20kg", and a null object result would read "nullkg".
        viewHolder.cnc_yw.setText(clcbean.getOut_stock_weight() + "kg");
        viewHolder.cnc_sw.setText(clcbean.getReality_weight() + "kg");
        viewHolder.cnc_cz.setText(clcbean.getDiff_weight() + "kg");
        // Stores the row position as the item view's tag so code holding only the view can find
        // its entry; the tag is rewritten on every rebind of a recycled view.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view, kept as inflated.
         */
        View merchantView;
        TextView cnc_order_id;
        TextView cnc_inttime;
        TextView cnc_outtime;
        TextView cnc_name;
        TextView cnc_car;
        TextView cnc_ele_id;
        TextView cnc_subject;
        TextView cnc_namephone;
        TextView cnc_yw;
        TextView cnc_sw;
        TextView cnc_cz;

        public ViewHolder(View view) {
            super(view);
            merchantView = view;
            // A missing id leaves its field null, and the first setText on that field then fails.
            cnc_order_id = (TextView) view.findViewById(R.id.cnc_order_id);
            cnc_inttime = (TextView) view.findViewById(R.id.cnc_inttime);
            cnc_outtime = (TextView) view.findViewById(R.id.cnc_outtime);
            cnc_name = (TextView) view.findViewById(R.id.cnc_name);
            cnc_car = (TextView) view.findViewById(R.id.cnc_car);
            cnc_ele_id = (TextView) view.findViewById(R.id.cnc_ele_id);
            cnc_subject = (TextView) view.findViewById(R.id.cnc_subject);
            cnc_namephone = (TextView) view.findViewById(R.id.cnc_namephone);
            cnc_yw = (TextView) view.findViewById(R.id.cnc_yw);
            cnc_sw = (TextView) view.findViewById(R.id.cnc_sw);
            cnc_cz = (TextView) view.findViewById(R.id.cnc_cz);
        }
    }

    /**
     * Callback shape for row clicks, receiving the row view and its position.
     */
    public interface OnItemClickListener{
        void onItemClick(View itemView, int position);
    }
}
