/*
 * Binds OrderInfoActivity's backImg, contentText and orderListView fields and connects two click
 * sources: back_img calls the activity's OnClick and then its onClick, while original_note calls
 * only OnClick. unbind clears the fields and listeners once and throws if it is called again.
 */
package com.example.tmapp.activity.Claim;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  private View view7f09005d;

  private View view7f0902cd;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both methods because a single listener serves both; if back_img is
    // missing, this lookup fails before anything else is bound.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg', method 'OnClick', and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
        target.onClick(clicked);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.order_list_view, "field 'orderListView'", ListView.class);
    // original_note has no activity field; the view is kept in view7f0902cd only so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.original_note, "method 'OnClick'");
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // target doubles as the cleared flag, and nulling it first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.orderListView = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
  }
}
