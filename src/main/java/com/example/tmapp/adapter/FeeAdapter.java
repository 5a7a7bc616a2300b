/*
 * Shows fee records in a RecyclerView. Each row lists the formatted creation time, merchant name,
 * paid or unpaid state, unit price with unit, usage and total. The company field chooses between
 * tons (吨) and 度 for both price and usage. Rows carry no click listeners.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.WeoldlistBean;
import com.example.tmapp.utils.AppUtils;

import java.util.List;

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.ViewHolder> {
    private List<WeoldlistBean.WaterListBean> mlistbean;
    private Context context;
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fee_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The fields read here must be non-null: the pay state is compared with equals, and the
        // unit fee is parsed as a number.
        WeoldlistBean.WaterListBean weoldlistBean = mlistbean.get(position);
        //缴费时间
        holder.fee_item_time.setText(AppUtils.getDateToString(weoldlistBean.getCreate_time(),"yyyy-MM-dd HH:mm:ss"));


        //商户名称
        holder.fee_item_name.setText(weoldlistBean.getMerchant_name());
        //缴费状态
        if(weoldlistBean.getWater_fee_pay_state().equals("1")) {
            // Only the string "1" counts as paid and shows in blue; any other pay state, including
            // "0", shows unpaid in orange.
            holder.fee_item_pay.setText("已支付");
            holder.fee_item_pay.setTextColor(Color.parseColor("#5387EC"));
        }else {
            holder.fee_item_pay.setText("未支付");
            holder.fee_item_pay.setTextColor(Color.parseColor("#FCB357"));
        }
        //价格
        if(weoldlistBean.getCompany()==1) {
            // Company 1 shows units in tons; any other value uses 度. The fee string must be
            // numeric because it is parsed to a double, and it prints in Java's double form: "2.5"
            // gives 2.5元/吨 and "3" gives 3.0元/吨.
            holder.fee_item_one.setText(
                    Double.parseDouble(weoldlistBean.getWa_el_fee())
                            + "元/" + "吨");
            holder.fee_item_num.setText(weoldlistBean.getWater_use() + "吨");
        }else {
            holder.fee_item_one.setText(
                    Double.parseDouble(weoldlistBean.getWa_el_fee())
                            + "元/" + "度");
            holder.fee_item_num.setText(weoldlistBean.getWater_use() + "度");
        }

        //总价
        holder.fee_item_money.setText("￥"+weoldlistBean.getWater_total());
        // The row view carries its position as a tag, set on every bind so a recycled view holds
        // its current row.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        return mlistbean.size();
    }
    /**
     * Keeps the caller's list by reference; getItemCount reads its size on each layout pass.
     */
    public FeeAdapter(Context context, List<WeoldlistBean.WaterListBean> mlistbean) {
        this.context=context;
        this.mlistbean = mlistbean;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        View merchantView;
        //缴费时间
        TextView fee_item_time;
        //商户名称
        TextView fee_item_name;
        //支付状态
        TextView fee_item_pay;
        //单价
        TextView fee_item_one;
        //用量
        TextView fee_item_num;
        //水费总价
        TextView fee_item_money;
        public ViewHolder(View view){
            super(view);
            merchantView=view;
            fee_item_time=view.findViewById(R.id.fee_item_time);
            fee_item_name=view.findViewById(R.id.fee_item_name);
            fee_item_pay=view.findViewById(R.id.fee_item_pay);
            fee_item_one=view.findViewById(R.id.fee_item_one);
            fee_item_num=view.findViewById(R.id.fee_item_num);
            fee_item_money=view.findViewById(R.id.fee_item_money);
        }
    }

}
