/*
 * Finds the contract list screen's views in a source view tree and stores them in the fields of a
 * ContractListActivity. It also sends clicks on seven of those views to the activity's single
 * OnClick method through debouncing listeners. The constructor does all binding in one pass.
 * unbind undoes it once: it nulls the activity's fields, detaches every click listener and drops
 * the views this class kept. Views with listeners are held in their own fields so unbind can still
 * reach them, including btn_cancal and btn_ok, which have no field on the activity.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContractListActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private ContractListActivity target;

  /**
   * This and the other view fields hold only views that got a click listener, so unbind can detach
   * those listeners.
   */
  private View view7f09005d;

  private View view7f090073;

  private View view7f090351;

  private View view7f090101;

  private View view7f09010d;

  private View view7f090074;

  private View view7f09004d;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * before this runs. Otherwise the required lookups below fail.
   */
  public ContractListActivity_ViewBinding(ContractListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the id is not in the tree.
    // castView fails if the view is not a LinearLayout, so layout mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    // Every listener passes the clicked view to the same OnClick, which tells the views apart by
    // id. The debouncing base class ignores a click that follows an accepted one too quickly, so a
    // double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'OnClick'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    view7f09004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // These views get fields only, with no click listener, so unbind has nothing to detach for
    // them.
    target.contract_group = Utils.findRequiredViewAsType(source, R.id.contract_group, "field 'contract_group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.contract_start_time, "field 'contract_start_time' and method 'OnClick'");
    target.contract_start_time = Utils.castView(view, R.id.contract_start_time, "field 'contract_start_time'", TextView.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_end_time, "field 'contract_end_time' and method 'OnClick'");
    target.contract_end_time = Utils.castView(view, R.id.contract_end_time, "field 'contract_end_time'", TextView.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contract_spinner = Utils.findRequiredViewAsType(source, R.id.contract_spinner, "field 'contract_spinner'", Spinner.class);
    // btn_cancal and btn_ok are bound for clicks only. No activity field receives them, so
    // view7f090073 and view7f090074 are the only references kept to them.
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
    ContractListActivity target = this.target;
    // The first call set target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls the activity's view fields so the activity no longer points into the view tree
    // after unbinding.
    target.backImg = null;
    target.contentText = null;
    target.scanImg = null;
    target.recyclerView = null;
    target.addBtn = null;
    target.refreshLayout = null;
    target.drawerLayout = null;
    target.contract_group = null;
    target.contract_start_time = null;
    target.contract_end_time = null;
    target.contract_spinner = null;

    // Clearing each listener removes the anonymous listener, which holds the captured activity,
    // from the view.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
