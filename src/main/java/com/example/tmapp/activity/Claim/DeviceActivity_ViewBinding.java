/*
 * Binds seven views of a DeviceActivity into its fields by resource id and sends clicks on five of
 * them (back, the three radio buttons and the scan image) to the activity's single OnClick method.
 * The constructor does every lookup and sets every listener at once. unbind reverses this: it
 * nulls the activity's fields and detaches the listeners from the views kept in view2 to view6. It
 * may run only once per binding.
 */
package com.example.tmapp.activity.Claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class DeviceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind call is detected.
   */
  private DeviceActivity target;

  /**
   * view2 to view6 keep only the clickable views, so that unbind can detach their listeners.
   * contentText and spinnerView get no listener and are not kept.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target) {
    // Searches from the window's decor view, so each id only has to be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view has another
    // type. A layout mismatch therefore fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view2 = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_all, "field 'deviceAll' and method 'OnClick'");
    target.deviceAll = Utils.castView(view, R.id.device_all, "field 'deviceAll'", RadioButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_none, "field 'deviceNone' and method 'OnClick'");
    target.deviceNone = Utils.castView(view, R.id.device_none, "field 'deviceNone'", RadioButton.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_ok, "field 'deviceOk' and method 'OnClick'");
    target.deviceOk = Utils.castView(view, R.id.device_ok, "field 'deviceOk'", RadioButton.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.spinner_view, "field 'spinnerView'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceActivity target = this.target;
    // A second call fails loudly here instead of clearing a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.deviceAll = null;
    target.deviceNone = null;
    target.deviceOk = null;
    target.spinnerView = null;
    target.scanImg = null;

    // Detaching each listener drops the anonymous class's hold on the activity captured as target.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
