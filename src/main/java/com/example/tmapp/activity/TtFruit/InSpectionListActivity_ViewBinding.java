/*
 * Looks up each annotated view of InSpectionListActivity by id inside a source view, stores it in
 * the activity's fields and routes clicks on seven views to the activity's OnClick. Everything set
 * in the constructor is cleared again in unbind, which may run only once.
 */
package com.example.tmapp.activity.TtFruit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the target and each clicked view so that unbind can detach the listeners it added.
 */
public class InSpectionListActivity_ViewBinding implements Unbinder {
  private InSpectionListActivity target;

  private View startTimeView;
  private View endTimeView;
  private View chooseLmtypenameView;
  private View scanImgView;
  private View backImgView;
  private View btnCancalView;
  private View btnOkView;

  @UiThread
  public InSpectionListActivity_ViewBinding(InSpectionListActivity target) {
    // Uses the window's decor view as the root in which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InSpectionListActivity_ViewBinding(final InSpectionListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing from the layout or the view has another
    // type; the string names the field or method for that message.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'OnClick'");
    target.start_time = Utils.castView(view, R.id.start_time, "field 'start_time'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener forwards a click only if no other click was handled just before
    // it, so a quick double tap does not open two pickers or send OK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'OnClick'");
    target.end_time = Utils.castView(view, R.id.end_time, "field 'end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_lmtypename, "field 'choose_lmtypename' and method 'OnClick'");
    target.choose_lmtypename = Utils.castView(view, R.id.choose_lmtypename, "field 'choose_lmtypename'", TextView.class);
    chooseLmtypenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
    scanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    // back_img, btn_cancal and btn_ok have no field in the activity and are kept here only so
    // their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancal, "method 'OnClick'");
    btnCancalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
    btnOkView = view;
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
    InSpectionListActivity target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.contentText = null;
    target.start_time = null;
    target.end_time = null;
    target.choose_lmtypename = null;
    target.et_num = null;
    target.scanImg = null;
    target.rcy = null;
    target.refreshLayout = null;
    target.drawer = null;

    // Removing the listeners drops their references to target.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    chooseLmtypenameView.setOnClickListener(null);
    chooseLmtypenameView = null;
    scanImgView.setOnClickListener(null);
    scanImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnCancalView.setOnClickListener(null);
    btnCancalView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
