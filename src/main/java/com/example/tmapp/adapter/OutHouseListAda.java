/*
 * Fills each row of an outbound-order list from an OutHouseBean list item: order code, creation
 * time, goods count and merchant name. It also routes two kinds of tap to listeners that the host
 * sets. getListLayoutId and createViewHolder give the base class the row layout and the holder
 * type, and showData fills one holder for one position. A tap on the whole row reports the order
 * id and state. A tap on the tv_outhouse label reports only the order id, and that label is
 * visible only when the state is "1".
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.OutHouseBean;
import com.example.tmapp.utils.ClickUtil;

import java.util.List;

public class OutHouseListAda extends BaseRecyclerAdapter<OutHouseBean.DataBean.ListBean> {
    /**
     * Receives whole-row taps. It must be set before any row is tapped, since the row handler
     * calls it directly.
     */
    private OnItemClickListeners mOnItemClickListeners;
    /**
     * Receives taps on the tv_outhouse label. It must be set before that label is tapped, for the
     * same reason.
     */
    private OnItemCommitClickListeners mOnItemCommitClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    public OutHouseListAda() {
    }

    public void setOnItemCommitClickListeners(OnItemCommitClickListeners onItemClickListeners) {
        this.mOnItemCommitClickListeners = onItemClickListeners;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, final List<OutHouseBean.DataBean.ListBean> mItemDataList) {
        // Holders of any other type are left unchanged.
        if (holder instanceof OutHouseListAda.ViewHolder) {
            OutHouseListAda.ViewHolder viewHolder= (OutHouseListAda.ViewHolder) holder;
            viewHolder.tv_orderId.setText("订单号："+mItemDataList.get(position).getOrderCode());
            viewHolder.tv_time.setText(mItemDataList.get(position).getCreateTime());
            viewHolder.tv_goodsNum.setText(mItemDataList.get(position).getGoodsNum());
            viewHolder.tv_name.setText(mItemDataList.get(position).getMerchantName());
            // Only state "1" shows the tv_outhouse action. Any other value hides it with GONE, so
            // it takes no space. Both branches set visibility because a reused holder may still
            // show the previous row's setting.
            if (mItemDataList.get(position).getWhoutState().equals("1")){
                viewHolder.tv_outhouse.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_outhouse.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind and replaces the one left from the row this
            // holder showed before.
            viewHolder.item_outhouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which ClickUtil.isFastClick() returns true are ignored, so the
                    // listener is not called.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // The order id becomes a String by concatenation with "", so an id of 1024 is
                    // passed as "1024". The state string is passed along unchanged.
                    mOnItemClickListeners.setOnItemClickListeners(mItemDataList.get(position).getOrderId()+"",mItemDataList.get(position).getWhoutState());
                }
            });

            viewHolder.tv_outhouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // String.valueOf gives the same text as the concatenation used in the row
                    // handler, so both listeners receive ids in the same form.
                    mOnItemCommitClickListeners.setOnItemCommitClickListeners(String.valueOf(mItemDataList.get(position).getOrderId()));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new OutHouseListAda.ViewHolder(itemView);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_outhouse;
    }

    /**
     * Fields have package access so the binding class can assign and clear them. ButterKnife.bind
     * fills them from the row view.
     */
    class ViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.tv_orderId)
        TextView tv_orderId;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_goodsNum)
        TextView tv_goodsNum;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_outhouse)
        TextView tv_outhouse;
        @BindView(R.id.item_outhouse)
        LinearLayout item_outhouse;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListeners{
        void setOnItemClickListeners(String orderId,String state);
    }

    public interface OnItemCommitClickListeners{
        void setOnItemCommitClickListeners(String orderId);
    }
}
