/*
 * Connects ContractInfoActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's fields, and sends clicks on the three clickable views to the activity's single
 * OnClick. unbind undoes all of this. The clickable views are also kept in this object's own
 * fields, so unbind can still detach their listeners after it has cleared the activity's
 * references.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class ContractInfoActivity_ViewBinding implements Unbinder {
  private ContractInfoActivity target;

  private View backImgView;
  private View scanTextView;
  private View seeImgviewView;

  /**
   * With only an activity given, the window's decor view is the root under which every id is
   * looked up.
   */
  public ContractInfoActivity_ViewBinding(ContractInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractInfoActivity_ViewBinding(final ContractInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is missing from the layout. A
    // layout without one of these views therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks and passes the view to
    // OnClick, which tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view has no click handler, so it is looked up and cast in one call and not kept in a
    // field here.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_text, "field 'scanText' and method 'OnClick'");
    target.scanText = Utils.castView(view, R.id.scan_text, "field 'scanText'", TextView.class);
    scanTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_imgview, "field 'see_imgview' and method 'OnClick'");
    target.see_imgview = Utils.castView(view, R.id.see_imgview, "field 'see_imgview'", LinearLayout.class);
    seeImgviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contractId = Utils.findRequiredViewAsType(source, R.id.contract_id, "field 'contractId'", TextView.class);
    target.contractType = Utils.findRequiredViewAsType(source, R.id.contract_type, "field 'contractType'", TextView.class);
    target.contractAdd = Utils.findRequiredViewAsType(source, R.id.contract_add, "field 'contractAdd'", TextView.class);
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contractName'", TextView.class);
    target.contractCard = Utils.findRequiredViewAsType(source, R.id.contract_card, "field 'contractCard'", TextView.class);
    target.contractTime = Utils.findRequiredViewAsType(source, R.id.contract_time, "field 'contractTime'", TextView.class);
    target.contractStime = Utils.findRequiredViewAsType(source, R.id.contract_stime, "field 'contractStime'", TextView.class);
    target.contractEtime = Utils.findRequiredViewAsType(source, R.id.contract_etime, "field 'contractEtime'", TextView.class);
    target.contractDtime = Utils.findRequiredViewAsType(source, R.id.contract_dtime, "field 'contractDtime'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractInfoActivity target = this.target;
    // A second unbind is rejected, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.contentText = null;
    target.scanText = null;
    target.see_imgview = null;
    target.contractId = null;
    target.contractType = null;
    target.contractAdd = null;
    target.contractName = null;
    target.contractCard = null;
    target.contractTime = null;
    target.contractStime = null;
    target.contractEtime = null;
    target.contractDtime = null;

    // Removing the listeners drops the anonymous classes, and with them their references to the
    // activity through target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    scanTextView.setOnClickListener(null);
    scanTextView = null;
    seeImgviewView.setOnClickListener(null);
    seeImgviewView = null;
  }
}
