/*
 * Finds MainActivity's views by id, stores them in its fields, and routes clicks on the login,
 * agreement and privacy buttons to MainActivity.OnClick through debouncing listeners. The
 * one-argument constructor searches from the window's decor view. unbind clears the fields and the
 * listeners, and it may run only once.
 */
package com.example.tmapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Each view reference below is kept only so unbind can detach its click listener.
   */
  private View loginBtnView;

  private View loginXieyiBtnView;

  private View loginYinsiBtnView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent from the layout or the
    // view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.username_edit, "field 'usernameEdit'", EditText.class);
    target.usernameLayout = Utils.findRequiredViewAsType(source, R.id.username_layout, "field 'usernameLayout'", LinearLayout.class);
    target.psdText = Utils.findRequiredViewAsType(source, R.id.psd_text, "field 'psdText'", TextView.class);
    target.userpasswordEdit = Utils.findRequiredViewAsType(source, R.id.userpassword_edit, "field 'userpasswordEdit'", EditText.class);
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", ToggleButton.class);
    target.userpasswordLayout = Utils.findRequiredViewAsType(source, R.id.userpassword_layout, "field 'userpasswordLayout'", LinearLayout.class);
    // login_btn is both a field and a click target, so it is found once, cast for the field, and
    // the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'OnClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // The debouncing listener ignores a click that follows too soon after one it has just handled,
    // so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tongyiChk = Utils.findRequiredViewAsType(source, R.id.login_checkbox, "field 'tongyiChk'", CheckBox.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    // The agreement and privacy buttons have no fields; only their listeners are set, and the
    // views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_xieyi_btn, "method 'OnClick'");
    loginXieyiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yinsi_btn, "method 'OnClick'");
    loginYinsiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.usernameEdit = null;
    target.usernameLayout = null;
    target.psdText = null;
    target.userpasswordEdit = null;
    target.toggleBtn = null;
    target.userpasswordLayout = null;
    target.loginBtn = null;
    target.tongyiChk = null;
    target.versionName = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginXieyiBtnView.setOnClickListener(null);
    loginXieyiBtnView = null;
    loginYinsiBtnView.setOnClickListener(null);
    loginYinsiBtnView = null;
  }
}
