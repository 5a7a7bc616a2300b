/*
 * Looks up AddUserActivity's nine annotated views under a root view, stores them in the activity's
 * fields, and sends clicks on back_img, adduser_btn and select_layout to the activity's OnClick.
 * The constructor binds everything once. unbind later nulls the fields, detaches the three
 * listeners and drops the activity, and a second unbind call throws.
 */
package com.example.tmapp.activity.SelfInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.utils.CustomEditText;

public class AddUserActivity_ViewBinding implements Unbinder {
    private AddUserActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove the listener it set.
     */
    private View view7f09005d;
    private View view7f09004f;
    private View view7f09036b;

    public AddUserActivity_ViewBinding(AddUserActivity target) {
        // Uses the decor view, so it must run after setContentView; otherwise the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and castView throws
        // when the view has another type, so a layout missing or retyping any of these views fails
        // at bind time.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
        view7f09005d = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks; all three listeners call
        // the same OnClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        // The name field must be a CustomEditText in the layout, or this cast fails.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", CustomEditText.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", EditText.class);
        target.loginNameaText = Utils.findRequiredViewAsType(source, R.id.login_namea_text, "field 'loginNameaText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.adduser_btn, "field 'adduserBtn' and method 'OnClick'");
        target.adduserBtn = Utils.castView(view, R.id.adduser_btn, "field 'adduserBtn'", Button.class);
        view7f09004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.select_list_view = Utils.findRequiredViewAsType(source, R.id.select_list_view, "field 'select_list_view'", ListView.class);
        target.select_text_value = Utils.findRequiredViewAsType(source, R.id.select_text_value, "field 'select_text_value'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_layout, "field 'select_layout' and method 'OnClick'");
        target.select_layout = Utils.castView(view, R.id.select_layout, "field 'select_layout'", RelativeLayout.class);
        view7f09036b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.contentText = null;
        target.nameText = null;
        target.phoneText = null;
        target.loginNameaText = null;
        target.adduserBtn = null;
        target.select_list_view = null;
        target.select_text_value = null;
        target.select_layout = null;

        // Detaching each listener removes the view's hold on the listener and, through it, on the
        // activity; each field is then nulled.
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
        view7f09004f.setOnClickListener(null);
        view7f09004f = null;
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
    }
}
