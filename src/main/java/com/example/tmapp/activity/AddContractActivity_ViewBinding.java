/*
 * Wires an AddContractActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's matching field. Seven of those views also get a debounced click
 * listener that forwards to the activity's single OnClick handler. Those seven clickable views are
 * also kept in this object's own fields, so unbind can later detach their listeners. unbind may
 * run only once, and after it every bound view field on the activity is null.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.MyGridView;

public class AddContractActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AddContractActivity target;

  /**
   * Clickable views are kept here only so unbind can remove the listeners the constructor
   * installed.
   */
  private View backImgClick;
  private View scanTextClick;
  private View serchNameBtnClick;
  private View contractTimeClick;
  private View contractStartTimeClick;
  private View contractEndTimeClick;
  private View addBtnClick;

  /**
   * Binds against the window's decor view, so the activity's layout must already be inflated;
   * otherwise findRequiredView throws.
   */
  public AddContractActivity_ViewBinding(AddContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in sequence. Any id missing from source, or a view of the wrong class, makes the
   * Utils call throw and stops binding partway, leaving the fields assigned before it set.
   */
  public AddContractActivity_ViewBinding(final AddContractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used instead of findRequiredViewAsType when the same view
    // also needs a click listener, so the untyped View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgClick = view;
    // Every listener routes to the same target.OnClick, which must tell the views apart by id. The
    // debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.scan_img, "field 'scanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scan_text, "field 'scanText' and method 'OnClick'");
    target.scanText = Utils.castView(view, R.id.scan_text, "field 'scanText'", TextView.class);
    scanTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contract_numid = Utils.findRequiredViewAsType(source, R.id.contract_numid, "field 'contract_numid'", EditText.class);
    target.contract_type_spinner = Utils.findRequiredViewAsType(source, R.id.contract_type_spinner, "field 'contract_type_spinner'", Spinner.class);
    target.contract_name = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contract_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.serch_name_btn, "field 'serch_name_btn' and method 'OnClick'");
    target.serch_name_btn = Utils.castView(view, R.id.serch_name_btn, "field 'serch_name_btn'", ImageView.class);
    serchNameBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contract_num = Utils.findRequiredViewAsType(source, R.id.contract_num, "field 'contract_num'", EditText.class);
    target.contract_time_text = Utils.findRequiredViewAsType(source, R.id.contract_time_text, "field 'contract_time_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contract_time, "field 'contract_time' and method 'OnClick'");
    target.contract_time = Utils.castView(view, R.id.contract_time, "field 'contract_time'", LinearLayout.class);
    contractTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contract_start_time_text = Utils.findRequiredViewAsType(source, R.id.contract_start_time_text, "field 'contract_start_time_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contract_start_time, "field 'contract_start_time' and method 'OnClick'");
    target.contract_start_time = Utils.castView(view, R.id.contract_start_time, "field 'contract_start_time'", LinearLayout.class);
    contractStartTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contract_end_time_text = Utils.findRequiredViewAsType(source, R.id.contract_end_time_text, "field 'contract_end_time_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contract_end_time, "field 'contract_end_time' and method 'OnClick'");
    target.contract_end_time = Utils.castView(view, R.id.contract_end_time, "field 'contract_end_time'", LinearLayout.class);
    contractEndTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'add_btn' and method 'OnClick'");
    target.add_btn = Utils.castView(view, R.id.add_btn, "field 'add_btn'", Button.class);
    addBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contract_layout = Utils.findRequiredViewAsType(source, R.id.contract_layout, "field 'contract_layout'", LinearLayout.class);
    // The field listname_view is bound to the id select_name_list_view. The field name and the id
    // differ, so renaming one does not rename the other.
    target.listname_view = Utils.findRequiredViewAsType(source, R.id.select_name_list_view, "field 'listname_view'", ListView.class);
  }

  @Override
  public void unbind() {
    AddContractActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so this binding no longer holds the activity.
    this.target = null;

    // After this, any code that reads these activity fields sees null rather than a view.
    target.backImg = null;
    target.contentText = null;
    target.scanImg = null;
    target.scanText = null;
    target.contract_numid = null;
    target.contract_type_spinner = null;
    target.contract_name = null;
    target.serch_name_btn = null;
    target.contract_num = null;
    target.contract_time_text = null;
    target.contract_time = null;
    target.contract_start_time_text = null;
    target.contract_start_time = null;
    target.contract_end_time_text = null;
    target.contract_end_time = null;
    target.gridView = null;
    target.add_btn = null;
    target.contract_layout = null;
    target.listname_view = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the activity reachable from its view.
    backImgClick.setOnClickListener(null);
    backImgClick = null;
    scanTextClick.setOnClickListener(null);
    scanTextClick = null;
    serchNameBtnClick.setOnClickListener(null);
    serchNameBtnClick = null;
    contractTimeClick.setOnClickListener(null);
    contractTimeClick = null;
    contractStartTimeClick.setOnClickListener(null);
    contractStartTimeClick = null;
    contractEndTimeClick.setOnClickListener(null);
    contractEndTimeClick = null;
    addBtnClick.setOnClickListener(null);
    addBtnClick = null;
  }
}
