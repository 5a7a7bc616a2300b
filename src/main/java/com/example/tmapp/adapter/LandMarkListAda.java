/*
 * Lists landmarks with their name, type and id, and turns taps on each row's two buttons into a
 * listener call tagged with which button was pressed. ButterKnife.bind puts the views into the
 * holder's annotated fields. Each bind replaces the row's two click handlers with new ones that
 * capture the current row's bean. The listener must be registered before any row is tapped, since
 * the handlers call it directly.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.LandMarkBean;
import com.example.tmapp.utils.ClickUtil;

import java.util.List;

public class LandMarkListAda extends RecyclerView.Adapter<LandMarkListAda.ViewHolder> {
    private Context context;
    private List<LandMarkBean.RowsBean> mvalue;

    public LandMarkListAda(Context context, List<LandMarkBean.RowsBean> mvalue) {
        this.context = context;
        this.mvalue = mvalue;
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    private OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {//点击接口
        void setOnItemClickListeners(String type, LandMarkBean.RowsBean detailBean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landmark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LandMarkBean.RowsBean data = mvalue.get(position);

        holder.name.setText(data.getLandmarkName());
        holder.type.setText(data.getTypeName());
        // Appending "" makes a string, because a bare int passed to setText would be read as a
        // string resource id.
        holder.num.setText(data.getLandmarkId() + "");
        holder.tv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickUtil.isFastClick() reports a rapid repeat, the tap is dropped and the
                // listener is not called.
                if (ClickUtil.isFastClick()) return;
                // "1" marks the see button. The change button below sends "2" with the same bean.
                mOnItemClickListeners.setOnItemClickListeners("1", data);
            }
        });
        holder.tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) return;
                mOnItemClickListeners.setOnItemClickListeners("2", data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mvalue.size();
    }

    /**
     * The fields stay package-private because the Butter Knife binder assigns them directly from
     * outside the class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.tv_see)
        TextView tv_see;
        @BindView(R.id.tv_change)
        TextView tv_change;

        public ViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);

        }
    }


}
