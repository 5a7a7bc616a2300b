/*
 * Shows markets as a single-choice list, where at most one row, the index stored through
 * setPosition, is drawn as selected. A tap only reports the row index to the registered listener.
 * setPosition only stores the index, so rows show a new choice only once they are rebound, for
 * example after notifyDataSetChanged.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.MarketBean;

import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.ViewHolder> {
    private Context context;
    private List<MarketBean.ListBean.ArrayBean> mlistbean;
    /**
     * -1 matches no row index, so the list starts with nothing selected.
     */
    private int isposition = -1;

    public MarketAdapter(Context context, List<MarketBean.ListBean.ArrayBean> mlistbean) {
        this.context = context;
        this.mlistbean = mlistbean;

    }

    public void setOnItemsClickListener(onItemsListener mOnItemsListener) {
        this.mOnItemsListener = mOnItemsListener;
    }

    public void setPosition(int position) {
        this.isposition = position;
    }

    private MarketAdapter.onItemsListener mOnItemsListener;

    public interface onItemsListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public MarketAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item, parent, false);
        return new MarketAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketAdapter.ViewHolder holder, int position) {
        MarketBean.ListBean.ArrayBean detailBean = mlistbean.get(position);
        holder.name.setText(detailBean.getMarket_name());

        // Both branches set all three properties because holders are reused, and a row that showed
        // the selected look must be reset. With isposition 2, row 2 gets choose_bg, the selected
        // background and blue text, while rows 0, 1 and 3 get not_choose_bg, white and colorText.
        if (isposition == position) {
            holder.choosebtn.setBackground(context.getResources().getDrawable(R.mipmap.choose_bg));
            holder.market_layout.setBackground(context.getResources().getDrawable(R.drawable.area_select_num_bg));
            holder.name.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.choosebtn.setBackground(context.getResources().getDrawable(R.mipmap.not_choose_bg));
            holder.market_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.colorText));
        }

        // The index passed is the position at this bind, captured by the lambda. The listener must
        // be set before a tap, since it is called directly.
        holder.market_layout.setOnClickListener(v -> mOnItemsListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    /**
     * Holds the row's name, check image and outer layout, each looked up once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View marketView;
        TextView name;
        ImageView choosebtn;
        LinearLayout market_layout;

        public ViewHolder(View view) {
            super(view);
            marketView = view;
            name = (TextView) view.findViewById(R.id.name);
            choosebtn = (ImageView) view.findViewById(R.id.choosebtn);
            market_layout = (LinearLayout) view.findViewById(R.id.market_layout);
        }
    }

}
