/*
 * Fills a list or grid of image rows from a list of strings, loading images with Glide. Row 0
 * always shows a local image and hides its delete icon; every later row loads its string as an
 * image and shows a delete icon. A delete tap only reports the row position to the registered
 * listener and then refreshes. Removing the entry is left to the listener, which can work on the
 * same list object the constructor stored.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.tmapp.R;

import java.util.ArrayList;
import java.util.List;

public class AddContraAdapter extends BaseAdapter {
    private List<String> gridbeanlist = new ArrayList<String>();
    private Context context;
    /**
     * Holder of the row most recently built or recycled, overwritten on every getView call.
     */
    private ViewHolder viewHolder;
    private onItemsDelListener mOnItemsListener;

    public AddContraAdapter(Context context, List<String> gridbeanlist) {
        this.context = context;
        this.gridbeanlist = gridbeanlist;
    }

    public void setOnItemsDelClickListener(onItemsDelListener mOnItemsListener) {
        this.mOnItemsListener = mOnItemsListener;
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if(convertView == null){
            // A new row gets a holder stored as its tag, so a recycled row can skip the id
            // lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.add_contra_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        String gridBean = gridbeanlist.get(position);
        // Position 0 ignores its string. For example, with three entries, row 0 shows the local
        // image and rows 1 and 2 load entries 1 and 2 with delete icons visible.
        if (position == 0){
            Glide.with(context)
                    .load(R.mipmap.httj_bg)
                    .into(viewHolder.img_view);
            viewHolder.img_view_del.setVisibility(View.GONE);
        }else {
            // The local image fills the row while the string is still loading.
            Glide.with(context)
                    .load(gridBean)
                    .placeholder(R.mipmap.httj_bg)
                    .into(viewHolder.img_view);
            viewHolder.img_view_del.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every bind, so the captured position matches the row this
        // recycled view now shows.
        viewHolder.img_view_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemsListener != null){
                    mOnItemsListener.onItemDelClick(position);
                }
                // The refresh runs even with no listener. If the listener removed the entry, every
                // later row moves down one position.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.img_view_del)
        ImageView img_view_del;
        
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    public interface onItemsDelListener{
        void onItemDelClick(int delPosition);
    }
}
