/*
 * Shows payment detail records, one DAIKDetailBean.RowsBean per row, in the item_pay layout.
 * onCreateViewHolder inflates a row, and ViewHolder caches its thirteen TextViews.
 * onBindViewHolder fills every one of them from the bean, adding unit or currency text to weight,
 * price and amount, joining contact name and phone, and choosing the payment-type label and color
 * from payment_type. The list is kept by reference, so the item count follows the caller's list.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.DAIKDetailBean;

import java.util.List;

public class PayDKDetailAdapter extends RecyclerView.Adapter<PayDKDetailAdapter.ViewHolder> {
    private Context context;
    private List<DAIKDetailBean.RowsBean> mlistbean;
    //设置监听器
    public interface OnItemClickListener{
        /**
         * 条目点击事件
         */
        void onItemClick(View view, int pos);

    }

    /**
     * Set through setonItemClickListener and null until that is called.
     */
    private OnItemClickListener monItemClickListener = null;
    public  PayDKDetailAdapter(Context context, List<DAIKDetailBean.RowsBean> mlist){

        this.context=context;
        this.mlistbean=mlist;

    }

    public void setonItemClickListener(OnItemClickListener listener){

        this.monItemClickListener=listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent gives the row the RecyclerView's layout params. attachToRoot
        // is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pay,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayDKDetailAdapter.ViewHolder viewHolder, int i) {
        DAIKDetailBean.RowsBean bean=mlistbean.get(i);
        viewHolder.pay_order_id.setText(bean.getSerial_number_set());
        viewHolder.pay_intime.setText(bean.getEntry_time());
        // The pay_outtime view shows the payment time, and pay_time below shows the audit time.
        viewHolder.pay_outtime.setText(bean.getParment_time());
        viewHolder.pay_name.setText(bean.getOpt_name());
        viewHolder.pay_subject.setText(bean.getVegeName());
        viewHolder.pay_carnum.setText(bean.getCar_no());
        viewHolder.pay_machantname.setText(bean.getMerchant_name());
        // Name and phone share one view: name "A" and phone "123" show as "A(123)".
        viewHolder.pay_namephone.setText(bean.getLinkman_name()+"("+bean.getLinkman_phone_mobile()+")");
        // Units are appended by concatenation: a weight of 12.5 shows as "12.5kg", and a price of
        // 3 on the next line shows as "3元/kg".
        viewHolder.pay_weight.setText(bean.getGoodWeight()+"kg");
        viewHolder.pay_price.setText(bean.getPrice_deal()+"元/kg");
        // Only payment_type "0" gets the online label and the zidong_duka color. Every other value
        // gets the cash label and the shoudong_lur color. Both branches set text and color so a
        // reused row is fully repainted.
        if(bean.getPayment_type().equals("0")){
            viewHolder.pay_type.setText("线上支付");
            viewHolder.pay_type.setTextColor(context.getResources().getColor(R.color.zidong_duka));
        }else {
            viewHolder.pay_type.setText("现金支付");
            viewHolder.pay_type.setTextColor(context.getResources().getColor(R.color.shoudong_lur));
        }
        // The amount gets a leading yuan sign, so 50 shows as "¥50".
        viewHolder.pay_money.setText("¥"+bean.getTotil_amount());
        viewHolder.pay_time.setText(bean.getAudit_time());
        // The row's position is stored as its tag so it can be read back from the view alone.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }
    /**
     * Each field is found once by id in the constructor, and merchantView is the same view as
     * itemView.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder{

        TextView pay_order_id;
        TextView pay_intime;
        TextView pay_outtime;
        TextView pay_name;
        TextView pay_subject;
        TextView pay_carnum;
        TextView pay_machantname;
        TextView pay_namephone;
        TextView pay_weight;
        TextView pay_price;
        TextView pay_type;
        TextView pay_money;
        TextView pay_time;
        View merchantView;
        public ViewHolder(View merchantView) {
            super(merchantView);
            this.merchantView=merchantView;
            pay_order_id=merchantView.findViewById(R.id.pay_order_id);
            pay_intime=merchantView.findViewById(R.id.pay_intime);
            pay_outtime=merchantView.findViewById(R.id.pay_outtime);
            pay_name=merchantView.findViewById(R.id.pay_name);
            pay_subject=merchantView.findViewById(R.id.pay_subject);
            pay_carnum=merchantView.findViewById(R.id.pay_carnum);
            pay_machantname=merchantView.findViewById(R.id.pay_machantname);
            pay_namephone=merchantView.findViewById(R.id.pay_namephone);
            pay_weight=merchantView.findViewById(R.id.pay_weight);
            pay_price=merchantView.findViewById(R.id.pay_price);
            pay_type=merchantView.findViewById(R.id.pay_type);
            pay_money=merchantView.findViewById(R.id.pay_money);
            pay_time=merchantView.findViewById(R.id.pay_time);
        }
    }

}
