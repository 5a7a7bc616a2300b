/*
 * Binds each spec item of a warehouse record into a row of specs, number and weight, and lays out
 * the row by the item's unit. It extends BaseRecyclerAdapter and supplies the row layout id, a
 * holder that binds its views, and showData to fill a holder for one position.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.WarehouseBean;

import java.util.List;

public class WareHouseInfoAda extends BaseRecyclerAdapter<WarehouseBean.DataBean.ToAuditSpecsListBean> {
    public interface OnItemClickListeners {
        void setOnItemClickListeners(String msrNum);
    }

    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<WarehouseBean.DataBean.ToAuditSpecsListBean> mItemDataList) {
        // Only holders made by createViewHolder pass this check. Any other holder is left
        // untouched.
        if (holder instanceof WareHouseInfoAda.ViewHolder) {
            // With unit "0", the number column is hidden and the item's number goes in the weight
            // column. For example, unit "0" with number "12" shows "12" under weight. With unit
            // "1", number "12" and weight "3.5", both columns show. The other branch sets the
            // number column back to visible because a recycled row may have been hidden.
            if (mItemDataList.get(position).getUnit().equals("0")) {
                ((ViewHolder) holder).tv_specs.setText(mItemDataList.get(position).getSpecs());
                ((ViewHolder) holder).tv_number.setVisibility(View.GONE);
                ((ViewHolder) holder).tv_weight.setText(mItemDataList.get(position).getNumber());
            } else {
                ((ViewHolder) holder).tv_specs.setText(mItemDataList.get(position).getSpecs());
                ((ViewHolder) holder).tv_number.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_number.setText(mItemDataList.get(position).getNumber());
                ((ViewHolder) holder).tv_weight.setText(mItemDataList.get(position).getWeight());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // Wraps each item view in this file's ViewHolder, so the instanceof check in showData
        // passes for it.
        return new WareHouseInfoAda.ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_warehouse_info;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_specs)
        TextView tv_specs;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_weight)
        TextView tv_weight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
