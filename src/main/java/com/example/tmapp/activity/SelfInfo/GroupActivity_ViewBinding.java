/*
 * Connects a GroupActivity to the views of its layout and later releases them. The constructor
 * looks up each required view by id and stores it in the activity's fields. It also hooks the back
 * and scan views so that a click on either reaches the activity's OnClick, and keeps both of those
 * views here. unbind clears the activity's fields and detaches the two listeners, and a binding
 * may be unbound only once.
 */
package com.example.tmapp.activity.SelfInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  private View view7f09005d;

  private View view7f090351;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public GroupActivity_ViewBinding(GroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupActivity_ViewBinding(GroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view7f09005d = view;
    // DebouncingOnClickListener passes the clicked view to OnClick. The scan view below goes to
    // the same method, so OnClick receives either view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImage' and method 'OnClick'");
    target.scanImage = Utils.castView(view, R.id.scan_img, "field 'scanImage'", ImageView.class);
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.scanImage = null;

    // Only the two clickable views have a listener to remove; contentText was never given one.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
  }
}
