/*
 * Shows the entries of one group as grid cells, each with an icon and a name, and reports the
 * module_sign of a tapped cell. getView reuses cells through their tag and sets the name. It picks
 * the icon by matching module_sign against a fixed set of signs and attaches a click handler to
 * the whole cell layout. The list is the caller's object, and this class only reads it.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.MenuListBean;

import java.util.ArrayList;
import java.util.List;

public class UserMoreAdapter2 extends BaseAdapter {

    private Context context;
    private List<MenuListBean.ArrayBean.ListBean> beanArrayList = new ArrayList<>();
    /**
     * Holds the holder of the cell bound last. It is reassigned on each getView call, so it does
     * not refer to any one cell.
     */
    private ViewHolder viewHolder;
    private OnItemClickListener monItemClickListener = null;

    public UserMoreAdapter2(Context context, List<MenuListBean.ArrayBean.ListBean> arrayBeanList) {
        this.context = context;
        this.beanArrayList = arrayBeanList;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        monItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return beanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A cell is inflated, with no parent, only when no recycled view is given. The holder
            // goes into the tag so that reuse skips the view lookups.
            view = LayoutInflater.from(context).inflate(R.layout.item_user_more, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MenuListBean.ArrayBean.ListBean listBean = beanArrayList.get(position);
        // The name is set on every bind, so a recycled cell never shows the name of its previous
        // entry.
        viewHolder.tv_more.setText(listBean.getMName());
        // The sign is matched as an exact string, and a null sign throws here. A sign with no case
        // shows no icon. To add an entry, add a case with its mipmap.
        switch (listBean.getModule_sign()){
            case "100001":
                viewHolder.iv_more.setImageResource(R.mipmap.sszp_bg);
                break;
            case "100002":
                viewHolder.iv_more.setImageResource(R.mipmap.spcr_bg);
                break;
            case "100003":
                viewHolder.iv_more.setImageResource(R.mipmap.rksh_bg);
                break;
            case "100004":
                viewHolder.iv_more.setImageResource(R.mipmap.cksh_bg);
                break;
            case "100005":
                viewHolder.iv_more.setImageResource(R.mipmap.scxj_bg);
                break;
            case "110002":
                viewHolder.iv_more.setImageResource(R.mipmap.sfgl_bg);
                break;
            case "110003":
                viewHolder.iv_more.setImageResource(R.mipmap.dfgl_bg);
                break;
            case "110004":
                viewHolder.iv_more.setImageResource(R.mipmap.wybx_bg);
                break;
            case "110001":
                viewHolder.iv_more.setImageResource(R.mipmap.htgl_bg);
                break;
            case "120001":
                viewHolder.iv_more.setImageResource(R.mipmap.bfgl_bg);
                break;
            case "120002":
                viewHolder.iv_more.setImageResource(R.mipmap.jszx_bg);
                break;
            case "100006":
                viewHolder.iv_more.setImageResource(R.mipmap.dbgl_icon);
                break;
            // The image is cleared rather than left alone, because a recycled cell would otherwise
            // keep its old icon. For example, a cell that showed sign 100001 and is rebound to an
            // unmatched sign ends up with no icon.
            default:
                viewHolder.iv_more.setImageDrawable(null);
                break;
        }

        // The lambda captures this bind's listBean, and rebinding replaces the handler, so a tap
        // reports the sign of the entry now shown. The listener field is read at tap time, not at
        // bind time.
        viewHolder.item_view.setOnClickListener(view1 -> {
            monItemClickListener.onItemClick(listBean.getModule_sign());
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.item_view)
        LinearLayout item_view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(String module_sign);
    }
}
