/*
 * Shows a web page in a WebView with DOM storage and JavaScript enabled, under a privacy policy
 * title. A WebViewClient keeps links that start with one fixed https prefix inside the view and
 * sends every other link to an external app through ACTION_VIEW. Both the back arrow and the
 * system Back key end with finishActivity.
 */
package com.example.tmapp.activity.SelfInfo;

import android.content.Intent;
import android.net.Uri;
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

import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.statusbar.StatusBarUtil;

public class YsxyActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout backImg;

    @BindView(R.id.content_text)
    TextView contentText;

    /**
     * Not annotated for binding, so it stays null until initView assigns it with findViewById.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysxy);
        ButterKnife.bind(this);

        StatusBarUtil.setStutatusBar(this, true, false, this.getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("隐私政策");
        initView();
    }

    private void initView(){
        // Must be found before any settings below are applied.
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // MIXED_CONTENT_NEVER_ALLOW only exists from Lollipop on, hence the version check. It
        // stops an https page from loading http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);//设置WebView是否自动加载图片
        webView.setWebChromeClient(new WebChromeClient());//监听网页进度变化及JavaScript的alert、prompt、confirm等
        //拦截加载的 URL：本站 https 页面在此打开，其他交给浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A plain string-prefix test: only URLs beginning with exactly this text stay in
                // the view.
                if (url.startsWith("https://vendor.example/")) {
                    view.loadUrl(url);
                } else {
                    // Every non-matching URL, of any scheme, is handed to whichever app handles
                    // ACTION_VIEW.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Returning true in both branches means the WebView never loads a link on its own.
                // Matching links load only through the explicit loadUrl above.
                return true;
            }
        });

        //定义加载的资源链接
        webView.loadUrl("https://vendor.example/marketInfo.html");

    }

    /**
     * The lowercase name does not matter, because the OnClick annotation does the routing.
     */
    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (view.getId() == R.id.back_img) {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finishActivity after the default Back handling.
        super.onBackPressed();
        finishActivity();
    }
}
