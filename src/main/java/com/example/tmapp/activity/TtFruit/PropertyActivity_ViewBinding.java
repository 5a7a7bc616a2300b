/*
 * Connects a PropertyActivity to its layout. The constructor finds each required view under source
 * and stores the back image and the title text on the target. Clicks on the back image and on the
 * three pro_* views all go to target.OnClick through debouncing listeners. unbind clears the
 * target's two view fields, removes all four listeners and drops the held views. The one-argument
 * constructor searches from the activity's window decor view, so the content view must already be
 * set.
 */
package com.example.tmapp.activity.TtFruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  /**
   * These four views are kept only so that unbind can detach their listeners; the target has no
   * fields for the three pro_* views.
   */
  private View backImgView;
  private View proNoView;
  private View proItsView;
  private View proOkView;

  public PropertyActivity_ViewBinding(PropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_img is not under source, and the quoted text names the field
    // and method in that error; the same view is then cast for the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pro_no, "method 'OnClick'");
    proNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_its, "method 'OnClick'");
    proItsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_ok, "method 'OnClick'");
    proOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of touching
    // freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    proNoView.setOnClickListener(null);
    proNoView = null;
    proItsView.setOnClickListener(null);
    proItsView = null;
    proOkView.setOnClickListener(null);
    proOkView = null;
  }
}
