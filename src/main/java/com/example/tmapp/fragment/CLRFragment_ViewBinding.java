/*
 * Binds the five view fields of CLRFragment and its OnClick handler to views found under a given
 * root, and undoes both in unbind. Each lookup fails if the id is missing or the view has another
 * type. clr_btn gets a debouncing listener that forwards the clicked view to target.OnClick.
 * unbind works once: it clears the stored target, nulls the fields and detaches the listener; a
 * second call throws.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class CLRFragment_ViewBinding implements Unbinder {
  private CLRFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view7f0900b9;

  public CLRFragment_ViewBinding(final CLRFragment target, View source) {
    this.target = target;

    target.clrId = Utils.findRequiredViewAsType(source, R.id.clr_id, "field 'clrId'", TextView.class);
    target.clrWeight = Utils.findRequiredViewAsType(source, R.id.clr_weight, "field 'clrWeight'", TextView.class);
    target.clr_carnum_s = Utils.findRequiredViewAsType(source, R.id.clr_carnum_s, "field 'clr_carnum_s'", EditText.class);
    target.clr_carnum_a = Utils.findRequiredViewAsType(source, R.id.clr_carnum_a, "field 'clr_carnum_a'", EditText.class);
    target.clr_layout = Utils.findRequiredViewAsType(source, R.id.clr_layout, "field 'clr_layout'", RelativeLayout.class);
    view7f0900b9 = Utils.findRequiredView(source, R.id.clr_btn, "method 'OnClick'");
    view7f0900b9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CLRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clrId = null;
    target.clrWeight = null;
    target.clr_carnum_s = null;
    target.clr_carnum_a = null;
    target.clr_layout = null;

    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
