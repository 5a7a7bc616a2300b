/*
 * Lists order line items for a ListView-style adapter, showing product name, weight in kilograms,
 * unit price and amount, and reports taps on each row's button by index. getView reuses
 * convertView when one is given and recovers its holder from the view tag. Numbers are formatted
 * through getDouble, which cuts them to a fixed count of decimals.
 */
package com.example.tmapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.bean.OrderinfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderinfoAdapter extends BaseAdapter {
    private Context context;
    private List<OrderinfoBean.ListBean.ArrayBean> debtlist = new ArrayList<>();
    /**
     * This holds only the holder of the row being built in the current getView call, and each call
     * overwrites it.
     */
    private ViewHolder viewHolder;

    public OrderinfoAdapter(Context context, List<OrderinfoBean.ListBean.ArrayBean> debtlist) {
        this.context = context;
        this.debtlist = debtlist;
    }

    public void setOnItemsClickListener(onItemsListener mOnItemsListener) {
        this.mOnItemsListener = mOnItemsListener;
    }

    private OrderinfoAdapter.onItemsListener mOnItemsListener;

    public interface onItemsListener {
        void onItemClick(int position);
    }

    @Override
    public int getCount() {
        return debtlist.size();
    }

    @Override
    public Object getItem(int position) {
        return debtlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderinfoBean.ListBean.ArrayBean detailBean;

        if (convertView == null) {
            // A new row stores its holder as the tag, so the else branch can fetch it on reuse
            // without binding the views again.
            convertView = LayoutInflater.from(context).inflate(R.layout.order_info_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        detailBean = debtlist.get(position);
        viewHolder.infoName.setText(detailBean.getProductName());
        // Weight is divided by 1000 and cut to 3 decimals. For example, 1500 gives 1.5, whose
        // scale of 1 is within 3, so it is returned as is and shown as "1.5kg".
        viewHolder.infoWeigh.setText(getDouble(detailBean.getProductWeight() / 1000.0, 3) + "kg");
        // The unit price is shown without scaling and only cut to 2 decimals. The amount below is
        // divided by 100 first, so 1999 becomes "¥19.99".
        viewHolder.info_one_weigh.setText("¥" + getDouble(detailBean.getProductUnitPrice(), 2));
        viewHolder.all_weight.setText("¥" + getDouble(detailBean.getProductAmount() / 100.0, 2));
        // A new listener is set on every call, since a recycled button would otherwise report the
        // index of the row it showed before. The listener must be registered before a tap.
        viewHolder.infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemsListener.onItemClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.info_name)
        TextView infoName;
        @BindView(R.id.info_weigh)
        TextView infoWeigh;
        @BindView(R.id.info_btn)
        LinearLayout infoBtn;
        @BindView(R.id.info_one_weigh)
        TextView info_one_weigh;
        @BindView(R.id.all_weight)
        TextView all_weight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // Truncates (not rounds) to the given number of decimal places; a value with no more places
    // is returned unchanged.
    static double getDouble(double s, int num) {
        // BigDecimal.valueOf uses the double's shortest string form, so 1.5 has scale 1 and is
        // returned unchanged when num is 3.
        if (BigDecimal.valueOf(s).scale() <= num) return s;
        int multiplier = 1;
        for (int i = 0; i < num; i++) {
            multiplier *= 10;
        }
        // For s 2.34567 and num 2, multiplier is 100, 234.567 becomes 234 through the int cast,
        // and the result is 2.34. The cast truncates toward zero, so -2.345 gives -2.34.
        double returnDouble = (int) (s * multiplier) / ((double) multiplier);
        return returnDouble;
    }
}
