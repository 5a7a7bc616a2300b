/*
 * Connects AreaSelectActivity's bound fields to the views in its layout and sends back_img clicks
 * to its OnClick method. Each lookup throws if the id is missing or the view has another class, so
 * the layout must hold all five ids with matching types. unbind nulls the fields, detaches the
 * click listener and throws if called again.
 */
package com.example.tmapp.activity.Sentry;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.dialog.DLSideBar;

public class AreaSelectActivity_ViewBinding implements Unbinder {
  private AreaSelectActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the anonymous listener holds a
   * reference to the activity.
   */
  private View view7f09005d;

  public AreaSelectActivity_ViewBinding(AreaSelectActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AreaSelectActivity_ViewBinding(final AreaSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.areaListView = Utils.findRequiredViewAsType(source, R.id.area_list_view, "field 'areaListView'", ListView.class);
    // sbIndex must be the DLSideBar class, because the activity registers its letter listener on
    // it right after binding.
    target.sbIndex = Utils.findRequiredViewAsType(source, R.id.sb_index, "field 'sbIndex'", DLSideBar.class);
    target.serchText = Utils.findRequiredViewAsType(source, R.id.serch_text, "field 'serchText'", EditText.class);
  }

  @Override
  public void unbind() {
    AreaSelectActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.areaListView = null;
    target.sbIndex = null;
    target.serchText = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
