/*
 * Shows an array of strings as item_rcy1 rows in a RecyclerView and passes the tapped string to
 * the listener set through setOnItemClickListeners. The row count is the array length, and each
 * row's text is the element at its position. The inflater is created once from the constructor's
 * context and reused for every row.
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

public class InsAdsAdapter  extends RecyclerView.Adapter<InsAdsAdapter.DataHolder> {

    private Context context;
    private String[] value;
    private OnItemClickListeners mOnItemClickListeners;
    private LayoutInflater inflater;

    public InsAdsAdapter(Context context, String[] value) {
        this.context = context;
        this.value = value;
        inflater=LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new DataHolder(inflater.inflate(R.layout.item_rcy1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int i) {
        String aa=value[i];
        holder.title.setText(aa);
        // Rebinding replaces this listener, so a tap reports the string the row currently shows.
        // The listener must be set before the first tap.
        holder.itemView.setOnClickListener((View view) ->{
            mOnItemClickListeners.setOnItemClickListeners(aa);
        });

    }

    @Override
    public int getItemCount() {
        return value.length;
    }

    class DataHolder extends ViewHolder {

        TextView title;
        View line;
        private DataHolder(View view) {
            super(view);
            title = view.findViewById(R.id.textView2);
            line = view.findViewById(R.id.line);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(String b);
    }
}
