/*
 * Shows transaction detail rows in the item_cncc layout. Each row fills fourteen text views: the
 * card serial number, entry and exit times, customer, merchant, goods, contact, weights, prices,
 * amount and write-card type. Binding turns raw bean values into display strings by adding unit or
 * currency text. It picks a label and color from the write-card type, then stores the row position
 * as the item view's tag. The backing list is shared by reference with the caller.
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
import com.example.tmapp.bean.CnDetailBean;

import java.util.List;

public class CnCDetailAdapter extends RecyclerView.Adapter<CnCDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list; its size is the row count, and each RowsBean fills one row.
     */
    private List<CnDetailBean.RowsBean> mlistbean;

    public CnCDetailAdapter(Context context, List<CnDetailBean.RowsBean> mlistbean) {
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
        TextView cnc_id;
        TextView cnc_inttime;
        TextView cnc_outtime;
        TextView cnc_name;
        TextView cnc_subject;
        TextView cnc_menchantname;
        TextView cnc_ele_id;
        TextView cnc_namephone;
        TextView cnc_rc;
        TextView cnc_cz;
        TextView cnc_xsdj;
        TextView cnc_cjdj;
        TextView cnc_money;
        TextView cnc_type;

        /**
         * Each text view is looked up once per inflated row, so binding only has to set values.
         */
        public ViewHolder(View merchantView) {
            super(merchantView);
            this.merchantView = merchantView;
            cnc_id = merchantView.findViewById(R.id.cnc_id);
            cnc_inttime = merchantView.findViewById(R.id.cnc_inttime);
            cnc_outtime = merchantView.findViewById(R.id.cnc_outtime);
            cnc_name = merchantView.findViewById(R.id.cnc_name);
            cnc_subject = merchantView.findViewById(R.id.cnc_subject);
            cnc_menchantname = merchantView.findViewById(R.id.cnc_menchantname);
            cnc_ele_id = merchantView.findViewById(R.id.cnc_ele_id);
            cnc_namephone = merchantView.findViewById(R.id.cnc_namephone);
            cnc_rc = merchantView.findViewById(R.id.cnc_rc);
            cnc_cz = merchantView.findViewById(R.id.cnc_cz);
            cnc_xsdj = merchantView.findViewById(R.id.cnc_xsdj);
            cnc_cjdj = merchantView.findViewById(R.id.cnc_cjdj);
            cnc_money = merchantView.findViewById(R.id.cnc_money);
            cnc_type = merchantView.findViewById(R.id.cnc_type);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cncc,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CnCDetailAdapter.ViewHolder holder, final int position) {

        CnDetailBean.RowsBean bean = mlistbean.get(position);
        holder.cnc_id.setText(bean.getTransaction_card_serial_number()); //卡流水号
        holder.cnc_inttime.setText(bean.getEntry_time());
        holder.cnc_outtime.setText(bean.getExit_time());
        holder.cnc_name.setText(bean.getName());   //客户名称
        holder.cnc_menchantname.setText(bean.getMerchant_name());
        holder.cnc_ele_id.setText(bean.getEle_id());

        holder.cnc_subject.setText(bean.getGood());
        // Joins the contact name and mobile number as name(phone); for example, name A and phone
        // 123 show "A(123)".
        holder.cnc_namephone.setText(bean.getLinkman_name() + "(" + bean.getLinkman_phone_mobile() + ")");
        // The entry weight and the weight below both get a "kg" suffix; for example, 50 shows
        // "50kg".
        holder.cnc_rc.setText(bean.getEntry_weight() + "kg");
        holder.cnc_cz.setText(bean.getWeight() + "kg");
        // The listed price and the deal price get a per-kilogram yuan suffix; for example, 3.5
        // shows "3.5元/kg".
        holder.cnc_xsdj.setText(bean.getPrice() + "元/kg");
        holder.cnc_cjdj.setText(bean.getPrice_deal() + "元/kg");
        // Puts the currency sign before the order amount; for example, 120 shows "¥120".
        holder.cnc_money.setText("\u00a5" + bean.getOrder_amount());

        // Only the exact string "1" selects the manual-entry label and its color. Every other
        // value selects the automatic card-read label. Both branches set both text and color, so
        // reused rows are fully overwritten.
        if (bean.getTransaction_write_card_type().equals("1")){
            holder.cnc_type.setText("手动录入");
            holder.cnc_type.setTextColor(context.getResources().getColor(R.color.shoudong_lur));
        }else {
            holder.cnc_type.setText("自动读卡");
            holder.cnc_type.setTextColor(context.getResources().getColor(R.color.zidong_duka));
        }

        // Stores the bound position on the row view, so anything reading the tag gets this row's
        // current index.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }
}
