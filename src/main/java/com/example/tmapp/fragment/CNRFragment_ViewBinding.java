/*
 * Connects CNRFragment to its layout. The constructor fills the fragment's six view fields by id
 * and sends clicks on cnr_btn to OnClick through a debouncing listener; unbind undoes both.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class CNRFragment_ViewBinding implements Unbinder {
  private CNRFragment target;

  private View view7f0900e0;

  /**
   * findRequiredViewAsType fails when an id is absent from source or has another type; the string
   * names the field in that error.
   */
  public CNRFragment_ViewBinding(final CNRFragment target, View source) {
    this.target = target;

    View view;
    target.cnrId = Utils.findRequiredViewAsType(source, R.id.cnr_id, "field 'cnrId'", TextView.class);
    target.cnrWeight = Utils.findRequiredViewAsType(source, R.id.cnr_weight, "field 'cnrWeight'", TextView.class);
    target.cnrName = Utils.findRequiredViewAsType(source, R.id.cnr_name, "field 'cnrName'", TextView.class);
    target.cnrBlist = Utils.findRequiredViewAsType(source, R.id.cnr_blist, "field 'cnrBlist'", RecyclerView.class);
    target.cnrSerch = Utils.findRequiredViewAsType(source, R.id.cnr_serch, "field 'cnrSerch'", EditText.class);
    target.cnrSlistview = Utils.findRequiredViewAsType(source, R.id.cnr_slistview, "field 'cnrSlistview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cnr_btn, "method 'OnClick'");
    view7f0900e0 = view;
    // DebouncingOnClickListener passes the click to doClick, which forwards the view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CNRFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cnrId = null;
    target.cnrWeight = null;
    target.cnrName = null;
    target.cnrBlist = null;
    target.cnrSerch = null;
    target.cnrSlistview = null;

    // Removing the listener keeps the button from holding the fragment after unbinding.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
