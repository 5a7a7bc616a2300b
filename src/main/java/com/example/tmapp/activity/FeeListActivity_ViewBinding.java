/*
 * Connects FeeListActivity's fields to views in its layout and sends six clicks to its OnClick
 * method. The constructor looks up each id under the given root, and findRequiredView and
 * findRequiredViewAsType throw when an id is missing or has the wrong type. Each view that has a
 * click handler is also kept in its own view7f… field so unbind can remove that listener. unbind
 * nulls the activity's fields and can run only once.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class FeeListActivity_ViewBinding implements Unbinder {
  private FeeListActivity target;

  private View view7f09005d;

  private View view7f090351;

  private View view7f090179;

  private View view7f090171;

  private View view7f090073;

  private View view7f090074;

  public FeeListActivity_ViewBinding(FeeListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs,
    // as onCreate does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public FeeListActivity_ViewBinding(final FeeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // contentText, recyclerView, drawerLayout, fee_list_serch and radio_group are looked up by
    // type only and get no listener.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.fee_list_serch = Utils.findRequiredViewAsType(source, R.id.fee_list_serch, "field 'fee_list_serch'", EditText.class);
    // The date labels are both fields and click targets, so the same view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.fee_start_time, "field 'fee_start_time' and method 'OnClick'");
    target.fee_start_time = Utils.castView(view, R.id.fee_start_time, "field 'fee_start_time'", TextView.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_end_time, "field 'fee_end_time' and method 'OnClick'");
    target.fee_end_time = Utils.castView(view, R.id.fee_end_time, "field 'fee_end_time'", TextView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // The two drawer buttons have no field in the activity. Only the view is kept, so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancal, "method 'OnClick'");
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeeListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.backImg = null;
    target.contentText = null;
    target.scanImg = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.fee_list_serch = null;
    target.fee_start_time = null;
    target.fee_end_time = null;
    target.radio_group = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
