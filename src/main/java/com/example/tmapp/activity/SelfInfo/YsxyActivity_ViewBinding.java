/*
 * Binds YsxyActivity's back_img and content_text views to its fields. Clicks on back_img go
 * through a debouncing listener to target.onClick. unbind reverses this by nulling the fields and
 * removing the listener, and it throws if called a second time.
 */
package com.example.tmapp.activity.SelfInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class YsxyActivity_ViewBinding implements Unbinder {
  private YsxyActivity target;

  private View view7f09005d;

  public YsxyActivity_ViewBinding(YsxyActivity target) {
    // Uses the window's decor view as the lookup root, so this must be constructed after the
    // activity has called setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public YsxyActivity_ViewBinding(final YsxyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
  }

  @Override
  public void unbind() {
    YsxyActivity target = this.target;
    // A repeat call finds target already cleared and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
