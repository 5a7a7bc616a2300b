/*
 * Shows a paged list of repair orders with order state "3" for one market, filtered by a time
 * range that the user picks from a drop-down. Refresh, load-more, becoming visible again and
 * choosing a new range each adjust pageNum or timeType and then call getData. On success the reply
 * replaces or extends the shared list that the adapter displays. Tapping a row opens
 * PropertyInfoActivity with that order's id. Paging and error handling work as in ProNoFragment,
 * but there is no accept action.
 */
package com.example.tmapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.TtFruit.PropertyInfoActivity;
import com.example.tmapp.adapter.CarAdapter2;
import com.example.tmapp.adapter.ProOkAdapter;
import com.example.tmapp.bean.ContractlisBean;
import com.example.tmapp.bean.ProNoBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.view.MyPopupWindow;
import com.example.tmapp.view.PopWindowHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProOkFragment extends BaseFragment implements OnRequestListener {

    @BindView(R.id.tvChangeDate)
    TextView tvChangeDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ProOkAdapter ada;
    /**
     * Popup built on first use in showDateSelection and reused afterwards.
     */
    private MyPopupWindow pp;
    private int pageNum = 1;
    private int pageSize = 10;
    private String market_id = "";
    /**
     * Sent as timeType in every list request. Only showDateSelection changes it, and only to "0",
     * "1" or "2".
     */
    private String timeType = "0";//0 本月  1 本季度   2 本年度

    private List<ProNoBean.RowsBean> list = new ArrayList<>();


    public static ProOkFragment newInstance(String marketId) {
        Bundle bundle = new Bundle();
        bundle.putString("market_id", marketId);
        ProOkFragment fragment = new ProOkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again after being hidden, page 1 is reloaded with the
        // current timeType.
        if (!hidden) {
            RefreshFruits();
        }
    }

    @Override
    public void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this line throws a NullPointerException.
        market_id = getArguments().getString("market_id");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        ada = new ProOkAdapter(mContext, list);
        recyclerView.setAdapter(ada);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshFruits();
                // Both indicators close as soon as the request is posted, not when the reply
                // arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFruits();
                refreshLayout.finishLoadMore(true);
            }
        });
        ada.setonItemClickListener(new ProOkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                HashMap<String, java.io.Serializable> map = new HashMap<>();
                // The id goes into the map as a String under "id", not as the int the adapter
                // gave.
                map.put("id", id + "");
                toActivity(PropertyInfoActivity.class, map, false);
            }
        });
        tvChangeDate.setOnClickListener(v -> showDateSelection());
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pro_ok;
    }

    private void loadFruits() {
        pageNum++;
        getData();
    }

    private void RefreshFruits() {
        pageNum = 1;
        getData();
    }

    private void getData() {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        object.put("marketId", market_id);//已完成工单
        // State "3" selects the orders this screen lists, and timeType narrows them to the chosen
        // range.
        object.put("orderState", "3");
        object.put("timeType", timeType);
        httpUtils.post("patrol/repairsOrderList", DESAllUtils.DESAll(object), new Events<>(RequestMeth.repairsOrderList), 1, this, ContractlisBean.class);
    }

    @Override
    public void loadData() {
        getData();
    }

    /**
     * Labels shown in the drop-down. The switch in showDateSelection compares against these exact
     * strings.
     */
    String[] dateItems = {"本月", "本季度", "本年度"};

    private void showDateSelection() {
        // Built only once; later calls reuse the same popup, anchored at tvChangeDate.
        if (null == pp) {
            pp = PopWindowHelp.getSingleton().getMyPopWindow(getActivity(), R.layout.dlalog_dateselector, tvChangeDate);
        }
        pp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        PopWindowHelp.getSingleton().showAsDropDown(pp, getActivity(), false);

        // A new adapter is built and attached each time the popup is shown, replacing any earlier
        // one.
        RecyclerView recyclerView = (RecyclerView) pp.getView().findViewById(R.id.text1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        CarAdapter2 adapter = new CarAdapter2(getActivity(), dateItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListeners(s -> {
            pp.dismiss();
            tvChangeDate.setText(s);
            // Maps the label to timeType and reloads from page 1. Example: "本季度" sets timeType to
            // "1" and pageNum to 1, and the reply clears the list before its rows are added. A
            // label outside dateItems only changes the text.
            switch (s) {
                case "本月":
                    timeType = "0";
                    RefreshFruits();
                    break;
                case "本季度":
                    timeType = "1";
                    RefreshFruits();
                    break;
                case "本年度":
                    timeType = "2";
                    RefreshFruits();
                    break;
            }
        });

    }

    @Override
    public void success(Events<Enum<?>> type, String result) {
        dismissProgressDialog();
        switch ((RequestMeth) type.type) {
            case repairsOrderList:
                Log.e("ProOkFragment", "查询报修订单列表3:" + result);

                ProNoBean bean = JsonUtils.getBean(result, ProNoBean.class);
                // A reply to page 1, whether from refresh, a visibility change or a range change,
                // replaces the rows; later pages are appended.
                if (pageNum == 1)
                    list.clear();
                list.addAll(bean.getRows());
                ada.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> type, Object error) {
        dismissProgressDialog();
        // Rolls back a failed load-more so the same page is requested next time. Example: if page
        // 4 fails, pageNum returns to 3, and the next load-more asks for 4 again.
        if (type.type == RequestMeth.repairsOrderList && pageNum > 1)
            pageNum--;
        // The error must be this package's Error type, or the cast throws ClassCastException.
        com.example.tmapp.http.Error error1 = (com.example.tmapp.http.Error) error;
        showMsg(error1.getMsg());
        toLogin(error1);
    }

}
