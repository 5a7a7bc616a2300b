/*
 * Connects InSpectionInfoActivity's bound fields and its OnClick method to the views of its
 * layout. The constructor looks up each view under the given root, requires it to exist and have
 * the field's type, and assigns it to the activity field. The six clickable views also get a
 * debouncing listener that forwards to target.OnClick, where the view id picks the action.
 * References to those six are kept so unbind can detach their listeners. unbind nulls every bound
 * field and listener and may be called only once.
 */
package com.example.tmapp.activity.TtFruit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class InSpectionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as released.
   */
  private InSpectionInfoActivity target;

  /**
   * Each of these view fields holds a clickable view only so unbind can remove its listener.
   */
  private View insErrorView;

  private View insNoneView;

  private View insImgView;

  private View tvNoerrorView;

  private View tvErrorView;

  private View backImgView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public InSpectionInfoActivity_ViewBinding(InSpectionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InSpectionInfoActivity_ViewBinding(final InSpectionInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, raises an exception naming the field instead of
    // leaving the field null.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.scan_img, "field 'scanImg'", ImageView.class);
    target.insName = Utils.findRequiredViewAsType(source, R.id.ins_name, "field 'insName'", TextView.class);
    target.insNum = Utils.findRequiredViewAsType(source, R.id.ins_num, "field 'insNum'", TextView.class);
    target.insType = Utils.findRequiredViewAsType(source, R.id.ins_type, "field 'insType'", TextView.class);
    target.insAds = Utils.findRequiredViewAsType(source, R.id.ins_ads, "field 'insAds'", TextView.class);
    target.insPeop = Utils.findRequiredViewAsType(source, R.id.ins_peop, "field 'insPeop'", TextView.class);
    target.insTime = Utils.findRequiredViewAsType(source, R.id.ins_time, "field 'insTime'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and wired, so
    // the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.ins_error, "field 'insError' and method 'OnClick'");
    target.insError = Utils.castView(view, R.id.ins_error, "field 'insError'", TextView.class);
    insErrorView = view;
    // The debouncing listener filters repeated clicks posted in quick succession, so two taps
    // delivered together reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ins_none, "field 'insNone' and method 'OnClick'");
    target.insNone = Utils.castView(view, R.id.ins_none, "field 'insNone'", TextView.class);
    insNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearBtn = Utils.findRequiredViewAsType(source, R.id.linear_btn, "field 'linearBtn'", LinearLayout.class);
    target.etInsError = Utils.findRequiredViewAsType(source, R.id.et_ins_error, "field 'etInsError'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ins_img, "field 'insImg' and method 'OnClick'");
    target.insImg = Utils.castView(view, R.id.ins_img, "field 'insImg'", ImageView.class);
    insImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noerror, "field 'tvNoerror' and method 'OnClick'");
    target.tvNoerror = Utils.castView(view, R.id.tv_noerror, "field 'tvNoerror'", TextView.class);
    tvNoerrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'OnClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    // back_img has no field in the activity, so only its listener is set and its view kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InSpectionInfoActivity target = this.target;
    // A second unbind fails with an exception rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then every field set in the constructor is nulled so
    // the activity no longer holds the views.
    this.target = null;

    target.contentText = null;
    target.scanImg = null;
    target.insName = null;
    target.insNum = null;
    target.insType = null;
    target.insAds = null;
    target.insPeop = null;
    target.insTime = null;
    target.insError = null;
    target.insNone = null;
    target.linearBtn = null;
    target.etInsError = null;
    target.insImg = null;
    target.tvNoerror = null;
    target.tvError = null;
    target.linearLayout = null;

    // Removing the listeners stops a late click from calling OnClick on an unbound activity.
    insErrorView.setOnClickListener(null);
    insErrorView = null;
    insNoneView.setOnClickListener(null);
    insNoneView = null;
    insImgView.setOnClickListener(null);
    insImgView = null;
    tvNoerrorView.setOnClickListener(null);
    tvNoerrorView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
