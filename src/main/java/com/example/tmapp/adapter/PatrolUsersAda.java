/*
 * Lists patrol users with a tappable check icon on each row. The check state lives in each
 * ArrayBean's isChecked field, so it survives scrolling and holder reuse, and the caller can read
 * selections from the same list it passed in. onBindViewHolder draws the icon from that flag and
 * attaches a tap handler that flips the flag and redraws the icon.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.bean.PatrolUserBean;

import java.util.List;

public class PatrolUsersAda extends RecyclerView.Adapter<PatrolUsersAda.DataHolder> {
    private Context context;
    /**
     * Kept by reference, not copied. Its size is the item count, so the caller must notify the
     * adapter after adding or removing entries.
     */
    private List<PatrolUserBean.ArrayBean> value;
    private LayoutInflater inflater;
    private OnItemClickListeners mOnItemClickListeners;

    /**
     * Set by the most recent tap to that row's new state, whichever row it was.
     */
    private boolean checked;

    public PatrolUsersAda(Context context, List<PatrolUserBean.ArrayBean> value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        mOnItemClickListeners = onItemClickListeners;
    }

    @Override
    public PatrolUsersAda.DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PatrolUsersAda.DataHolder(inflater.inflate(R.layout.item_rcy4, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final PatrolUsersAda.DataHolder holder, final int position) {
        PatrolUserBean.ArrayBean arrayBean= value.get(position);
        holder.title.setText(arrayBean.getName());
        // Both branches set an image so a recycled holder does not keep the previous row's icon.
        if (arrayBean.isChecked){
            holder.ivChecked.setImageResource(R.mipmap.icon_fcheck);
        }else {
            holder.ivChecked.setImageResource(R.mipmap.icon_funcheck);
        }

        // The lambda captures this row's bean, so a tap changes the bean the holder was bound to.
        // The icon is updated in place without notifying the adapter.
        holder.ivChecked.setOnClickListener(view -> {
            if (arrayBean.isChecked){
                arrayBean.isChecked=false;
                holder.ivChecked.setImageResource(R.mipmap.icon_funcheck);
                checked=false;
            }else {
                arrayBean.isChecked=true;
                holder.ivChecked.setImageResource(R.mipmap.icon_fcheck);
                checked=true;
            }
        });
    }


    @Override
    public int getItemCount() {
        return value.size();
    }

    /**
     * Views are looked up once for each holder: textView2 shows the user's name and ivChecked is
     * the toggle icon.
     */
    class DataHolder extends ViewHolder {
        TextView title;
        ImageView ivChecked;


        private DataHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textView2);
            ivChecked=itemView.findViewById(R.id.ivChecked);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListeners{
        void setOnItemClickListeners(PatrolUserBean.ArrayBean arrayBean);
    }
}
