/*
 * Shows the signed-in user's profile page and routes its menu rows. getLayout names the layout,
 * initViews binds the views, and loadData asks the server for the user's info. success stores that
 * info in userbean, then sets the displayed name and the visibility of two rows. OnClick opens
 * another screen or a confirm dialog for each tapped row. Every request passes this fragment as
 * the listener, so each result comes back to success or fail, which branch on the RequestMeth
 * value carried by the Events object. userbean is the only state shared between the request
 * callbacks and the click handler.
 */
package com.example.tmapp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.SelfInfo.ChangPswActivity;
import com.example.tmapp.activity.SelfInfo.DebtActivity;
import com.example.tmapp.activity.SelfInfo.FkActivity;
import com.example.tmapp.activity.SelfInfo.GroupActivity;
import com.example.tmapp.activity.SelfInfo.SelfInfoActivity;
import com.example.tmapp.activity.SelfInfo.YHActivity;
import com.example.tmapp.activity.SelfInfo.YSActivity;
import com.example.tmapp.bean.UserInfo;
import com.example.tmapp.dialog.CustomAlertDialog;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.StatusBarUtils;
import com.example.tmapp.view.RoundedImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
public class SelfFragment extends BaseFragment implements OnRequestListener {
    /**
     * Tag for every Log.e call in this class.
     */
    private String TAG = "SelfFragment";

