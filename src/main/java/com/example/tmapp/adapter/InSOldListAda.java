/*
 * Shows past inspection records from a list of InSOldListBean.RowsBean in a RecyclerView, one
 * item_ins_old row per record. Binding fills the type, landmark id and name, user and time, then
 * picks the result section from two flags. State 0 hides the abnormal area. Any other state shows
 * it and, when the dispose state is 0, also shows a red action button. Taps on that button,
 * throttled by ClickUtil.isFastClick, are passed with the whole record to the listener set through
 * setOnItemClickListeners.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.InSOldListBean;
import com.example.tmapp.utils.ClickUtil;

import java.util.List;

public class InSOldListAda extends RecyclerView.Adapter<InSOldListAda.ViewHolder> {

    /**
     * The caller's list, read in place for both the count and binding; adapter positions index
     * straight into it.
     */
    private List<InSOldListBean.RowsBean> mvalue;
    private Context context;
    private OnItemClickListeners mOnItemClickListeners;

    public InSOldListAda(Context context, List<InSOldListBean.RowsBean> mvalue) {
        this.context = context;
        this.mvalue = mvalue;
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ins_old, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final InSOldListBean.RowsBean data = mvalue.get(position);
        holder.type.setText(data.getTypeName());
        // Appending an empty string makes the value a String before it reaches setText, whatever
        // type the id has.
        holder.num.setText(data.getLandmarkId() + "");
        holder.ads.setText(data.getLandmarkName());
        holder.name.setText(data.getUserName());
        holder.time.setText(data.getcTime());

        // Both branches set the visibility of over_layout and tv_info because recycled holders
        // keep the settings of their previous record. For example, a state-0 row reused from an
        // unresolved one must hide tv_info again.
        if (data.getState() == 0) {
            holder.result_type.setText("巡检正常");
            holder.result_type.setTextColor(context.getResources().getColor(R.color.blue));
            holder.over_layout.setVisibility(View.GONE);
            holder.tv_info.setVisibility(View.GONE);
        } else {
            holder.result_type.setText("巡检异常");
            holder.result_type.setTextColor(context.getResources().getColor(R.color.is_uncheck_redcolor));
            holder.over_layout.setVisibility(View.VISIBLE);
            // Only an unresolved abnormal record shows tv_info. A resolved one hides it, so its
            // action can't be tapped there.
            if (data.getDisposeState() == 0) {
                holder.over_context.setText("异常未解决");
                holder.over_context.setTextColor(context.getResources().getColor(R.color.is_uncheck_redcolor));
                holder.tv_info.setVisibility(View.VISIBLE);
                holder.tv_info.setText("处理异常");
                holder.tv_info.setBackgroundResource(R.drawable.button_line_red);
                holder.tv_info.setTextColor(context.getResources().getColor(R.color.is_uncheck_redcolor));
            } else {
                holder.over_context.setText("异常已解决");
                holder.over_context.setTextColor(context.getResources().getColor(R.color.blue));
                holder.tv_info.setVisibility(View.GONE);
            }
        }

        // A new listener is attached on every bind so the tap carries this row's record rather
        // than one from an earlier binding of the same holder. The listener must be set before the
        // first tap.
        holder.tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps for which ClickUtil.isFastClick returns true are ignored.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mOnItemClickListeners.setOnItemClickListeners(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mvalue.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.ads)
        TextView ads;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.result_type)
        TextView result_type;
        @BindView(R.id.over_context)
        TextView over_context;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.over_layout)
        LinearLayout over_layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListeners {
        public void setOnItemClickListeners(InSOldListBean.RowsBean data);
    }
}
