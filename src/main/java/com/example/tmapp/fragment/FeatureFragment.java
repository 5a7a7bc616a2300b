/*
 * Lists the features available for a chosen market and opens the matching activity. loadData sends
 * two posts. The market-list reply fills the spinner and sets market_id, and the menu-list reply
 * fills the list view with an adapter whose item clicks go to clickMenu. Both replies arrive in
 * success and are told apart by the RequestMeth type of the event, while errors arrive in fail.
 * market_id is shared state: it is set when the spinner is filled and whenever the user picks
 * another entry, and it is passed to every activity opened from the menu.
 */
package com.example.tmapp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.Claim.ClaimActivity;
import com.example.tmapp.activity.ClodChain.OutHousActivity;
import com.example.tmapp.activity.ClodChain.WarehousActivity;
import com.example.tmapp.activity.ContractListActivity;
import com.example.tmapp.activity.ElectFeeActivity;
import com.example.tmapp.activity.Purchase.PurActivity;
import com.example.tmapp.activity.Purchase.PurPayActivity;
import com.example.tmapp.activity.Sentry.SentryActivity;
import com.example.tmapp.activity.TtFruit.InSpectionTaskActivity;
import com.example.tmapp.activity.TtFruit.LandMarkActivity;
import com.example.tmapp.activity.TtFruit.PropertyActivity;
import com.example.tmapp.activity.WaterFeeActivity;
import com.example.tmapp.adapter.UserMoreAdapter;
import com.example.tmapp.bean.MarketBean;
import com.example.tmapp.bean.MenuListBean;
import com.example.tmapp.bean.SpinnerData;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.ClickUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.SpinnerUtils;
import com.example.tmapp.utils.StatusBarUtils;
import com.example.tmapp.view.MyListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeatureFragment  extends BaseFragment implements OnRequestListener {
             private final String TAG  ="FeatureFragment";
            @BindView(R.id.list_view)
            MyListView list_view;
            @BindView(R.id.spinner_view)
            Spinner spinner_view;
            @BindView(R.id.title_layout)
            LinearLayout title_layout;
            @BindView(R.id.merchant_linearlayout)
            LinearLayout merchantLinearlayout;

            /**
             * Id of the selected market. It stays null until the market list arrives, so a menu
             * click before that passes a null market_id.
             */
            private String market_id;

            @Override
            public void initViews(View rootView) {
                // Binds the annotated fields to rootView. The request callbacks use spinner_view
                // and list_view, so they depend on this binding having been done.
                ButterKnife.bind(this, rootView);
                //自定义状态栏
                StatusBarUtils.setTransparentForImageView(getActivity(), null);
                StatusBarUtil.setStatusBarDarkTheme(getActivity(),true);

            }

            @Override
            public int  getLayout(){
                return R.layout.fragment_merchant;
            }


            /**
             * Only logs the visibility change. Nothing is reloaded when the fragment is shown
             * again.
             */
            @Override
            public void onHiddenChanged(boolean hidden) {
                super.onHiddenChanged(hidden);
                if(hidden) {
                    // 不在最前端界面显示
                    Log.e(TAG,"功能界面隐藏了界面");
                }else{
                    //重新显示到最前端
                    Log.e(TAG,"功能界面重新显示了");
                }
            }

            /**
             * Maps a menu id from the server to the activity it opens, always passing the current
             * market_id under the key "market_id". An id not listed does nothing. Example:
             * "110002" opens WaterFeeActivity with {market_id = the selected market's id}.
             */
            private void clickMenu(String menuId){
                Map<String, Serializable> map =new HashMap<>();
                map.put("market_id",market_id);
                switch (menuId) {
                    case "100002":
                        toActivity(SentryActivity.class,map,false);
                        break;
                    case "100001":
                        toActivity(ClaimActivity.class,map,false);
                        break;
                    case "110001":
                        toActivity(ContractListActivity.class,map,false);
                        break;
                    case "110004":
                        toActivity(PropertyActivity.class,map,false);
                        break;
                    case "100005":
                        toActivity(InSpectionTaskActivity.class,map,false);
                        break;
                        case "110002":
                        //缴水费
                        toActivity(WaterFeeActivity.class,map,false);
                        break;

                    case "110003":
                        //缴电费
                        toActivity(ElectFeeActivity.class,map,false);
                        break;

                    case "100003":
                        //入库管理
                        toActivity(WarehousActivity.class,map,false);
                        break;

                    case "100004":
                        //出库管理
                        toActivity(OutHousActivity.class,map,false);
                        break;

                    case "120001":
                        //订货管理
                        toActivity(PurActivity.class,map,false);
                        break;

                    case "120002":
                        //订单支付
                        toActivity(PurPayActivity.class,map,false);
                        break;

                    case "100006":
                        toActivity(LandMarkActivity.class,map,false);
                        break;
                }

            }

            @Override
            public void loadData() {
                // Both requests go out together, and their replies may come back in either order.
                // Only the menu request shows a progress dialog, which is dismissed in the
                // MENU_LIST branch or in fail.
                postSpinner();
                getMenuList();
            }

            private void getMenuList() {
                // 首页-获取市场下功能列表
                JSONObject param = new JSONObject();
                showProgressDialog(R.string.base_post_war);
                httpUtils.post("mtuser/selectMenuList", DESAllUtils.DESAll(param),
                        new Events<>(RequestMeth.MENU_LIST),
                        1, FeatureFragment.this, MenuListBean.class);
            }

            private void postSpinner() {
                JSONObject param = new JSONObject();
                httpUtils.post("merchant/selectMarketList", DESAllUtils.DESAll(param),
                        new Events<>(RequestMeth.MARKETLIST),
                        1, this, MarketBean.class);
            }

            @Override
            public void success(Events<Enum<?>> callBackEvent, String resultData) {
                // The cast holds because both requests in this class are tagged with RequestMeth
                // values. The switch has no default, so other types fall through untouched.
                switch ((RequestMeth) callBackEvent.type) {

                    case MARKETLIST:
                        // An empty market list shows a toast and returns, leaving the spinner
                        // unfilled and market_id unset.
                        MarketBean.ListBean listBean = JsonUtils.getBean(resultData, MarketBean.ListBean.class);
                        if (listBean.getArray().size()==0){
                            ToastManager.show(getActivity(),"市场列表为空");
                            return;
                        }
                        // Items are copied one by one into a JSONArray because
                        // SpinnerUtils.getSpinnerList takes a JSONArray.
                        JSONArray listData = new JSONArray();
                        for (int i = 0; i < listBean.getArray().size(); i++) {
                            listData.add(listBean.getArray().get(i));
                        }
                        initSpinner(listData);

                        break;

                    // The progress dialog from getMenuList is dismissed first, so it closes even
                    // when the array turns out to be missing.
                    case MENU_LIST:
                        dismissProgressDialog();
                        Log.e(TAG, "功能列表信息："+resultData);
                        MenuListBean menuListBean = JsonUtils.getBean(resultData, MenuListBean.class);
                        if (menuListBean.getArray() == null) {
                            ToastManager.show(getActivity(),"请求失败");
                            return;
                        }
                        // Each successful reply creates a new adapter and click listener,
                        // replacing any earlier ones on list_view.
                        final UserMoreAdapter  adapter =new UserMoreAdapter(getActivity(),menuListBean.getArray());
                        list_view.setAdapter(adapter);
                        adapter.setonItemClickListener(new UserMoreAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String menuId) {
                                // Quick repeat taps are dropped, so one tap opens only one
                                // activity.
                                if (ClickUtil.isFastClick()){
                                    return;
                                }
                                clickMenu(menuId);
                            }
                        });
                        break;

                }

            }

            private void initSpinner(JSONArray listBean) {
                List<SpinnerData> list = SpinnerUtils.getSpinnerList(listBean);
                ArrayAdapter<SpinnerData> adapter = new ArrayAdapter<SpinnerData>(getActivity(),
                        R.layout.simple_spinner_item_black,
                        list);
                spinner_view.setAdapter(adapter);
                // The first market is selected, and market_id is also read directly after it. It
                // therefore holds the first market's id without waiting for the selection
                // listener.
                spinner_view.setSelection(0, true);  //设置默认选中项
                spinner_view.setOnItemSelectedListener(new MyOnSelectedListener());
                market_id =((SpinnerData)spinner_view.getSelectedItem()).GetID();

            }

            @Override
            public void fail(Events<Enum<?>> callBackEvent, Object object) {
                // Dismisses the progress dialog whichever request failed, casts the payload to the
                // app's Error type, shows its message and passes it to toLogin.
                dismissProgressDialog();
                com.example.tmapp.http.Error result = (com.example.tmapp.http.Error) object;
                showMsg(result.getMsg());
                toLogin(result);
            }

            /**
             * Keeps market_id in step with the spinner. Each new selection replaces it with the
             * selected SpinnerData's GetID, so menu items opened afterwards carry the new market.
             */
            class MyOnSelectedListener implements AdapterView.OnItemSelectedListener {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    TextView spinnerText=(TextView)view;
                    market_id =((SpinnerData)spinner_view.getSelectedItem()).GetID();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            }
        }
