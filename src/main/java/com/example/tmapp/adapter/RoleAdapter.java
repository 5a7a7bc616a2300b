/*
 * Shows selectable roles from RoleBean data in a RecyclerView, one role_item per entry. Each row's
 * look follows its isCheck flag: a selected background image with blue text, or an unselected
 * image with the normal text colour. A tap only reports the row's position to the listener. The
 * adapter never changes isCheck itself, so the caller updates the flags and calls a notify method
 * to redraw.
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
import com.example.tmapp.bean.RoleBean;

import java.util.List;

public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.ViewHolder> {

    private Context context;
    private List<RoleBean.DataBean> mlistbean;

    public RoleAdapter(Context context, List<RoleBean.DataBean> list) {
        this.context = context;
        mlistbean = list;
    }

    /**
     * Must be set before the first tap, because the click lambda calls it directly.
     */
    private onItemsListener mOnItemsListener;

    public void setOnItemsClickListener(onItemsListener listener) {
        this.mOnItemsListener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.role_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RoleBean.DataBean useritem = mlistbean.get(position);
        holder.role_name.setText(useritem.getRoleName());
        // Both branches set the image and the colour, because a recycled holder would otherwise
        // keep the previous row's look.
        if(useritem.isCheck()){
            // The mipmap is applied as the view's background rather than its image source, so it
            // stretches to the view's bounds.
            holder.role_img.setBackground(context.getResources().getDrawable(R.mipmap.role_okbg));
            holder.role_name.setTextColor(context.getResources().getColor(R.color.blue));
        }else {
            holder.role_img.setBackground(context.getResources().getDrawable(R.mipmap.role_notbg));
            holder.role_name.setTextColor(context.getResources().getColor(R.color.colorText));
        }

        // The listener sits on role_layout rather than itemView, so only that area responds to
        // taps; it reports the position captured at bind time.
        holder.role_layout.setOnClickListener(v -> mOnItemsListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }

    public interface onItemsListener {
        void onItemClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View roleView;
        TextView role_name;
        ImageView role_img;
        LinearLayout role_layout;
        public ViewHolder(View view) {
            super(view);
            roleView = view;
            role_name = view.findViewById(R.id.role_name);
            role_img = view.findViewById(R.id.role_img);
            role_layout = view.findViewById(R.id.role_layout);
        }
    }
}
