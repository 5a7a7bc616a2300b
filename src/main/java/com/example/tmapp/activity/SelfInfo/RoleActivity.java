/*
 * Lets the user pick a market and then assign a role within the module named by the launching
 * intent. On start it fetches the markets. Choosing one highlights it, stores its id and queries
 * that market's roles. Tapping a role posts a save request, and a successful save reloads the
 * roles. All three requests report back through OnRequestListener, where success tells them apart
 * by their RequestMeth tag and refills the lists the adapters show.
 */
package com.example.tmapp.activity.SelfInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.MarketAdapter;
import com.example.tmapp.adapter.RoleAdapter;
import com.example.tmapp.bean.DefuleBean;
import com.example.tmapp.bean.MarketBean;
import com.example.tmapp.bean.MerchantBean;
import com.example.tmapp.bean.RoleBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.ClickUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class RoleActivity extends BaseActivity implements OnRequestListener {
    private static final String TAG = "RoleActivity";

    @BindView(R.id.back_img)

    LinearLayout backImg;

    @BindView(R.id.content_text)
    TextView contentText;

    @BindView(R.id.marketList)
    RecyclerView marketList;

    @BindView(R.id.usersList)
    RecyclerView usersList;

    @BindView(R.id.ok_btn)
    Button okBtn;

    /**
     * Owned by this activity and handed to marketAdapter at construction. It is cleared and
     * refilled in place so the adapter keeps reading the same list object.
     */
    private List<MarketBean.ListBean.ArrayBean> marketlist = new ArrayList<>();
    private MarketAdapter marketAdapter;


    /**
     * Shared with roleAdapter the same way marketlist is shared with marketAdapter.
     */
    private List<RoleBean.DataBean> rolelist = new ArrayList<>();
    private RoleAdapter roleAdapter;

    /**
     * Stays null until a market row is tapped. It is then sent with every role query and stays in
     * use after a save.
     */
    private String marketId;
    /**
     * Read once in initView and sent with both the role query and the save. getStringExtra gives
     * null when the extra is absent.
     */
    private String moduleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role);

        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true,false, this.getResources().getColor(R.color.blue));
        initView();
    }

    private void initView(){
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("分配角色");
        moduleId = getIntent().getStringExtra("moduleId");
        marketList.setLayoutManager(new LinearLayoutManager(RoleActivity.this));
        // Shows roles four to a row.
        usersList.setLayoutManager(new GridLayoutManager(RoleActivity.this,4));
        marketAdapter = new MarketAdapter( RoleActivity.this,marketlist);
        roleAdapter = new RoleAdapter( RoleActivity.this,rolelist);
        marketList.setAdapter(marketAdapter);
        usersList.setAdapter(roleAdapter);
        marketAdapter.setOnItemsClickListener(new MarketAdapter.onItemsListener() {
            @Override
            public void onItemClick(int pos) {
                // The id is stored before getUsersList because that method reads marketId. The
                // selection is set before notifyDataSetChanged so the redraw shows the new
                // highlight.
                marketAdapter.setPosition(pos);
                marketId = marketlist.get(pos).getMarket_id();
                getUsersList();
                marketAdapter.notifyDataSetChanged();
            }
        });
        roleAdapter.setOnItemsClickListener(new RoleAdapter.onItemsListener() {
            @Override
            public void onItemClick(int pos) {
                // Sends the tapped role's id alone as roleIds, so each tap saves one role.
                commint(rolelist.get(pos).getRoleId());
            }
        });
        okBtn.setOnClickListener((View v)->{
            // If isFastClick returns true, the tap is ignored and the screen stays open.
            if (ClickUtil.isFastClick()) {
                return;
            }
            finishActivity();
        });
        // Runs after both adapters are attached, so the response can notify marketAdapter.
        getMarketList();
    }


    /**
     * Shows a progress dialog that only the saveRole branches of success or fail dismiss.
     */
    private void commint(String roleid){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("moduleId",moduleId);
        jsonObject.put("roleIds",roleid);
        showProgressDialog(R.string.base_post_war);
        // The request goes to the "coldChain/api" endpoint, with the path passed to DESAllClod
        // together with the JSON. The result is parsed in success by JsonUtils, not as the
        // MerchantBean class passed here.
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(jsonObject,"/repertoryCheck/saveRole"),
                new Events<>(RequestMeth.saveRole), 1, this, MerchantBean.class);
    }

    private void getMarketList(){
        JSONObject jsonObject = new JSONObject();
        // Sends an empty JSON object, so the market list does not depend on moduleId or marketId.
        httpUtils.post("merchant/selectMarketList", DESAllUtils.DESAll(jsonObject),
                new Events<>(RequestMeth.MARKETLIST), 1, this, MarketBean.class);
    }

    /**
     * Called after a market is tapped and again after a successful save. It sends whatever
     * moduleId and marketId hold at that moment.
     */
    private void getUsersList(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("moduleId",moduleId);
        jsonObject.put("marketId",marketId);
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(jsonObject,"/repertoryCheck/queryRole"),
                new Events<>(RequestMeth.queryRole), 1, this, MerchantBean.class);
    }



    @OnClick({R.id.back_img})
    public void OnClick(View view) {
        if (view.getId() == R.id.back_img) {
            finishActivity();
        }
    }

    @Override
    public void success(Events<Enum<?>> type, String result) {
        DefuleBean defuleBean;
        // Each case matches the Events tag its request was posted with. Responses of any other tag
        // fall through without effect.
        switch ((RequestMeth) type.type) {
            case MARKETLIST:
                MarketBean.ListBean listBean = JsonUtils.getBean(result,MarketBean.ListBean.class);
                marketlist.clear();
                // Copies the elements one by one into the shared list. An empty array leaves the
                // market list blank.
                for (int i = 0; i < listBean.getArray().size(); i++) {
                    marketlist.add(listBean.getArray().get(i));
                }
                marketAdapter.notifyDataSetChanged();
                break;
            case queryRole:
                RoleBean roleBean = JsonUtils.getBean(result,RoleBean.class);
                rolelist.clear();
                for (int i = 0; i < roleBean.getData().size(); i++) {
                    rolelist.add(roleBean.getData().get(i));
                }
                roleAdapter.notifyDataSetChanged();
                break;
            case saveRole:
                // Dismissed before parsing so the dialog closes whichever branch follows.
                dismissProgressDialog();
                defuleBean = JsonUtils.getBean(result,DefuleBean.class);

                // A code of 0 shows the success message and re-queries the roles so the grid
                // reflects the save. Any other code shows the server's msg instead.
                if (defuleBean.getCode() == 0) {
                    showMsg(defuleBean.getData().getSuccessMsg());
                    getUsersList();
                }else{
                    showMsg(defuleBean.getMsg());
                }

                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> type, Object msg) {
        // Only save failures are reported. A failed market or role query shows nothing and leaves
        // the lists as they were. msg is cast to the app's http Error type to read its text.
        if (type.type == RequestMeth.saveRole) {
            dismissProgressDialog();
            showMsg(((com.example.tmapp.http.Error) msg).getMsg());
        }
    }
}
