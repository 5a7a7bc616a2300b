/*
 * Fills the tvName and mRcy fields of a UserMoreAdapter row holder by finding each view by id in
 * the row, and fails if a view is missing or has another type. unbind nulls both fields and the
 * target, so a second unbind throws instead of clearing again.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.MyGridView;

public class UserMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserMoreAdapter.ViewHolder target;

  @UiThread
  public UserMoreAdapter$ViewHolder_ViewBinding(UserMoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mRcy = null;
  }
}
