/*
 * Lists groups in a RecyclerView, showing each group's name and member count. Each row has three
 * buttons whose taps are forwarded to a ListItemClickHelp callback as the row position plus the
 * tapped button's view id, so one callback method serves all three actions.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.GroupBean;
import com.example.tmapp.utils.ListItemClickHelp;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private List<GroupBean.ListBean.RowsBean> mlistbean;
    private Context context;

    public ListItemClickHelp callback;
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        GroupBean.ListBean.RowsBean todoSetBean = mlistbean.get(position);
        holder.groupName.setText(todoSetBean.getName());
        // The member count is group_num followed by 人, so 8 shows 8人.
        holder.groupNum.setText(todoSetBean.getGroup_num()+"人");
        holder.itemView.setTag(position);

        // Listeners are reset on each bind so a recycled holder reports its current position. The
        // callback is called without a null check, so the constructor must receive one. The id
        // passed is the tapped button's own id: setting_btn, role_btn or prowed_btn.
        holder.settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClick(position, holder.settingBtn.getId());
            }
        });
        holder.roleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClick(position, holder.roleBtn.getId());
            }
        });
        holder.prowed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClick(position, holder.prowed_btn.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }
    //适配器的构造函数，把要适配的数据传入进来
    public GroupAdapter(Context context, List<GroupBean.ListBean.RowsBean> mlistbean, ListItemClickHelp callback) {
        this.context = context;
        this.mlistbean = mlistbean;
        this.callback = callback;
    }
    /**
     * Looks up the name, the count and the three buttons once per inflated group_item, so later
     * binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        View groupView;
        TextView groupName;
        TextView groupNum;

        Button settingBtn;
        Button roleBtn;
        Button prowed_btn;
        public ViewHolder(View view) {
            super(view);
            groupView = view;
            groupName = view.findViewById(R.id.group_name);
            groupNum = view.findViewById(R.id.group_num);
            settingBtn = view.findViewById(R.id.setting_btn);
            roleBtn = view.findViewById(R.id.role_btn);
            prowed_btn = view.findViewById(R.id.prowed_btn);
        }
    }
}
