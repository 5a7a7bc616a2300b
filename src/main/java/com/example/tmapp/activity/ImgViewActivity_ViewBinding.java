/*
 * Connects ImgViewActivity's back button, title and ZoomImageView to its layout, and sends
 * back_img clicks to OnClick. The clicked view is kept in view7f09005d so unbind can detach the
 * listener. A missing id or wrong view type throws during construction.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.utils.ZoomImageView;

public class ImgViewActivity_ViewBinding implements Unbinder {
  private ImgViewActivity target;

  private View view7f09005d;

  public ImgViewActivity_ViewBinding(ImgViewActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ImgViewActivity_ViewBinding(final ImgViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    // The debouncing listener ignores a second click that comes right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // The image view is looked up as ZoomImageView, so the layout must declare that type for this
    // id.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ZoomImageView.class);
  }

  @Override
  public void unbind() {
    ImgViewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.imgView = null;

    // Detaching the listener drops the view's reference back to the activity.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
