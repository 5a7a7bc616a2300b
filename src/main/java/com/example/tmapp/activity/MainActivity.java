/*
 * Runs the login screen: on start it either fetches device keys from the server, jumps straight to
 * MenuActivity when a user name is already stored, or runs an update check. getSecretKey posts an
 * RSA-encrypted device id and stores the returned user code, device code and keys in ShareManager.
 * Login needs the stored user and device codes and calls getSecretKey when they are missing;
 * getSecretKey calls Login again once keys arrive, if both input fields hold text. A successful
 * login stores the admin flag, user name and a password hash, then opens MenuActivity, while error
 * id "4000" makes it fetch the keys again. The login button stays disabled until the agreement
 * checkbox is checked.
 */
package com.example.tmapp.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.bean.GetDESBean;
import com.example.tmapp.bean.LoginBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.GetIpAndPoint;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.RSAEncrypt;
import com.example.tmapp.utils.ScreenUtils;
import com.xuexiang.xupdate.XUpdate;

import java.util.HashMap;

public class MainActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.username_edit)
    EditText usernameEdit;
    @BindView(R.id.username_layout)
    LinearLayout usernameLayout;
    @BindView(R.id.psd_text)
    TextView psdText;
    @BindView(R.id.userpassword_edit)
    EditText userpasswordEdit;
    @BindView(R.id.toggle_btn)
    ToggleButton toggleBtn;
    @BindView(R.id.userpassword_layout)
    LinearLayout userpasswordLayout;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_checkbox)
    CheckBox tongyiChk;
    @BindView(R.id.version_name)
    TextView versionName;
    private String TAG = "MainActivity";
    private String resule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        StatusBarUtil.setStutatusBar(this, true, true, getResources().getColor(R.color.white));
        // The title is chosen by comparing the configured base URL with one fixed value; any other
        // value selects the alternate title.
        if (Constants.APP_URL.equals("http://app.example/")) {
            titleView.setText(R.string.login_title);
        } else {
            titleView.setText(R.string.login_title_cs);
        }

        new GetIpAndPoint().initHttp(this,this);
        // An empty stored user code means keys were never fetched, so they are requested. When
        // keys exist, a stored user name skips the login form entirely; otherwise only the update
        // check runs. The update check is not started on the key-fetch path.
        if (ShareManager.getString(Constants.U_NO).isEmpty()) {//如果为空则获取
            getSecretKey();
        } else {//获取过了，直接跳转
            if(!ShareManager.getString(Constants.USER_NAME).isEmpty()){
                toActivity(MenuActivity.class);
            }else {
                goVersion();
            }

        }

        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//更改互动按钮的显示和状态
                if (isChecked) {
                    toggleBtn.setChecked(true);
                    //用来设置Transformationmethod的setTranformationmethod()方法
                    userpasswordEdit.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    toggleBtn.setChecked(false);
                    userpasswordEdit.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });

        versionName.setText("V" + AppUtils.getAppVersionName(this));
        // The button starts disabled and grey, and only the checkbox listener below enables it, so
        // no login is possible until the box is checked.
        loginBtn.setEnabled(false);
        loginBtn.setTextColor(Color.GRAY);
        tongyiChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loginBtn.setEnabled(isChecked);
                loginBtn.setTextColor(isChecked ? Color.WHITE : Color.GRAY);
            }
        });
    }

    /**
     * Starts an XUpdate check against Constants.APP_UPDATE_URL and leaves the result entirely to
     * the library.
     */
    private void goVersion(){
        XUpdate.newBuild(this)
                .updateUrl(Constants.APP_UPDATE_URL)
                .update();
    }

    /**
     * Encrypts the JSON {"dNo": device id} with a built-in public key and posts it as the single
     * "data" parameter. On success it stores four values, and it may continue straight into Login.
     */
    private void getSecretKey() {
        //设置参数
        String json = "{\"dNo\":\"" + AppUtils.getDeviceId() + "\"}";//获取手机设备码
        HashMap<String, String> params = new HashMap<>();
        params.put("data", RSAEncrypt.encryptByPublic(json, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkdGqJViEMm0cqfvGZKwS3bevNevmqx0G3wcNEW+fSwXMJ3wHTn5aA58GSyXo+qe7v8fioK1x77bSNYG34Q3Nv2k6hX5tyhsD9ziN6EphifiOnLkb8h/H4MsN0wPoK4vl5pqe6PEA2KF1wGng+PdkYdSPKm4Ylr+vCzu9pzVf5Ns1qO7MzXle75a9lkKSMaqfdXNkGy5Jiw3A+ILwitwqGewDPgJY+3/4LAR1Rrdwin0FiFE5+FzAn+qZcE6capFEZ2aeb7kUld+m9zrJALMZs4brqmjD6p0oBZ1/oPmKmyAxF79iesmFJLTcTXw5Ll4Fz8/Nae5ahSi02wS5jQlJnQIDAQAB"));
        httpUtils.post("login/getSecretKey", params, new Events<Enum<?>>(RequestMeth.GETRSA), 0, new OnRequestListener() {
            @Override
            public void success(Events<Enum<?>> events, String result) {
                // U_NO and D_NO being non-empty is exactly the condition Login checks before it
                // will post.
                GetDESBean.ListBean data = JsonUtils.getBean(result, GetDESBean.ListBean.class);
                ShareManager.put(Constants.U_NO, data.getUNo());//用户码
                ShareManager.put(Constants.D_NO, data.getDNo());//设备码
                ShareManager.put(Constants.SI_KEY, data.getKey());//解密密钥
                ShareManager.put(Constants.DES_KEY, data.getLock());//DES加密key
                // Resumes a login that was waiting for keys, but only when both fields hold
                // non-blank text, so the fetch done at start-up with empty fields does not trigger
                // a login.
                if (!usernameEdit.getText().toString().trim().isEmpty() && !userpasswordEdit.getText().toString().trim().isEmpty()) {
                    Login();
                }
            }

            @Override
            public void fail(Events<Enum<?>> events, Object error) {
                // The cast assumes the listener is handed an http.Error; any other type would
                // throw ClassCastException.
                com.example.tmapp.http.Error error1 = (com.example.tmapp.http.Error) error;
                showMsg(error1.getMsg());
            }
        }, GetDESBean.ListBean.class);

    }

    /**
     * The trimmed fields are captured as finals so the success callback saves the same values that
     * were sent; for example, "  bob " is sent and stored as "bob".
     */
    private void Login() {
        final String username = usernameEdit.getText().toString().trim();
        final String userPassword = userpasswordEdit.getText().toString().trim();

        // Without both codes no login request is made; getSecretKey is called instead and
        // re-enters Login when the fields are filled.
        if (!ShareManager.getString(Constants.U_NO).isEmpty() && !ShareManager.getString(Constants.D_NO).isEmpty()) {
            if (username.isEmpty() || userPassword.isEmpty()) {
                Toast.makeText(this, "请填写账号或密码", Toast.LENGTH_SHORT).show();
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account", username);
            jsonObject.put("password", userPassword);
            jsonObject.put("type", 0 + "");
            // This progress dialog is dismissed in both the success and the fail callbacks.
            showProgressDialog(R.string.login_post);
            // DESAllUtils.DESAll turns the JSON object into the request parameters.
            httpUtils.post("login/login_v2", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.LOGIN), 1, new OnRequestListener() {
                @Override
                public void success(Events<Enum<?>> events, String result) {
                    LoginBean loginBean = JsonUtils.getBean(result, LoginBean.class);
                    dismissProgressDialog();
                    // Only an isAdmin of exactly "1" marks the user as admin; any other value
                    // stores false, and a null value would throw here.
                    if (loginBean.getIsAdmin().equals("1")) {//1管理员
                        ShareManager.put(Constants.USER_ADMIN, true);
                    } else {
                        ShareManager.put(Constants.USER_ADMIN, false);
                    }
                    ShareManager.put(Constants.USER_NAME, username);//保存用户名
                    // Stores the AppUtils.passwordHash result for the user name and password pair,
                    // not the typed password.
                    ShareManager.put(Constants.USER_PASSWORD, AppUtils.passwordHash(username, userPassword));//保存密码摘要
                    toActivity(MenuActivity.class);
                }

                @Override
                public void fail(Events<Enum<?>> events, Object error) {
                    dismissProgressDialog();
                    com.example.tmapp.http.Error error1 = (com.example.tmapp.http.Error) error;
                    // Error id "4000" refetches the keys instead of showing a message; when both
                    // fields are filled, that fetch calls Login again.
                    if (error1.getId().equals("4000")) {
                        getSecretKey();
                    } else {
                        showMsg(error1.getMsg());
                    }
                }
            }, LoginBean.class);
        } else {
            getSecretKey();
        }
    }

    /**
     * One handler serves three views. Their debounced click listeners are attached in
     * MainActivity_ViewBinding.
     */
    @OnClick({R.id.login_btn, R.id.login_xieyi_btn, R.id.login_yinsi_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn://登录
                Login();
                break;
            case R.id.login_xieyi_btn://协议
                showXY("http://company.example/marketInfo.html");
                break;
            case R.id.login_yinsi_btn://隐私权政策
                showXY("http://company.example/privacyPolicyMgr.html");
                break;
        }
    }

    /**
     * Inflates a dialog holding a WebView and a close icon, loads the given url with caching off,
     * shows the dialog, and then styles and sizes its window.
     */
    private void showXY(String url){//webview加载协议
        View view = LayoutInflater.from(this).inflate(R.layout.xy_layout_dialog, null, false);
        final AlertDialog   dialogMajor = new AlertDialog.Builder(this).setView(view).create();
        WebView webView = view.findViewById(R.id.web_view);
        ImageView closeImgView= view.findViewById(R.id.close_imgview);

        // 设置不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);
        closeImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMajor.dismiss();
            }
        });
        // The transparent background and size are applied to the dialog's window after show().
        dialogMajor.show();
        dialogMajor.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        dialogMajor.getWindow();
        dialogMajor.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = dialogMajor.getWindow().getAttributes();
        // Integer division runs first, giving about 80% of the screen: a width of 1080 gives 108 *
        // 8 = 864, and 1085 also gives 864 because the remainder is dropped.
        attr.width = ScreenUtils.getScreenWidth(this) / 10 * 8;
        attr.height = ScreenUtils.getScreenHeight(this) / 10 * 8;
        attr.gravity = Gravity.CENTER;
        // With centre gravity, y shifts the dialog 100 pixels off the vertical centre.
        attr.y = 100;
        dialogMajor.getWindow().setAttributes(attr);

    }

    /**
     * Passes every key straight to the base class, so key handling is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
