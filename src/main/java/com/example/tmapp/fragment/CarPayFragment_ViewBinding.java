/*
 * Connects a CarPayFragment to its inflated layout. The constructor looks up ten TextViews by id
 * and stores them in the fragment's fields, then finds four clickable views and sends their clicks
 * to the fragment's OnClick through debouncing listeners. The clickable views are kept in fields
 * so that unbind can detach their listeners later. unbind may run only once, because a second call
 * finds the target already cleared and throws.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class CarPayFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CarPayFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view. The other three view
   * fields serve the same purpose.
   */
  private View viewCarZx;

  private View viewCarXj;

  private View viewCarBtn;

  private View viewCarFlash;

  public CarPayFragment_ViewBinding(final CarPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view is not a TextView. A layout change therefore shows up here rather than as a null
    // field later.
    target.carId = Utils.findRequiredViewAsType(source, R.id.car_id, "field 'carId'", TextView.class);
    target.carIntime = Utils.findRequiredViewAsType(source, R.id.car_intime, "field 'carIntime'", TextView.class);
    target.carOuttime = Utils.findRequiredViewAsType(source, R.id.car_outtime, "field 'carOuttime'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.car_merchantname = Utils.findRequiredViewAsType(source, R.id.car_merchantname, "field 'car_merchantname'", TextView.class);
    target.car_username = Utils.findRequiredViewAsType(source, R.id.car_username, "field 'car_username'", TextView.class);
    target.carPhone = Utils.findRequiredViewAsType(source, R.id.car_phone, "field 'carPhone'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.carSweight = Utils.findRequiredViewAsType(source, R.id.car_sweight, "field 'carSweight'", TextView.class);
    target.carMoney = Utils.findRequiredViewAsType(source, R.id.car_money, "field 'carMoney'", TextView.class);
    // All four click targets call the same OnClick with the clicked view, so the fragment tells
    // them apart by the view it receives. DebouncingOnClickListener ignores repeated clicks that
    // arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.car_zx, "method 'OnClick'");
    viewCarZx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_xj, "method 'OnClick'");
    viewCarXj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_btn, "method 'OnClick'");
    viewCarBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_flash, "method 'OnClick'");
    viewCarFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the fields can still be cleared after this.target is
    // nulled. Nulling it first makes any second unbind hit the exception.
    CarPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carId = null;
    target.carIntime = null;
    target.carOuttime = null;
    target.carNum = null;
    target.car_merchantname = null;
    target.car_username = null;
    target.carPhone = null;
    target.carName = null;
    target.carSweight = null;
    target.carMoney = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that reference the fragment.
    viewCarZx.setOnClickListener(null);
    viewCarZx = null;
    viewCarXj.setOnClickListener(null);
    viewCarXj = null;
    viewCarBtn.setOnClickListener(null);
    viewCarBtn = null;
    viewCarFlash.setOnClickListener(null);
    viewCarFlash = null;
  }
}
