/*
 * Binds LandMarkInfoActivity's six display views into its fields and routes taps on the back and
 * download views to its OnClick through debounced listeners. Only the two clickable views are kept
 * here, so that unbind can detach their listeners after clearing the fields; a second unbind call
 * throws.
 */
package com.example.tmapp.activity.TtFruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class LandMarkInfoActivity_ViewBinding implements Unbinder {
  private LandMarkInfoActivity target;

  private View backImgViewRef;
  private View downViewRef;

  public LandMarkInfoActivity_ViewBinding(LandMarkInfoActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LandMarkInfoActivity_ViewBinding(final LandMarkInfoActivity target, View source) {
    this.target = target;

    View view;
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.marketName = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'marketName'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.ads = Utils.findRequiredViewAsType(source, R.id.ads, "field 'ads'", TextView.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    // back_img and tv_down are only click targets; no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    backImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'OnClick'");
    downViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandMarkInfoActivity target = this.target;
    // target is nulled on the first call, so each instance can unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.marketName = null;
    target.num = null;
    target.type = null;
    target.ads = null;
    target.ivEwm = null;

    // Removing the listeners stops these views from keeping a path back to the activity.
    backImgViewRef.setOnClickListener(null);
    backImgViewRef = null;
    downViewRef.setOnClickListener(null);
    downViewRef = null;
  }
}
