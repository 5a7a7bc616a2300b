/*
 * Connects ClaimActivity to its layout: the constructor finds the title TextView and the five
 * clickable views in a source view. It stores each clickable view in a field and attaches a
 * DebouncingOnClickListener that forwards the click to target.OnClick. unbind undoes all of this
 * and clears the stored references, and a second call throws IllegalStateException.
 */
package com.example.tmapp.activity.Claim;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class ClaimActivity_ViewBinding implements Unbinder {
  private ClaimActivity target;

  private View view7f09005d;

  private View view7f0900a3;

  private View view7f0900a4;

  private View view7f0900a5;

  private View view7f0900a6;

  public ClaimActivity_ViewBinding(ClaimActivity target) {
    // The decor view is used as the search root, so this constructor only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ClaimActivity_ViewBinding(final ClaimActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type, naming the field in the message.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    // The view is kept so that unbind can detach its listener later.
    view7f09005d = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so one tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clain_s, "method 'OnClick'");
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clain_merchant, "method 'OnClick'");
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clain_d, "method 'OnClick'");
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clain_w, "method 'OnClick'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClaimActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;

    // Removing the listeners stops later clicks from calling into an activity that is no longer
    // bound.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
