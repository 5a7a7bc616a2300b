/*
 * Binds a ContractActivity to its layout. The constructor finds each required view by id and
 * assigns it to the activity's field. The back button and both arrows also get a debounced click
 * listener that calls the activity's OnClick. unbind reverses this once, clearing the fields and
 * removing the three listeners, and a second call throws.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.RecyclerCoverFlow;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View backImgClick;
  private View ivArrowLeftClick;
  private View ivArrowRightClick;

  /**
   * Uses the window's decor view, so setContentView must already have run.
   */
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    // Views that also get listeners are fetched untyped first and kept in this binding's Click
    // fields for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // recyclerView is bound to the id list_view; the field name and the id differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerCoverFlow.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivArrowLeft, "field 'ivArrowLeft' and method 'OnClick'");
    target.ivArrowLeft = Utils.castView(view, R.id.ivArrowLeft, "field 'ivArrowLeft'", ImageView.class);
    ivArrowLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrowRight, "field 'ivArrowRight' and method 'OnClick'");
    target.ivArrowRight = Utils.castView(view, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
    ivArrowRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.recyclerView = null;
    target.tvNum = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;

    // Removing the listeners drops the reference to the activity that each listener captured.
    backImgClick.setOnClickListener(null);
    backImgClick = null;
    ivArrowLeftClick.setOnClickListener(null);
    ivArrowLeftClick = null;
    ivArrowRightClick.setOnClickListener(null);
    ivArrowRightClick = null;
  }
}
