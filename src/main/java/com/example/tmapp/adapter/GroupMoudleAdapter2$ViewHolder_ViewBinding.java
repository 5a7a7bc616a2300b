/*
 * Links a GroupMoudleAdapter2.ViewHolder to its row view: the constructor finds the required image
 * view by id and stores it in the holder, failing if the layout lacks it. unbind clears that field
 * and the held target, so it works once and a second call throws.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class GroupMoudleAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private GroupMoudleAdapter2.ViewHolder target;

  public GroupMoudleAdapter2$ViewHolder_ViewBinding(GroupMoudleAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.group_moudle_img = Utils.findRequiredViewAsType(source, R.id.group_moudle_img, "field 'group_moudle_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupMoudleAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_moudle_img = null;
  }
}
