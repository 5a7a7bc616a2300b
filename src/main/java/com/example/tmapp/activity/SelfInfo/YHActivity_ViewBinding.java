/*
 * Connects a YHActivity to its WebView, back view and title text by looking up each view by id.
 * Clicks on the back view are forwarded to the activity's OnClick. unbind nulls the three fields,
 * removes the back listener and throws if the binding was already cleared.
 */
package com.example.tmapp.activity.SelfInfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class YHActivity_ViewBinding implements Unbinder {
  private YHActivity target;

  private View view7f09005d;

  public YHActivity_ViewBinding(YHActivity target) {
    // Uses the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public YHActivity_ViewBinding(YHActivity target, View source) {
    this.target = target;

    View view;
    // The WebView is looked up first here. The lookup order does not matter because each lookup is
    // independent.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    // The clicked view is passed through, and OnClick finishes only when its id is back_img.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
  }

  @Override
  public void unbind() {
    YHActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.backImg = null;
    target.contentText = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
