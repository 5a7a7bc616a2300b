/*
 * Binds inspection history records into rows of batch number, completion time, merchant name and
 * registration time. It reports a tapped row's msrNum to the listener set with
 * setOnItemClickListeners. It extends BaseRecyclerAdapter and supplies the row layout id, a holder
 * and showData.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.CheckHistoryBean;
import com.example.tmapp.utils.ClickUtil;

import java.util.List;

public class WareHouseListAda extends BaseRecyclerAdapter<CheckHistoryBean.DataBean.ListBean> {
    public interface OnItemClickListeners {
        void setOnItemClickListeners(String msrNum);
    }

    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<CheckHistoryBean.DataBean.ListBean> mItemDataList) {
        // Only this file's holder is filled, and the batch text is a fixed label followed by
        // msrNum. Each bind replaces the row's click handler, so a tap uses the position given to
        // the latest showData call.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tv_batch.setText("批次号：" + mItemDataList.get(position).getMsrNum());
            ((ViewHolder) holder).tv_time.setText(mItemDataList.get(position).getCompleteTime());
            ((ViewHolder) holder).tv_name.setText(mItemDataList.get(position).getMerchantName());
            ((ViewHolder) holder).tv_creat_time.setText(mItemDataList.get(position).getRegDateTime());
            ((ViewHolder) holder).warehous_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickUtil.isFastClick reports as too quick are dropped before the
                    // listener is called.
                    if (ClickUtil.isFastClick()) return;
                    // Appending "" turns whatever getMsrNum returns into the String that the
                    // listener takes.
                    mOnItemClickListeners.setOnItemClickListeners(mItemDataList.get(position).getMsrNum() + "");
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // This holder binds its views in its constructor, so showData can use them right away.
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_warehouse;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.warehous_item)
        LinearLayout warehous_item;
        @BindView(R.id.tv_batch)
        TextView tv_batch;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_creat_time)
        TextView tv_creat_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
