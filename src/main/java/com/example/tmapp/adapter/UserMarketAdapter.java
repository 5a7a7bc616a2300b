/*
 * Shows a list of market entries as rows, each with a check box and a name, and lets the user
 * toggle an entry's checked state. getView reuses row views through their tag. It colors the name
 * from the bean's is_check flag. On a box click it flips that flag in the bean itself and reports
 * the row position to the listener. The adapter keeps the caller's list object, so the caller sees
 * the changes to is_check.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.UserMarketBean;

import java.util.ArrayList;
import java.util.List;

public class UserMarketAdapter extends BaseAdapter {

    private Context context;
    private List<UserMarketBean.ArrayBean> gridbeanlist = new ArrayList<UserMarketBean.ArrayBean>();
    private onItemsListener mOnItemsListener;
    /**
     * Holds the holder of the row bound last. It is reassigned on every getView call, so a click
     * handler must not read it later.
     */
    private ViewHolder viewHolder;

    public UserMarketAdapter(Context context, List<UserMarketBean.ArrayBean> gridbeanlist) {
        this.context = context;
        this.gridbeanlist = gridbeanlist;
    }

    public void setOnItemsClickListener(onItemsListener onItemsClickListener) {
        mOnItemsListener = onItemsClickListener;
    }

    @Override
    public int getCount() {
        return gridbeanlist.size();
    }

    @Override
    public Object getItem(int position) {
        return gridbeanlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated, with no parent, only when no recycled view is passed in. The
            // holder is stored as the tag so that reuse skips the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.user_market_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final UserMarketBean.ArrayBean gridbean = gridbeanlist.get(position);
        viewHolder.text.setText(gridbean.getMarket_name());
        if (gridbean.getIs_check()) {
            viewHolder.text.setTextColor(Color.parseColor("#5387EC"));
        } else {
            viewHolder.text.setTextColor(Color.parseColor("#8D8E91"));
        }
        // Setting the box state on every bind stops a recycled row from keeping the state of the
        // entry it showed before.
        viewHolder.checkbox.setChecked(gridbean.getIs_check());
        // Keep this row's holder; the field is reassigned for every bound row
        final ViewHolder holder = viewHolder;
        // Each bind replaces the row's listener, so a click acts on this bind's entry and
        // position. The CheckBox toggles its own checked state when clicked, and flipping is_check
        // here keeps the bean in step with it. For example, clicking an unchecked entry makes it
        // checked and gives its name the checked color.
        viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gridbean.getIs_check()) {
                    holder.text.setTextColor(Color.parseColor("#8D8E91"));
                    gridbean.setIs_check(false);
                } else {
                    holder.text.setTextColor(Color.parseColor("#5387EC"));
                    gridbean.setIs_check(true);
                }
                mOnItemsListener.onItemClick(view, position);
            }
        });
        return convertView;
    }

    public interface onItemsListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
