/*
 * Connects the views in PoliceActivity's layout to its annotated fields and sends clicks on
 * back_img and scan_img to its OnClick through DebouncingOnClickListener. The two clickable views
 * are kept so that unbind can remove their listeners, and unbind also clears every bound field.
 */
package com.example.tmapp.activity.Claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.google.android.material.tabs.TabLayout;

public class PoliceActivity_ViewBinding implements Unbinder {
  private PoliceActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f09005d;

  private View view7f090351;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public PoliceActivity_ViewBinding(PoliceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoliceActivity_ViewBinding(final PoliceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error reported if the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.spinner_view, "field 'spinnerView'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
    target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PoliceActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.spinnerView = null;
    target.scanImg = null;
    target.tabLayout = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
  }
}
