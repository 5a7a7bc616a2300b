/*
 * Connects WarehousListActivity's fields and clicks to a layout tree. The constructor finds each
 * required view id in source, casts and stores it, and sends taps on the search text and the back
 * arrow to target.OnClick through DebouncingOnClickListener. unbind clears the fields, detaches
 * both listeners and throws if it is called again.
 */
package com.example.tmapp.activity.ClodChain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarehousListActivity_ViewBinding implements Unbinder {
  private WarehousListActivity target;

  private View view1173;

  private View view1037;

  public WarehousListActivity_ViewBinding(WarehousListActivity target) {
    // Searches from the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WarehousListActivity_ViewBinding(final WarehousListActivity target, View source) {
    this.target = target;

    View view;
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_serch is found once and that same view is used for both the field and the listener. A
    // later setOnClickListener on tvSerch, such as the one initView makes, replaces this listener.
    view = Utils.findRequiredView(source, R.id.tv_serch, "field 'tvSerch' and method 'OnClick'");
    target.tvSerch = Utils.castView(view, R.id.tv_serch, "field 'tvSerch'", TextView.class);
    view1173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    WarehousListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.etSerch = null;
    target.rcy = null;
    target.refreshLayout = null;
    target.tvSerch = null;

    // Detaching through the saved views means unbind does not depend on the fields it has just set
    // to null.
    view1173.setOnClickListener(null);
    view1173 = null;
    view1037.setOnClickListener(null);
    view1037 = null;
  }
}
