/*
 * Hosts two tabs in frame_layout, FeatureFragment and SelfFragment, and switches between them by
 * hiding one and showing or adding the other. currentFragment tracks the visible tab, and
 * showFragment() updates it after each switch.
 */
package com.example.tmapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.example.tmapp.R;
import com.example.tmapp.fragment.FeatureFragment;
import com.example.tmapp.fragment.SelfFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 登录后的主界面：左边“功能”，右边“我的”
 */
public class MenuActivity extends BaseActivity {
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.merchant_left)
    RadioButton merchantLeft;
    @BindView(R.id.merchant_right)
    RadioButton merchantRight;

    private FeatureFragment featureFragment;
    private SelfFragment selfFragment;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        // After recreation the FragmentManager already holds the restored fragments; reusing them
        // avoids adding a second copy to frame_layout.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof FeatureFragment) {
                featureFragment = (FeatureFragment) f;
            } else if (f instanceof SelfFragment) {
                selfFragment = (SelfFragment) f;
            }
        }
        if (featureFragment == null) {
            featureFragment = new FeatureFragment();
        }
        // Starting with selfFragment as current makes the first switch hide a restored
        // SelfFragment; when it is null, nothing is hidden.
        currentFragment = selfFragment;
        showFragment(featureFragment);
    }

    @OnClick({R.id.merchant_left, R.id.merchant_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.merchant_left:
                showFragment(featureFragment);
                break;
            case R.id.merchant_right:
                // SelfFragment is created only the first time the right tab is used.
                if (selfFragment == null) {
                    selfFragment = new SelfFragment();
                }
                showFragment(selfFragment);
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // Tapping the tab that is already visible does nothing.
        if (fragment == currentFragment) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // A fragment added earlier is only shown again, which keeps its state; add is used the
        // first time.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }
}
