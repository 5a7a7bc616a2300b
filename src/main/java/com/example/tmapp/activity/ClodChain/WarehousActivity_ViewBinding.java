/*
 * Binds WarehousActivity's title text and scan image to its fields and attaches debounced click
 * listeners on three views that forward to OnClick. unbind clears the fields and listeners and can
 * run only once.
 */
package com.example.tmapp.activity.ClodChain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class WarehousActivity_ViewBinding implements Unbinder {
  private WarehousActivity target;

  private View view7f090107;

  private View view7f09010a;

  private View view7f090103;

  public WarehousActivity_ViewBinding(WarehousActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehousActivity_ViewBinding(final WarehousActivity target, View source) {
    this.target = target;

    View view;
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // scan_img is both a field and a click target, so one lookup feeds both the cast into scanImg
    // and the listener.
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back_img and scan_btn are found untyped because the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_btn, "method 'OnClick'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehousActivity target = this.target;
    // Throws on a second call because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.scanImg = null;

    // Each listener is removed before its view field is nulled, so the views stop referencing the
    // activity.
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
