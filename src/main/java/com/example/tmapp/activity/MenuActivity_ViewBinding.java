/*
 * Finds MenuActivity's frame layout and two radio buttons by id, and sends clicks on both buttons
 * to MenuActivity.onClick through debouncing listeners. unbind clears the fields and the
 * listeners, and it throws if called a second time.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  /**
   * Each view is kept only so unbind can remove its listener.
   */
  private View merchantLeftView;

  private View merchantRightView;

  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // Each radio button is looked up once, cast into its field, and the same view receives the
    // click listener; a missing id or wrong type fails with the field named.
    view = Utils.findRequiredView(source, R.id.merchant_left, "field 'merchantLeft' and method 'onClick'");
    target.merchantLeft = Utils.castView(view, R.id.merchant_left, "field 'merchantLeft'", RadioButton.class);
    merchantLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_right, "field 'merchantRight' and method 'onClick'");
    target.merchantRight = Utils.castView(view, R.id.merchant_right, "field 'merchantRight'", RadioButton.class);
    merchantRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuActivity target = this.target;
    // Throws on a second call because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.merchantLeft = null;
    target.merchantRight = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous classes.
    merchantLeftView.setOnClickListener(null);
    merchantLeftView = null;
    merchantRightView.setOnClickListener(null);
    merchantRightView = null;
  }
}
