/*
 * Fills the two view fields of a UserMarketAdapter row holder by finding each view by id in the
 * row view, and nulls them again in unbind. The lookups fail if a view is missing or has another
 * type. The constructor must run before unbind, and unbind works only once, because it nulls
 * target on the first call.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class UserMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserMarketAdapter.ViewHolder target;

  @UiThread
  public UserMarketAdapter$ViewHolder_ViewBinding(UserMarketAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMarketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.text = null;
  }
}
