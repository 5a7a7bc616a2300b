/*
 * Shows a merchant's devices as a list, writing each device's id into one text view per row. Rows
 * have no click handling. The list passed to the constructor is read by position, and its size
 * sets the row count.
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
import com.example.tmapp.bean.MerchantInfoBean;

import java.util.List;

public class MDeviceAdapter extends RecyclerView.Adapter<MDeviceAdapter.ViewHolder> {
    private Context context;
    private List<MerchantInfoBean.ListBean.DeviceListBean> debtlist;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdevice_item, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView supplies positions from 0 to getItemCount()-1, so get stays within the list
        // as long as the list does not shrink without the adapter being notified.
        MerchantInfoBean.ListBean.DeviceListBean detailBean = debtlist.get(position);
        holder.deviceItemallText.setText(detailBean.getDevice_id());
    }

    @Override
    public int getItemCount() {
        return debtlist.size();
    }

    /**
     * Both text views of the mdevice_item row are looked up once, when the holder is created, so
     * binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View deviceView;
        TextView deviceItemText, deviceItemallText;

        public ViewHolder(View view) {
            super(view);
            deviceView = view;
            deviceItemText = (TextView) view.findViewById(R.id.device_item_text);
            deviceItemallText = (TextView) view.findViewById(R.id.device_itemall_text);
        }
    }

    /**
     * The list is stored by reference, so the caller's later changes to it show after a notify
     * call.
     */
    public MDeviceAdapter(Context context, List<MerchantInfoBean.ListBean.DeviceListBean> debtlist) {
        this.context = context;
        this.debtlist = debtlist;

    }
}
