/*
 * Connects ScanActivity's annotated fields and its onClick method to the views of its layout. The
 * constructor looks up each view by id and stores it on the activity. For the five clickable
 * views, it also attaches a debouncing listener that forwards to onClick. unbind later reverses
 * all of this, which is why the clickable views are also kept in fields here.
 */
package com.example.tmapp.activity.Claim;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.RoundedImageView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View backImgView;
  private View startTimeView;
  private View endTimeView;
  private View zzBtnView;
  private View cjBtnView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // lacking any of these ids stops binding at that view.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // DebouncingOnClickListener ignores clicks that come before an earlier one has been handled,
    // so a quick double tap opens one picker or page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.scanHead = Utils.findRequiredViewAsType(source, R.id.scan_head, "field 'scanHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.merchanName = Utils.findRequiredViewAsType(source, R.id.merchan_name, "field 'merchanName'", TextView.class);
    target.merchantAdd = Utils.findRequiredViewAsType(source, R.id.merchant_add, "field 'merchantAdd'", TextView.class);
    target.merchanMerket = Utils.findRequiredViewAsType(source, R.id.merchan_merket, "field 'merchanMerket'", TextView.class);
    target.market_id = Utils.findRequiredViewAsType(source, R.id.market_id, "field 'market_id'", TextView.class);
    target.scan_list_view = Utils.findRequiredViewAsType(source, R.id.scan_list_view, "field 'scan_list_view'", ListView.class);
    target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
    // zz_btn and cj_btn have no activity field and are kept here only so unbind can clear their
    // listeners.
    view = Utils.findRequiredView(source, R.id.zz_btn, "method 'onClick'");
    zzBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cj_btn, "method 'onClick'");
    cjBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.scanHead = null;
    target.startTime = null;
    target.endTime = null;
    target.merchanName = null;
    target.merchantAdd = null;
    target.merchanMerket = null;
    target.market_id = null;
    target.scan_list_view = null;
    target.time_layout = null;

    // Listeners are removed before the view references are dropped, so later clicks can no longer
    // reach the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    zzBtnView.setOnClickListener(null);
    zzBtnView = null;
    cjBtnView.setOnClickListener(null);
    cjBtnView = null;
  }
}
