/*
 * Shows the goods of an outbound record, one row each with category, goods name and quantity, on
 * top of BaseRecyclerAdapter. This class supplies the row layout id and builds the holder for an
 * inflated view. showData then fills that holder from the list and position it is handed.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.OutHouseInfoBean;

import java.util.List;

public class OutHouseInfoAda extends BaseRecyclerAdapter<OutHouseInfoBean.DataBean.OutRepertoryGoodsListBean> {
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<OutHouseInfoBean.DataBean.OutRepertoryGoodsListBean> list) {
        // Because of the instanceof check, a holder of any other type is left untouched instead of
        // failing on the cast.
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;

            holder1.category_name.setText(list.get(position).getCategoryName());
            holder1.goods_name.setText(list.get(position).getGoodsName());
            holder1.quantity.setText(list.get(position).getQuantity());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_outhouse_info;
    }

    /**
     * ButterKnife.bind in the constructor fills these package-private fields from the matching
     * ids.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.category_name)
        TextView category_name;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.quantity)
        TextView quantity;


        public ViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);

        }
    }

    /**
     * This callback takes a type string and an id string, and its setter stores the listener in
     * mOnItemClickListeners.
     */
    public interface OnItemClickListeners {//点击接口


        void setOnItemClickListeners(String type, String Id);
    }



}
