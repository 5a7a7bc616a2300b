/*
 * Feeds SpinnerData entries to an AdapterView, showing each entry's GetValue text in a select_item
 * view. getView reuses the view it is given, together with that view's tagged ViewHolder, when
 * there is one. It inflates and binds a new view only when none is given.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.SpinnerData;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends BaseAdapter {
    private Context context;
    private List<SpinnerData>gridbeanlist=new ArrayList<>();
    /**
     * Shared across getView calls and overwritten each time, so it refers only to the holder of
     * the view being built at that moment.
     */
    private ViewHolder viewHolder;

    public SelectAdapter(Context context, List<SpinnerData>list){
        this.context=context;
        gridbeanlist=list;
    }
    @Override
    public int getCount() {
        return gridbeanlist.size();
    }

    @Override
    public Object getItem(int i) {
        return gridbeanlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever entries are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating with a null parent means the layout params on the item's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.select_item, null);
            viewHolder = new ViewHolder(view);
            // The tag carries the holder, so a reused view skips the ButterKnife lookup.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SpinnerData bean=gridbeanlist.get(i);
        viewHolder.select_text.setText(bean.GetValue());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.select_text)
        TextView select_text;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
