/*
 * Shows payment detail records from GreenPayDetailBean in the same item_pay layout and holder
 * structure as PayDKDetailAdapter, but with its own field mapping. The card serial number fills
 * the order-id slot and the category fills the subject. A labelled card id takes the car-number
 * slot, and the payment time fills pay_time. onBindViewHolder formats weight, price and amount
 * with unit or currency text and picks the payment-type label and color from payment_type. The
 * list is kept by reference, so the item count follows the caller's list.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.GreenPayDetailBean;

import java.util.List;

public class PayGreenDetailAdapter extends RecyclerView.Adapter<PayGreenDetailAdapter.ViewHolder> {
    private Context context;
    private List<GreenPayDetailBean.RowsBean> mlistbean;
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
    public  PayGreenDetailAdapter(Context context, List<GreenPayDetailBean.RowsBean> mlist){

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
    public void onBindViewHolder(PayGreenDetailAdapter.ViewHolder viewHolder, int i) {
        GreenPayDetailBean.RowsBean bean=mlistbean.get(i);
        viewHolder.pay_order_id.setText(bean.getTransaction_card_serial_number());
        viewHolder.pay_intime.setText(bean.getEntry_time());
        // Unlike the other payment adapter, pay_outtime shows the exit time here.
        viewHolder.pay_outtime.setText(bean.getExit_time());
        viewHolder.pay_name.setText(bean.getOpt_name());
        viewHolder.pay_subject.setText(bean.getCategory());
        // The car-number slot holds the card id behind a fixed label, so id 88 shows as
        // "菜品卡ID:88".
        viewHolder.pay_carnum.setText("菜品卡ID:"+bean.getEle_id());
        viewHolder.pay_machantname.setText(bean.getMerchant_name());
        // Name and phone share one view: name "A" and phone "123" show as "A(123)".
        viewHolder.pay_namephone.setText(bean.getLinkman_name()+"("+bean.getLinkman_phone_mobile()+")");
        // A weight of 12.5 shows as "12.5kg", and a price of 3 on the next line shows as "3元/kg".
        viewHolder.pay_weight.setText(bean.getGoodWeight()+"kg");
        viewHolder.pay_price.setText(bean.getPrice()+"元/kg");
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
        // The amount comes from getTotilAmount and gets a leading yuan sign, so 50 shows as "¥50".
        viewHolder.pay_money.setText("¥"+bean.getTotilAmount());
        // pay_time shows the payment time here, where the other payment adapter shows the audit
        // time.
        viewHolder.pay_time.setText(bean.getParment_time());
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
