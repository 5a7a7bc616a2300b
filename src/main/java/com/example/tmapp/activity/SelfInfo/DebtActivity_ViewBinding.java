/*
 * Binds DebtActivity's views. The constructor looks up each required view by id under source,
 * casts it to the field's type and stores it in the activity. Clicks on back_img and scan_img are
 * routed through DebouncingOnClickListener to DebtActivity.OnClick. unbind nulls those fields and
 * detaches both listeners.
 */
package com.example.tmapp.activity.SelfInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class DebtActivity_ViewBinding implements Unbinder {
  private DebtActivity target;

  /**
   * Keeps the back_img view so unbind can remove its click listener.
   */
  private View view2131296349;

  /**
   * Keeps the scan_img view for the same reason.
   */
  private View view2131297105;

  public DebtActivity_ViewBinding(DebtActivity target) {
    // With only an activity, the window's decor view is the root that every id is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  public DebtActivity_ViewBinding(final DebtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImage' and method 'OnClick'");
    target.scanImage = Utils.castView(view, R.id.scan_img, "field 'scanImage'", ImageView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cleanImg = Utils.findRequiredViewAsType(source, R.id.clean_img, "field 'cleanImg'", ImageView.class);
    target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandListview'", ExpandableListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DebtActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.scanImage = null;
    target.cleanImg = null;
    target.expandListview = null;
    target.recyclerView = null;

    // Detaching the listeners drops their references to target.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