    @BindView(R.id.self_head)
    RoundedImageView selfHead;
    @BindView(R.id.self_right_text)
    TextView selfRightText;
    @BindView(R.id.self_layout)
    RelativeLayout selfLayout;
    @BindView(R.id.password_layout)
    RelativeLayout passwordLayout;
    @BindView(R.id.account_layout)
    RelativeLayout accountLayout;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.group_layout)
    RelativeLayout groupLayout;
    @BindView(R.id.usr_del_layout)
    RelativeLayout usrDelLayout;
    @BindView(R.id.exit_layout)
    RelativeLayout exitLayout;
    @BindView(R.id.back_layout)
    RelativeLayout back_layout;
    @BindView(R.id.ys_layout)
    RelativeLayout ys_layout;
    @BindView(R.id.yhxy_layout)
    RelativeLayout yhxy_layout;
    @BindView(R.id.ysxy_layout)
    RelativeLayout ysxy_layout;

    /**
     * Set only by a successful USER_INFO response and null until then, so before that the profile
     * row ignores taps.
     */
    private UserInfo.ListBean userbean;

    @Override
    public int getLayout() {
        return R.layout.fragment_self;
    }

    @Override
    public void initViews(View view) {
        // Must run before any bound field is read, because it assigns the @BindView fields and
        // attaches the @OnClick handler to the listed rows.
        ButterKnife.bind(this, view);
        StatusBarUtils.setTransparentForImageView(getActivity(), null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e(TAG, "我的界面隐藏了界面");
        } else {
            Log.e(TAG, "我的界面重新显示了");
        }

    }

    @OnClick({R.id.self_layout, R.id.password_layout, R.id.account_layout, R.id.group_layout, R.id.usr_del_layout, R.id.exit_layout,
            R.id.back_layout, R.id.ys_layout, R.id.ysxy_layout, R.id.yhxy_layout})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.self_layout:
                // Five profile fields are copied into the map under fixed keys for
                // SelfInfoActivity; if userbean is still null, no screen is opened.
                Map<String, Serializable> map = new HashMap<>();
                if (userbean != null) {
                    map.put("roles", userbean.getRoles());
                    map.put("name", userbean.getName());
                    map.put("mobile", userbean.getMobile());
                    map.put("account", userbean.getAccount());
                    map.put("account2", userbean.getAccount2());
                    toActivity(SelfInfoActivity.class, map, false);
                }
                break;
            case R.id.password_layout:
                toActivity(ChangPswActivity.class);
                break;
            case R.id.account_layout:
                toActivity(DebtActivity.class);
                break;
            case R.id.group_layout:
                toActivity(GroupActivity.class);
                break;
            case R.id.usr_del_layout:
                usrDelFun();
                break;
            case R.id.exit_layout:
                exitFun();
                break;
            case R.id.back_layout:
                toActivity(FkActivity.class);
                break;
            case R.id.yhxy_layout:
                toActivity(YHActivity.class);
                break;
            case R.id.ysxy_layout:
                toActivity(YSActivity.class);
                break;
            case R.id.ys_layout:
                toActivity(YSActivity.class);
                break;
        }
    }

    /**
     * Sets the title, text and both listeners again on the shared alertDialogBuilder each time it
     * is used. Cancel only closes the dialog. Confirm shows a progress dialog and posts an empty
     * JSON object, run through DESAllUtils.DESAll, to login/loginOut with the LOGINOUT tag, so its
     * result reaches the LOGINOUT branch of success.
     */
    private void exitFun() {
        alertDialogBuilder.setTitleStr("温馨提示");
        alertDialogBuilder.setContentStr("您确定要退出应用吗？");
        alertDialogBuilder.setBtnClickListener(new CustomAlertDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                alertDialogBuilder.dismiss();
            }
        }, new CustomAlertDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                JSONObject json = new JSONObject();
                showProgressDialog(R.string.base_post_war);
                httpUtils.post("login/loginOut", DESAllUtils.DESAll(json), new Events<Enum<?>>(RequestMeth.LOGINOUT), 1, SelfFragment.this, UserInfo.class);
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Uses the same shared builder as exitFun, so whichever method ran last decides which
     * listeners the dialog holds.
     */
    private void usrDelFun() {
        alertDialogBuilder.setTitleStr("温馨提示");
        alertDialogBuilder.setContentStr("删除账户后，所有信息将会被删除。您确定要执行吗？");
        alertDialogBuilder.setBtnClickListener(new CustomAlertDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                alertDialogBuilder.dismiss();
            }
        }, new CustomAlertDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                JSONObject json = new JSONObject();
                showProgressDialog(R.string.base_post_war);
                httpUtils.post("login/loginOut", DESAllUtils.DESAll(json), new Events<Enum<?>>(RequestMeth.LOGINOUT), 1, SelfFragment.this, UserInfo.class);
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void loadData() {
        selfHead.setBackgroundResource(R.mipmap.head_bg);
        showProgressDialog(R.string.base_post_war);

        JSONObject json = new JSONObject();
        httpUtils.post("mtuser/selectMyInfo", DESAllUtils.DESAll(json), new Events<Enum<?>>(RequestMeth.USER_INFO), 1, this, UserInfo.class);
    }

    @Override
    public void success(Events<Enum<?>> events, String json) {
        dismissProgressDialog();
        switch ((RequestMeth) events.type) {
            case USER_INFO:
                Log.e(TAG, "个人信息：" + json);
                userbean = JsonUtils.getBean(json, UserInfo.ListBean.class);
                selfRightText.setText(userbean.getName());
                // A nonzero parent id hides the account and group rows, and zero shows them. For
                // example, a parent id of 5 sets both rows to GONE, and 0 sets both to VISIBLE.
                // Both branches set the visibility, so the rows are correct again after a later
                // reload.
                if(userbean.getParent_id() != 0){
                    accountLayout.setVisibility(View.GONE);
                    groupLayout.setVisibility(View.GONE);
                }else{
                    accountLayout.setVisibility(View.VISIBLE);
                    groupLayout.setVisibility(View.VISIBLE);
                }
                break;
            case LOGINOUT:
                // After logout it passes toLogin a fixed Error with code "4000" and an empty
                // message.
                toLogin(new Error("4000", ""));
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object error) {
        dismissProgressDialog();
        Error errorBean = (Error) error;
        showMsg(errorBean.getMsg());
        toLogin(errorBean);
    }

}
