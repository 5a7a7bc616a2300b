/*
 * Connects WarehousInfoActivity's view fields and click handling to a layout tree. The constructor
 * looks up each required view id in source, casts the view to the field's type and stores it. It
 * also routes taps on the commit button and the back arrow to target.OnClick through
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and listeners, and it may
 * run only once per binding.
 */
package com.example.tmapp.activity.ClodChain;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class WarehousInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private WarehousInfoActivity target;

  /**
   * Kept so that unbind can detach the back arrow's listener; view1173 does the same for the
   * commit button.
   */
  private View view1037;

  private View view1173;

  public WarehousInfoActivity_ViewBinding(WarehousInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public WarehousInfoActivity_ViewBinding(final WarehousInfoActivity target, View source) {
    this.target = target;

    View view;
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // tv_commit is both a field and a click source. It is found once as a plain View and then
    // cast, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view1173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_whinState = Utils.findRequiredViewAsType(source, R.id.tv_whinState, "field 'tv_whinState'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.tvMsrNum = Utils.findRequiredViewAsType(source, R.id.tv_msrNum, "field 'tvMsrNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tv_subCategory, "field 'tvSubCategory'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    view1037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehousInfoActivity target = this.target;
    // A second call to unbind throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.tvCommit = null;
    target.tv_whinState = null;
    target.rcy = null;
    target.tvMsrNum = null;
    target.tvName = null;
    target.tvSubCategory = null;
    target.tvCategory = null;
    target.tvOrigin = null;
    target.tvNum = null;
    target.tvWeight = null;

    view1173.setOnClickListener(null);
    view1173 = null;
    view1037.setOnClickListener(null);
    view1037 = null;
  }
}
