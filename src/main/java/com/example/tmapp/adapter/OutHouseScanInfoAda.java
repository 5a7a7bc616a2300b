/*
 * Shows the goods lines of one outbound order, with one row for each OutRepertoryGoodsListBean
 * showing its category, goods name and quantity. The base class gets the row layout from
 * getListLayoutId and builds holders through createViewHolder. showData only copies text into the
 * three views and attaches no click handlers.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.OutOrderInfoBean;

import java.util.List;

public class OutHouseScanInfoAda extends BaseRecyclerAdapter<OutOrderInfoBean.DataBean.OutRepertoryGoodsListBean> {
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    public OutHouseScanInfoAda() {
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<OutOrderInfoBean.DataBean.OutRepertoryGoodsListBean> mItemDataList) {
        // Holders of any other type are skipped, and their views keep whatever they showed before.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder= (ViewHolder) holder;
            viewHolder.category_name.setText(mItemDataList.get(position).getCategoryName());
            viewHolder.goods_name.setText(mItemDataList.get(position).getGoodsName());
            // All three views are overwritten on every bind, so a reused holder never keeps text
            // from its previous row.
            viewHolder.quantity.setText(mItemDataList.get(position).getQuantity());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new OutHouseScanInfoAda.ViewHolder(itemView);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_outhouse_info;
    }

    /**
     * Fields have package access so the binding class can set and clear them, and ButterKnife.bind
     * fills them in the constructor.
     */
    class ViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.category_name)
        TextView category_name;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.quantity)
        TextView quantity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListeners{
        void setOnItemClickListeners(String orderId,String state);
    }

}
