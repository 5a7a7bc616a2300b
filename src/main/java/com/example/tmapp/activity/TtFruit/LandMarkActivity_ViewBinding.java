/*
 * Connects LandMarkActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that all call the
 * activity's single OnClick handler. It keeps its own references to the four clickable views so
 * that unbind can detach their listeners. unbind clears the activity fields and listeners and
 * works only once per instance.
 */
package com.example.tmapp.activity.TtFruit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LandMarkActivity_ViewBinding implements Unbinder {
  private LandMarkActivity target;

  private View insAdsViewRef;
  private View scanImgViewRef;
  private View backImgViewRef;
  private View searchViewRef;

  public LandMarkActivity_ViewBinding(LandMarkActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LandMarkActivity_ViewBinding(final LandMarkActivity target, View source) {
    this.target = target;

    View view;
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // insAds is both a field and a click source, so it is found once as a View and then cast.
    view = Utils.findRequiredView(source, R.id.ins_ads, "field 'insAds' and method 'OnClick'");
    target.insAds = Utils.castView(view, R.id.ins_ads, "field 'insAds'", TextView.class);
    insAdsViewRef = view;
    // The debouncing listener drops rapid repeat taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.landmarkNum = Utils.findRequiredViewAsType(source, R.id.landmark_num, "field 'landmarkNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
    scanImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // back_img and iv_serch are only click targets, so no activity field is set and only the view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    backImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_serch, "method 'OnClick'");
    searchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandMarkActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.insAds = null;
    target.landmarkNum = null;
    target.scanImg = null;
    target.rcy = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from keeping a path back to the activity.
    insAdsViewRef.setOnClickListener(null);
    insAdsViewRef = null;
    scanImgViewRef.setOnClickListener(null);
    scanImgViewRef = null;
    backImgViewRef.setOnClickListener(null);
    backImgViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
  }
}
