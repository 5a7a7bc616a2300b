/*
 * Lists inspection tasks from a list of InSpectionBean.RowsBean in a RecyclerView, one
 * item_inspection row each. A single mode string, set for the whole adapter with setOverTask,
 * decides which row actions are visible and whether the row shows the publish time or the creation
 * time. Three controls report taps to one listener with a type code: tv_scan sends "2", tv_change
 * "1" and iv_close "3". Each sends the row's record and is throttled by ClickUtil.isFastClick.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.InSpectionBean;
import com.example.tmapp.utils.ClickUtil;

import java.util.List;

public class InSpectionListAda extends RecyclerView.Adapter<InSpectionListAda.ViewHolder> {
    /**
     * Starts at "-1", which matches none of the three branches. Until setOverTask is called, rows
     * keep whatever visibility and time text the layout or an earlier binding gave them.
     */
    private String isOverTask = "-1";   //0-待巡视；1-已巡视；2-未发布（暂存）

    private List<InSpectionBean.RowsBean> mvalue;
    private Context context;
    private OnItemClickListeners mOnItemClickListeners;

    public InSpectionListAda(Context context, List<InSpectionBean.RowsBean> mvalue) {
        this.context = context;
        this.mvalue = mvalue;
    }

    /**
     * Applies to every row, but rows already on screen keep their old look until they are bound
     * again.
     */
    public void setOverTask(String task) {
        isOverTask = task;
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inspection, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final InSpectionBean.RowsBean data = mvalue.get(position);
        holder.land_mark.setText(data.getType_name());
        holder.ins_time.setText(data.getPeriodType());
        holder.ins_peop.setText(data.getUserNames());

        // Each mode sets all three action views and both time fields, so a holder recycled within
        // the same mode shows nothing left over from its last record.
        if (isOverTask.equals("1")) {
            //已完成的任务
            holder.tv_change.setVisibility(View.INVISIBLE);
            holder.tv_scan.setVisibility(View.INVISIBLE);
            holder.iv_close.setVisibility(View.INVISIBLE);
            holder.creat_time.setText(data.getPublishTime());
            holder.tv_create.setText("发布时间：");
        } else if (isOverTask.equals("0")) {
            //待巡检的任务
            holder.tv_change.setVisibility(View.INVISIBLE);
            holder.tv_scan.setVisibility(View.VISIBLE);
            holder.iv_close.setVisibility(View.INVISIBLE);
            holder.creat_time.setText(data.getPublishTime());
            holder.tv_create.setText("发布时间：");
        } else if (isOverTask.equals("2")) {
            //未发布的任务
            holder.tv_change.setVisibility(View.VISIBLE);
            // Unlike the hidden actions in the other modes, tv_scan is GONE here and takes no
            // space in the row.
            holder.tv_scan.setVisibility(View.GONE);
            holder.iv_close.setVisibility(View.VISIBLE);
            holder.creat_time.setText(data.getCtime());
            holder.tv_create.setText("创建时间：");
        }

        // Listeners are attached on every bind, even to views hidden in the current mode, so each
        // tap carries this row's current record rather than one from an earlier binding.
        holder.tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mOnItemClickListeners.setOnItemClickListeners("2", data);
            }
        });

        holder.tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mOnItemClickListeners.setOnItemClickListeners("1", data);
            }
        });

        holder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mOnItemClickListeners.setOnItemClickListeners("3", data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mvalue.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.land_mark)
        TextView land_mark;
        @BindView(R.id.ins_time)
        TextView ins_time;
        @BindView(R.id.ins_peop)
        TextView ins_peop;
        @BindView(R.id.creat_time)
        TextView creat_time;
        @BindView(R.id.tv_scan)
        TextView tv_scan;
        @BindView(R.id.tv_change)
        TextView tv_change;
        @BindView(R.id.tv_create)
        TextView tv_create;
        @BindView(R.id.iv_close)
        ImageView iv_close;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListeners {
        public void setOnItemClickListeners(String type, InSpectionBean.RowsBean data);
    }
}
