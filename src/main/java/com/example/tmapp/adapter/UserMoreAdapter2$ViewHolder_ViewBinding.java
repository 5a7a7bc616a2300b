/*
 * Fills the item_view, iv_more and tv_more fields of a UserMoreAdapter2 cell holder from the cell
 * view by id, and fails on a missing view or a wrong type. unbind nulls the three fields and drops
 * the target, and a second call throws because target is already null.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class UserMoreAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private UserMoreAdapter2.ViewHolder target;

  @UiThread
  public UserMoreAdapter2$ViewHolder_ViewBinding(UserMoreAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so that the field can be nulled before the holder's
    // views are cleared.
    UserMoreAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_view = null;
    target.iv_more = null;
    target.tv_more = null;
  }
}
