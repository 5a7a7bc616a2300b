/*
 * Connects a PropertyInfoActivity to its layout. The constructor fills the activity's thirteen
 * view fields from views found under source. Clicks on back_img and back are sent to
 * target.OnClick through debouncing listeners. unbind nulls those fields, detaches both listeners
 * and forgets the two views. The one-argument constructor searches from the activity's window
 * decor view, so the content view must be set first.
 */
package com.example.tmapp.activity.TtFruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class PropertyInfoActivity_ViewBinding implements Unbinder {
  private PropertyInfoActivity target;

  /**
   * Only the two click views are kept, so that unbind can remove their listeners.
   */
  private View backImgView;
  private View backView;

  public PropertyInfoActivity_ViewBinding(PropertyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyInfoActivity_ViewBinding(final PropertyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType finds the id and checks its class, so a layout that lacks one of
    // these ids, or holds another widget type there, fails here with the field name in the
    // message.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.merchantAds = Utils.findRequiredViewAsType(source, R.id.merchant_ads, "field 'merchantAds'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.jTime = Utils.findRequiredViewAsType(source, R.id.j_time, "field 'jTime'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.dTime = Utils.findRequiredViewAsType(source, R.id.d_time, "field 'dTime'", TextView.class);
    target.oTime = Utils.findRequiredViewAsType(source, R.id.o_time, "field 'oTime'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.noInfo = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'noInfo'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.no_layout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'no_layout'", LinearLayout.class);
    // back_img and back are looked up without a cast because the activity has no field for them;
    // they are used only to forward clicks.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call throws at the check above.
    this.target = null;

    target.contentText = null;
    target.merchantName = null;
    target.merchantAds = null;
    target.type = null;
    target.time = null;
    target.jTime = null;
    target.user = null;
    target.dTime = null;
    target.oTime = null;
    target.fee = null;
    target.noInfo = null;
    target.tvWx = null;
    target.no_layout = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
