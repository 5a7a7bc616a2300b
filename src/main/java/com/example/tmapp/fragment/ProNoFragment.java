/*
 * Shows a paged list of repair orders with order state "0" for one market, and lets the user
 * accept an order by tapping it. Pull-to-refresh and load-more change pageNum and call getData,
 * which posts the query. On success the reply replaces or extends the shared list that the adapter
 * displays. An accept request goes through orderReceive, and when it succeeds the first page is
 * loaded again. Both kinds of request report back to this fragment through success and fail.
 */
package com.example.tmapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.adapter.ProNoAdapter;
import com.example.tmapp.bean.ContractlisBean;
import com.example.tmapp.bean.ProNoBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProNoFragment extends BaseFragment implements OnRequestListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ProNoAdapter ada;
    /**
     * Page that getData asks for next. A value of 1 makes the reply replace the list, and fail
     * steps it back after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String market_id = "";
    /**
     * Rows shown by the adapter. success clears them for page 1 and appends to them for later
     * pages.
     */
    private List<ProNoBean.RowsBean> list = new ArrayList<>();

    /**
     * Stores marketId in the arguments under "market_id", where initViews reads it back, so the
     * value survives fragment re-creation.
     */
    public static ProNoFragment newInstance(String marketId) {
        Bundle bundle = new Bundle();
        bundle.putString("market_id", marketId);
        ProNoFragment fragment = new ProNoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this line throws a NullPointerException.
        market_id = getArguments().getString("market_id");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        ada = new ProNoAdapter(mContext, list);
        recyclerView.setAdapter(ada);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshFruits();
                // The refresh indicator is closed right after the request is posted, not when the
                // reply arrives.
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
        ada.setonItemClickListener(new ProNoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                // The adapter reports the tapped order's id, and that id is sent as the order to
                // accept.
                orderReceive(id);
            }
        });
    }

    private void orderReceive(int id) {
        JSONObject object = new JSONObject();
        object.put("id", id);
        // The dialog opened here is closed by dismissProgressDialog in success or fail.
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("patrol/orderReceiving", DESAllUtils.DESAll(object), new Events<>(RequestMeth.orderReceiving), 1, this, ContractlisBean.class);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pro_no;
    }

    private void loadFruits() {
        // Example: with pages 1 and 2 shown, pageNum becomes 3 and the reply is appended. If that
        // request fails, fail restores pageNum to 2.
        pageNum++;
        getData();
    }

    private void RefreshFruits() {
        // Resetting to 1 makes success clear the list before it adds the reply.
        pageNum = 1;
        getData();
    }

    private void getData() {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        object.put("marketId", market_id);//未接单工单
        // State "0" selects the orders this screen lists; ProOkFragment asks with "3".
        object.put("orderState", "0");
        // The JSON body goes through DESAllUtils.DESAll before it is posted. The Events tag lets
        // success and fail tell this reply apart from an accept reply.
        httpUtils.post("patrol/repairsOrderList", DESAllUtils.DESAll(object), new Events<>(RequestMeth.repairsOrderList), 1, this, ContractlisBean.class);
    }

    @Override
    public void loadData() {
        // The first load uses the current pageNum, which starts at 1.
        getData();
    }

    @Override
    public void success(Events<Enum<?>> type, String result) {
        dismissProgressDialog();
        // Dispatches on the request tag that was set when each post was made.
        switch ((RequestMeth) type.type) {
            case repairsOrderList:

                Log.e("ProNoFragment", "查询报修订单列表0:" + result);
                ProNoBean bean = JsonUtils.getBean(result, ProNoBean.class);
                // pageNum is checked when the reply arrives, so a refresh that has reset it to 1
                // clears the old rows before this reply is added.
                if (pageNum == 1)
                    list.clear();
                list.addAll(bean.getRows());
                ada.notifyDataSetChanged();
                break;
            case orderReceiving:
                showMsg("接单成功");
                // Reloads page 1, so the list is fetched again after the accept.
                RefreshFruits();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> type, Object error) {
        dismissProgressDialog();
        // Only a failed list request undoes the increment from loadFruits. Page 1 stays at 1, and
        // a failed accept leaves pageNum unchanged.
        if (type.type == RequestMeth.repairsOrderList && pageNum > 1)
            pageNum--;
        // The error must be this package's Error type, or the cast throws ClassCastException. The
        // same object also goes to toLogin.
        com.example.tmapp.http.Error error1 = (com.example.tmapp.http.Error) error;
        showMsg(error1.getMsg());
        toLogin(error1);

    }

}
