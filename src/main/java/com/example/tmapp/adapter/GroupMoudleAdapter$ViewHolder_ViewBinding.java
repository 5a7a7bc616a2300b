/*
 * Binds the ImageView group_moudle_img of a GroupMoudleAdapter.ViewHolder from its row view, and
 * clears it again on unbind.
 */
package com.example.tmapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class GroupMoudleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMoudleAdapter.ViewHolder target;

  public GroupMoudleAdapter$ViewHolder_ViewBinding(GroupMoudleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row view lacks this id or the view found is not an
    // ImageView.
    target.group_moudle_img = Utils.findRequiredViewAsType(source, R.id.group_moudle_img, "field 'group_moudle_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupMoudleAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_moudle_img = null;
  }
}
