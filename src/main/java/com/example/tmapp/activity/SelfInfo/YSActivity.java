/*
 * Shows the privacy policy page in a WebView with caching turned off, under a blue status bar and
 * title. The back arrow closes the screen through finishActivity.
 */
package com.example.tmapp.activity.SelfInfo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.statusbar.StatusBarUtil;

public class YSActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout backImg;

    @BindView(R.id.content_text)
    TextView contentText;

    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysxy);
        // Binds the view fields before initView reads contentText and web_view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        StatusBarUtil.setStutatusBar(this, true, false, this.getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("隐私政策");
        // LOAD_NO_CACHE forces a network fetch on every load instead of reusing a stored copy.
        web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.loadUrl("http://vendor.example/privacyPolicyMgr.html");

    }


    @OnClick({R.id.back_img})
    public void OnClick(View view) {
        // Only back_img is bound to this handler.
        if (view.getId() == R.id.back_img) {
            finishActivity();
        }
    }
}
