/*
 * Checks that the user agreement and privacy policy can be reached from the login screen's dialogs
 * and from the pages under "我的", and that the policy page keeps its own https site. The dialog
 * helper clicks a login button, closes the AlertDialog that opens, and returns the URL its WebView
 * last loaded. The page helper taps a menu row and returns the opened page's title and loaded URL,
 * joined by a space. The tests compare those strings with assertEquals.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.SelfInfo.YHActivity;
import com.example.tmapp.activity.SelfInfo.YSActivity;
import com.example.tmapp.activity.SelfInfo.YsxyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AgreementTest extends SignedInTest {

    /** 登录页点按钮：弹出的对话框里 WebView 加载的地址（之后点关闭） */
    private static String dialog(Activity login, int button) {
        click(login.findViewById(button));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The close button must actually hide the dialog. The URL is read only after that, through
        // the same dialog object, so the check also covers a dismissed dialog.
        click(dialog.findViewById(R.id.close_imgview));
        assertFalse(dialog.isShowing());
        return shadowOf((WebView) dialog.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** “我的”里点一项：打开的页面的标题和 WebView 加载的地址 */
    private static String page(MenuActivity menu, int item, Class<? extends Activity> cls) {
        click(menu.findViewById(item));
        Activity page = next(menu, cls);
        return ((TextView) page.findViewById(R.id.content_text)).getText() + " "
                + shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void loginDialogsAndMeTabShowBoth() {
        registerDevice();
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("http://company.example/marketInfo.html", dialog(login, R.id.login_xieyi_btn));
        assertEquals("http://company.example/privacyPolicyMgr.html", dialog(login, R.id.login_yinsi_btn));

        MenuActivity menu = openSelf("admin");
        assertEquals("用户协议 http://vendor.example/marketInfo.html", page(menu, R.id.yhxy_layout, YHActivity.class));
        // Two menu rows, ysxy_layout and ys_layout, both open YSActivity with the same title and
        // URL, so one expected string serves both.
        String policy = "隐私政策 http://vendor.example/privacyPolicyMgr.html";
        assertEquals(policy, page(menu, R.id.ysxy_layout, YSActivity.class));
        assertEquals(policy, page(menu, R.id.ys_layout, YSActivity.class));
    }

    @Test
    public void policyPageStaysOnItsSecureSiteAndSendsOtherLinksToTheBrowser() {
        YsxyActivity page = Robolectric.buildActivity(YsxyActivity.class).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://vendor.example/marketInfo.html", shadowOf(web).getLastLoadedUrl());
        // Mixed content is set to never allow, so the https page cannot load http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // The WebViewClient is handed a link to a foreign http site. The last loaded URL must stay
        // the policy page, and the link must instead start a new activity whose data string is
        // that link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/ad.html");
        assertEquals("https://vendor.example/marketInfo.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("http://other.example/ad.html", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
