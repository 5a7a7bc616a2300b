/*
 * Shows one web page in a WebView, chosen from the id and type extras. Types 0 and 1 load merchant
 * pages keyed by id, and type 2 loads a page whose path holds the id and whose query carries
 * merchant_type. The title shows a fixed text, and the back view or back key closes the screen.
 */
package com.example.tmapp.activity.Claim;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.statusbar.StatusBarUtil;

public class WebViewActivity extends BaseActivity {
    private String TAG = "WebViewActivity";

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("详情");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        // String.valueOf turns a missing extra into the text null. A missing id then puts null
        // into the URL, and a missing type loads nothing.
        String id = String.valueOf(intent.getSerializableExtra("id"));
        String type = String.valueOf(intent.getSerializableExtra("type"));

        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);

        webView.getSettings().setBlockNetworkImage(false);
        // JavaScript, DOM storage and automatic image loading are all enabled for the loaded
        // pages.
        webView.getSettings().setJavaScriptEnabled(true);     //设置运行 JS脚本
        //支持通过JS打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        /**解决https和http混合的问题*/
            //Android 5.0(API 21)以上默认不支持Mixed Content
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        webSettings.setBlockNetworkImage(false);
        //webview加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Every link is loaded in this same WebView, and returning true keeps the system from
        // handling it elsewhere.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Any type other than 0, 1 or 2 leaves the view blank.
        if (type.equals("0")) {
            String url = Constants.AOS_URL + "/weixin/gzh/consumer/merchantPhoneInfo.jhtml?mid=" + id;
            webView.loadUrl(url);
        } else if (type.equals("1")) {
            String url = Constants.AOS_URL + "/weixin/gzh/consumer/productChoujianDetail.jhtml?merchant_id=" + id;
            webView.loadUrl(url);
        } else if (type.equals("2")) {
            String merchantType = String.valueOf(intent.getSerializableExtra("merchant_type"));
            // Puts the id into the path. For example, id 15 with merchant type 3 gives
            // /zhuisuinfo/15.jhtml?m_type=3 after the base and fixed path.
            String url = Constants.AOS_URL + "/weixin/gzh/consumer/zhuisuinfo/" + id+".jhtml?m_type="+merchantType;
            webView.loadUrl(url);
        }
    }

    /**
     * Only the back view is bound to a click here.
     */
    @OnClick(R.id.back_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finishActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();//返回上一界面
    }
}
