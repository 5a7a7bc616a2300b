/*
 * Lists users with their name, mobile number and roles, one row per bean. Each row has three
 * controls: a password image, an edit image and a choose text. All three forward to the single
 * ListItemClickHelp callback given to the constructor. Each call passes the row position and the
 * tapped control's view id, so the caller tells the actions apart by id. Row positions are also
 * stored as item view tags.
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

import com.example.tmapp.R;
import com.example.tmapp.bean.UserListBean;
import com.example.tmapp.utils.ListItemClickHelp;

import java.util.List;

public class DebtAdapter extends RecyclerView.Adapter<DebtAdapter.ViewHolder> {

    private Context context;
    private List<UserListBean.ListBean.RowsBean> mlistbean;

    /**
     * Single receiver for all three row controls. It is set in the constructor and called at tap
     * time.
     */
    public ListItemClickHelp callback;

    /**
     * Holds the three text fields and the three tappable controls of one debt_item row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View userView;
        TextView debtInfoName;
        TextView debtInfoPhone;
        TextView debtAccname;
        TextView debtChoose;
        ImageView debtEdit;
        ImageView debtPsw;

        public ViewHolder(View userView) {

            super(userView);
            this.userView = userView;
            debtInfoName = userView.findViewById(R.id.debt_info_name);
            debtInfoPhone = userView.findViewById(R.id.debt_info_phone);
            debtAccname = userView.findViewById(R.id.debt_accname);
            debtChoose = userView.findViewById(R.id.debt_choose);
            debtEdit = userView.findViewById(R.id.debt_edit);
            debtPsw = userView.findViewById(R.id.debt_psw);

        }
    }

    @Override
    public DebtAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debt_item, parent, false);
        DebtAdapter.ViewHolder holder = new DebtAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DebtAdapter.ViewHolder holder, final int position) {

        // Picks the bean for this row; the list index and the row position match one to one.
        UserListBean.ListBean.RowsBean bean = mlistbean.get(position);

        holder.debtInfoName.setText(bean.getName());
        holder.debtInfoPhone.setText(bean.getMobile());
        holder.debtAccname.setText(bean.getRoles());

        // Stores the bound position on the row view for code that reads the tag.
        holder.itemView.setTag(position);

        holder.debtPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the control's own view id, so one callback method can branch on the
                // action. For example, tapping this image on row 3 calls onClick(3,
                // R.id.debt_psw).
                callback.onClick(position, holder.debtPsw.getId()); // 调用回调函数回调适配器中需要回调的方法
            }
        });
        holder.debtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as above with the edit image's id, so the caller can tell an edit
                // apart from a password tap.
                callback.onClick(position, holder.debtEdit.getId()); // 调用回调函数回调适配器中需要回调的方法
            }
        });
        holder.debtChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern with the choose text's id.
                callback.onClick(position, holder.debtChoose.getId()); // 调用回调函数回调适配器中需要回调的方法
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }


    /**
     * Takes the shared list and the callback that later receives every control tap.
     */
    public DebtAdapter(Context context, List<UserListBean.ListBean.RowsBean> mlistbean, ListItemClickHelp callback) {
        this.context = context;
        this.mlistbean = mlistbean;
        this.callback = callback;

    }


}
