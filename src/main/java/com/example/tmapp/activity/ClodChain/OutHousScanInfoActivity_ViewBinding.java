/*
 * Connects OutHousScanInfoActivity to its layout. The constructor finds each required view in the
 * source view and assigns it to the activity's fields. It also attaches click listeners to six
 * views, and every listener forwards to the activity's single OnClick method, which switches on
 * the view id. The six view fields keep those clicked views so that unbind can detach their
 * listeners. unbind clears the target, the fields and the listeners, and works only once.
 */
package com.example.tmapp.activity.ClodChain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class OutHousScanInfoActivity_ViewBinding implements Unbinder {
  private OutHousScanInfoActivity target;

  private View view7f09005d;

  private View view7f0903eb;

  private View view7f090301;

  private View view7f09022d;

  private View view7f090229;

  private View view7f0902fe;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   */
  public OutHousScanInfoActivity_ViewBinding(OutHousScanInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutHousScanInfoActivity_ViewBinding(final OutHousScanInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has the wrong type, so layout changes must keep these ids and classes.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.comTime = Utils.findRequiredViewAsType(source, R.id.com_time, "field 'comTime'", TextView.class);
    target.comOrderid = Utils.findRequiredViewAsType(source, R.id.com_orderid, "field 'comOrderid'", TextView.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.com_name, "field 'comName'", TextView.class);
    target.comPhone = Utils.findRequiredViewAsType(source, R.id.com_phone, "field 'comPhone'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.pop_scan_layout = Utils.findRequiredViewAsType(source, R.id.pop_scan_layout, "field 'pop_scan_layout'", RelativeLayout.class);
    target.pop_nolayout = Utils.findRequiredViewAsType(source, R.id.pop_nolayout, "field 'pop_nolayout'", LinearLayout.class);
    target.ku_nolayout = Utils.findRequiredViewAsType(source, R.id.ku_nolayout, "field 'ku_nolayout'", LinearLayout.class);
    target.ku_scan_layout = Utils.findRequiredViewAsType(source, R.id.ku_scan_layout, "field 'ku_scan_layout'", LinearLayout.class);
    target.popName = Utils.findRequiredViewAsType(source, R.id.pop_name, "field 'popName'", TextView.class);
    target.popPhone = Utils.findRequiredViewAsType(source, R.id.pop_phone, "field 'popPhone'", TextView.class);
    target.popCard = Utils.findRequiredViewAsType(source, R.id.pop_card, "field 'popCard'", TextView.class);
    target.kuCard = Utils.findRequiredViewAsType(source, R.id.ku_card, "field 'kuCard'", TextView.class);
    // Views that only take clicks are found without a type cast, since no field of the activity
    // holds them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    view7f09005d = view;
    // ButterKnife's debouncing listener ignores a second click arriving in quick succession, so a
    // double tap does not launch the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'OnClick'");
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_scan, "method 'OnClick'");
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ku_scan, "method 'OnClick'");
    view7f09022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both placeholder layouts get listeners too, matching the cases OnClick groups with the scan
    // buttons.
    view = Utils.findRequiredView(source, R.id.ku_no_layout, "method 'OnClick'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_no_layout, "method 'OnClick'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutHousScanInfoActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.comTime = null;
    target.comOrderid = null;
    target.comName = null;
    target.comPhone = null;
    target.rcy = null;
    target.pop_scan_layout = null;
    target.pop_nolayout = null;
    target.ku_nolayout = null;
    target.ku_scan_layout = null;
    target.popName = null;
    target.popPhone = null;
    target.popCard = null;
    target.kuCard = null;

    // Removing each listener drops the anonymous listener's hold on the activity before the view
    // references are cleared.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f09022d.setOnClickListener(null);
    view7f09022d = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
