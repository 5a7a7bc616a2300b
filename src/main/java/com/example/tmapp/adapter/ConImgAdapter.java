/*
 * Shows a list of image source strings as picture rows, loading each one into an ImageView with
 * Glide. A tap on an image sends its position to the listener registered through
 * setOnItemsClickListener. The string list and the context come from the constructor, and the
 * list's size sets the row count.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.tmapp.R;

import java.util.List;

public class ConImgAdapter extends RecyclerView.Adapter<ConImgAdapter.ViewHolder> {

    private Context context;
    /**
     * Image sources. Each string is passed straight to Glide's load call for the row at the same
     * index.
     */
    private List<String> imgurls;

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
        View imgView;
        ImageView img_view;
        public ViewHolder(View imgView) {
            super(imgView);
            this.imgView = imgView;
            img_view = imgView.findViewById(R.id.img_view);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pic_item,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ConImgAdapter.ViewHolder holder, final int position) {

        String bean = imgurls.get(position);
        // Glide binds the request to the context given at construction. Loading into the view
        // replaces the image a reused holder showed before.
        Glide.with(context).load(bean).into(holder.img_view);
        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                mOnItemsListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgurls.size();
    }
    public ConImgAdapter(Context context, List<String> imgurls) {
        this.context = context;
        this.imgurls = imgurls;

    }
}
