/*
 * Looks up PurActivity's views once, stores them in the activity's fields and makes each click on
 * a bound view call target.OnClick, which receives the clicked view and must tell the views apart
 * by id. Nine of the clickable views have no activity field and are held only here, next to the
 * five that have one, so unbind() can detach every listener. Construction throws if any required
 * view is missing, and unbind() clears fields and listeners and may run only once.
 */
package com.example.tmapp.activity.Purchase;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.RoundedImageView;

/**
 * Wires PurActivity's view fields and sends clicks from fourteen views to target.OnClick.
 */
public class PurActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are gone.
   */
  private PurActivity target;

  /**
   * Each view* field keeps one clickable view so unbind() can remove its listener later.
   */
  private View viewSerchStartTime;

  private View viewSerchEndTime;

  private View viewRadioLbtn;

  private View viewRadioRbtn;

  private View viewRightLayout;

  /**
   * From here on, the views are bound for clicks only and have no field on the activity.
   */
  private View viewLeftBtn;

  private View viewPurCnr;

  private View viewPurCnc;

  private View viewPurClr;

  private View viewPurClc;

  private View viewFragRightImg;

  private View viewFragLeftBtn;

  private View viewBtnOk;

  private View viewBtnCancal;

  public PurActivity_ViewBinding(PurActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PurActivity_ViewBinding(final PurActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into a field where there is one, and
    // kept for unbind().
    View view;
    // Views without a click handler go straight into typed fields; a missing id or a wrong class
    // throws IllegalStateException naming the field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    // The description string is used only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.serch_start_time, "field 'serchStartTime' and method 'OnClick'");
    target.serchStartTime = Utils.castView(view, R.id.serch_start_time, "field 'serchStartTime'", TextView.class);
    viewSerchStartTime = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures target, which is why unbind() must remove these listeners.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serch_end_time, "field 'serchEndTime' and method 'OnClick'");
    target.serchEndTime = Utils.castView(view, R.id.serch_end_time, "field 'serchEndTime'", TextView.class);
    viewSerchEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both radio buttons go through the same click handler as the other views rather than a
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.radio_lbtn, "field 'radioLbtn' and method 'OnClick'");
    target.radioLbtn = Utils.castView(view, R.id.radio_lbtn, "field 'radioLbtn'", RadioButton.class);
    viewRadioLbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_rbtn, "field 'radioRbtn' and method 'OnClick'");
    target.radioRbtn = Utils.castView(view, R.id.radio_rbtn, "field 'radioRbtn'", RadioButton.class);
    viewRadioRbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.serchName = Utils.findRequiredViewAsType(source, R.id.serch_name, "field 'serchName'", EditText.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    // purHeadImg must be the app's RoundedImageView, not a plain ImageView, or the cast fails.
    target.purHeadImg = Utils.findRequiredViewAsType(source, R.id.pur_head_img, "field 'purHeadImg'", RoundedImageView.class);
    target.purName = Utils.findRequiredViewAsType(source, R.id.pur_name, "field 'purName'", TextView.class);
    target.purPhone = Utils.findRequiredViewAsType(source, R.id.pur_phone, "field 'purPhone'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleLayoutFeagment = Utils.findRequiredViewAsType(source, R.id.title_layout_feagment, "field 'titleLayoutFeagment'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.fragContentText = Utils.findRequiredViewAsType(source, R.id.frag_content_text, "field 'fragContentText'", TextView.class);
    // right_layout is the one view in this block that also takes clicks.
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'OnClick'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    viewRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", RelativeLayout.class);
    // Here findRequiredView is given only the method name, since no field receives the view.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four pur_* views are wired identically and differ only in id, which is all OnClick can
    // go by.
    view = Utils.findRequiredView(source, R.id.pur_cnr, "method 'OnClick'");
    viewPurCnr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pur_cnc, "method 'OnClick'");
    viewPurCnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pur_clr, "method 'OnClick'");
    viewPurClr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pur_clc, "method 'OnClick'");
    viewPurClc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_right_img, "method 'OnClick'");
    viewFragRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_left_btn, "method 'OnClick'");
    viewFragLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancal, "method 'OnClick'");
    viewBtnCancal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so nothing holds them after unbinding.
    target.drawerLayout = null;
    target.flContent = null;
    target.serchStartTime = null;
    target.serchEndTime = null;
    target.radioLbtn = null;
    target.radioRbtn = null;
    target.serchName = null;
    target.contentText = null;
    target.rightText = null;
    target.purHeadImg = null;
    target.purName = null;
    target.purPhone = null;
    target.titleLayout = null;
    target.titleLayoutFeagment = null;
    target.rightImg = null;
    target.fragContentText = null;
    target.rightLayout = null;
    target.menuLayout = null;

    // Each listener is removed before its field is nulled, because the field is the only handle to
    // that view here.
    viewSerchStartTime.setOnClickListener(null);
    viewSerchStartTime = null;
    viewSerchEndTime.setOnClickListener(null);
    viewSerchEndTime = null;
    viewRadioLbtn.setOnClickListener(null);
    viewRadioLbtn = null;
    viewRadioRbtn.setOnClickListener(null);
    viewRadioRbtn = null;
    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewPurCnr.setOnClickListener(null);
    viewPurCnr = null;
    viewPurCnc.setOnClickListener(null);
    viewPurCnc = null;
    viewPurClr.setOnClickListener(null);
    viewPurClr = null;
    viewPurClc.setOnClickListener(null);
    viewPurClc = null;
    viewFragRightImg.setOnClickListener(null);
    viewFragRightImg = null;
    viewFragLeftBtn.setOnClickListener(null);
    viewFragLeftBtn = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    // Last of the fourteen listeners; adding a new clickable view needs a field, a listener in the
    // constructor and a matching pair of lines here.
    viewBtnCancal.setOnClickListener(null);
    viewBtnCancal = null;
  }
}
