/*
 * Binds a list of category beans to rows with one text label each. The label's text color,
 * background and selected state all follow the bean's selection flag. The caller passes in a
 * context and the backing list, then registers a listener. A tap on a label sends that row's
 * position to the listener, which can flip flags in the shared list and refresh the adapter. The
 * context supplies the color and drawable resources used during binding.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.CNRClassSBean;

import java.util.List;

public class CNRSAdapter extends RecyclerView.Adapter<CNRSAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list shared with the caller; each index is one row, and its size is the row count.
     */
    private List<CNRClassSBean.ArrayBean> mlistbean;
    // 定义接口
    public interface onItemsListener {
        void onItemClick(int position);
    }
    // 定义一个私有成员变量去引用这个接口，来解决当前的这个类中
    private onItemsListener mOnItemsListener;


    public void setOnItemsClickListener(onItemsListener onItemsClickListener) {
        this.mOnItemsListener =onItemsClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View deviceView;
        TextView cnrs_text;

        public ViewHolder(View deviceView) {
            super(deviceView);
            this.deviceView = deviceView;
            cnrs_text = deviceView.findViewById(R.id.cnrs_text);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cnrs,
                parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CNRSAdapter.ViewHolder holder, final int position) {

        CNRClassSBean.ArrayBean bean = mlistbean.get(position);
        // Each branch sets both the text color and the background, so a reused holder never keeps
        // the look of its previous item. Selected rows get white on button_radius; the rest get
        // blue on button_search_blue.
        if (bean.isIsselecd()){   //选中与之相反
            holder.cnrs_text.setTextColor(context.getResources().getColor(R.color.white));
            holder.cnrs_text.setBackground(context.getResources().getDrawable(R.drawable.button_radius));
        }else {
            holder.cnrs_text.setTextColor(context.getResources().getColor(R.color.blue));
            holder.cnrs_text.setBackground(context.getResources().getDrawable(R.drawable.button_search_blue));
        }

        holder.cnrs_text.setText(bean.getCategory());
        // Mirrors the flag into the view's selected state, so selector resources agree with the
        // colors chosen above.
        holder.cnrs_text.setSelected(bean.isIsselecd());
        holder.cnrs_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time to the registered listener.
                mOnItemsListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlistbean.size();
    }
    public CNRSAdapter(Context context, List<CNRClassSBean.ArrayBean> mlistbean) {
        this.context = context;
        this.mlistbean = mlistbean;

    }
}
