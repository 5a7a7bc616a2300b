/*
 * Shows a fixed string array as a list of title rows, each with a divider line. A tap on a row
 * passes that row's string, not its index, to the registered listener. The inflater is created
 * once in the constructor and reused for every row.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;

public class CarAdapter2 extends RecyclerView.Adapter<CarAdapter2.DataHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing array; its length is the row count, and each element is one row's title.
     */
    private String[] value;

    public CarAdapter2(Context context, String[] value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);
    }

    private OnItemClickListeners mOnItemClickListeners;
    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners){
        mOnItemClickListeners = onItemClickListeners;
    }
    public interface OnItemClickListeners{
        /**
         * Called with the text of the tapped row.
         */
        void setOnItemClickListeners(String name);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new DataHolder(inflater.inflate(R.layout.item_rcy5, parent, false));
    }

    public void onBindViewHolder(DataHolder holder, int i) {
        // The lambda below captures this string, so a tap reports the text that was bound at this
        // moment.
        String item = value[i];
        holder.title.setText(item);
        holder.itemView.setOnClickListener(view -> {
            mOnItemClickListeners.setOnItemClickListeners(item);
        });

        // Hides the divider only for the row at index 2. With a three-element array, that is the
        // last row.
        if (i == 2) {
            holder.line.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return value.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds the title text and divider line to the plain holder; both are looked up once per
     * inflated row.
     */
    class DataHolder extends ViewHolder {
        TextView title;
        View line;

        private DataHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.textView2);
            line = itemView.findViewById(R.id.line);
        }
    }
}
