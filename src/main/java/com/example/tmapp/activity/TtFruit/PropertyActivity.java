/*
 * Hosts three repair-order fragments for one market in a single container and switches between
 * them through three tabs. Each fragment is created on first use with market_id, added once, and
 * then only hidden or shown, so its state is kept across tab switches. After a restore, onCreate
 * takes up the fragments the manager already holds and hides them, and then shows the first tab.
 */
package com.example.tmapp.activity.TtFruit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.fragment.ProItsFragment;
import com.example.tmapp.fragment.ProNoFragment;
import com.example.tmapp.fragment.ProOkFragment;
import com.example.tmapp.statusbar.StatusBarUtil;

/**
 * 报修订单
 */
public class PropertyActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    /**
     * The visible fragment; showFragment hides it before showing another one.
     */
    private Fragment currentFragment;
    private String market_id;
    private ProNoFragment proNoFragment;
    private ProItsFragment proItsFragment;
    private ProOkFragment proOkFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("报修订单");
        market_id = getIntent().getStringExtra("market_id");
        // After a restore the manager brings back the old fragments by itself; reusing them here
        // keeps setitem from creating second copies in flContent.
        if (savedInstanceState != null) {
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof ProNoFragment) {
                    proNoFragment = (ProNoFragment) f;
                } else if (f instanceof ProItsFragment) {
                    proItsFragment = (ProItsFragment) f;
                } else if (f instanceof ProOkFragment) {
                    proOkFragment = (ProOkFragment) f;
                } else {
                    continue;
                }
                // Hidden so that only setitem decides what is visible; other fragments are skipped
                // by the continue.
                transaction.hide(f);
            }
            transaction.commit();
        }
        // Always opens on the first tab, even after a restore.
        setitem(0);
    }

    @OnClick({R.id.back_img, R.id.pro_no, R.id.pro_its, R.id.pro_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.pro_no:
                setitem(0);
                break;
            case R.id.pro_its:
                setitem(1);
                break;
            case R.id.pro_ok:
                setitem(2);
                break;
        }
    }

    /**
     * check 0, 1 or 2 picks a tab; any other value does nothing.
     */
    private void setitem(int check) {
        switch (check) {
            case 0://未受理
                if (proNoFragment == null) {
                    proNoFragment = ProNoFragment.newInstance(market_id);
                }
                addFragment(proNoFragment);
                showFragment(proNoFragment);
                break;
            case 1://已受理
                if (proItsFragment == null) {
                    proItsFragment = ProItsFragment.newInstance(market_id);
                }
                addFragment(proItsFragment);
                showFragment(proItsFragment);
                break;
            case 2://已完成
                if (proOkFragment == null) {
                    proOkFragment = ProOkFragment.newInstance(market_id);
                }
                addFragment(proOkFragment);
                showFragment(proOkFragment);
                break;
        }
    }

    /**
     * Fragment 添加至 Activity
     * （加载视图）
     */
    private void addFragment(Fragment fragment) {
        // The isAdded check keeps a fragment from being added twice, which FragmentManager
        // rejects; restored fragments are already added.
        if (!fragment.isAdded())
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.flContent, fragment)
                    .commit();
    }

    /**
     * Fragment 显示
     */
    private void showFragment(Fragment fragment) {
        // The previous fragment is hidden only when it differs, so tapping the current tab again
        // only shows it.
        if (currentFragment != null && fragment != currentFragment)
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        // Each change is its own transaction; commits are queued and run in the order they were
        // made.
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
        currentFragment = fragment;
    }
}
