/*
 * Connects SelfFragment to its inflated layout. The constructor finds each view by id and writes
 * it into the fragment's package-visible fields. For the ten clickable rows it also adds a
 * DebouncingOnClickListener that forwards the tap to target.OnClick. It keeps its own reference to
 * each clickable view so unbind can remove those listeners later. unbind may run only once: it
 * clears the fragment's fields and the listeners, so the views and the fragment stop referring to
 * each other.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.example.tmapp.view.RoundedImageView;

public class SelfFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private SelfFragment target;

    /**
     * Kept only for the ten rows that get a click listener; selfHead, selfRightText and top_layout
     * have none, so they are not stored here.
     */
    private View selfLayoutView;
    private View passwordLayoutView;
    private View accountLayoutView;
    private View groupLayoutView;
    private View usrDelLayoutView;
    private View exitLayoutView;
    private View backLayoutView;
    private View ysLayoutView;
    private View yhxyLayoutView;
    private View ysxyLayoutView;

    public SelfFragment_ViewBinding(SelfFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type; the quoted description names the field in that error message.
        target.selfHead = Utils.findRequiredViewAsType(source, R.id.self_head, "field 'selfHead'", RoundedImageView.class);
        target.selfRightText = Utils.findRequiredViewAsType(source, R.id.self_right_text, "field 'selfRightText'", TextView.class);
        View view;
        // Clickable rows are found and cast in two steps, so the same View is stored in the
        // fragment field, saved for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.self_layout, "field 'selfLayout' and method 'OnClick'");
        target.selfLayout = Utils.castView(view, R.id.self_layout, "field 'selfLayout'", RelativeLayout.class);
        selfLayoutView = view;
        // The debouncing listener ignores further taps on any such view until its posted reset
        // runs, so a double tap does not open two screens or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view, and OnClick dispatches on that view's id.
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_layout, "field 'passwordLayout' and method 'OnClick'");
        target.passwordLayout = Utils.castView(view, R.id.password_layout, "field 'passwordLayout'", RelativeLayout.class);
        passwordLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_layout, "field 'accountLayout' and method 'OnClick'");
        target.accountLayout = Utils.castView(view, R.id.account_layout, "field 'accountLayout'", RelativeLayout.class);
        accountLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // top_layout is only assigned to its field; it has no listener, and OnClick does not list
        // it.
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.group_layout, "field 'groupLayout' and method 'OnClick'");
        target.groupLayout = Utils.castView(view, R.id.group_layout, "field 'groupLayout'", RelativeLayout.class);
        groupLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.usr_del_layout, "field 'usrDelLayout' and method 'OnClick'");
        target.usrDelLayout = Utils.castView(view, R.id.usr_del_layout, "field 'usrDelLayout'", RelativeLayout.class);
        usrDelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_layout, "field 'exitLayout' and method 'OnClick'");
        target.exitLayout = Utils.castView(view, R.id.exit_layout, "field 'exitLayout'", RelativeLayout.class);
        exitLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'OnClick'");
        target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ys_layout, "field 'ys_layout' and method 'OnClick'");
        target.ys_layout = Utils.castView(view, R.id.ys_layout, "field 'ys_layout'", RelativeLayout.class);
        ysLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.yhxy_layout, "field 'yhxy_layout' and method 'OnClick'");
        target.yhxy_layout = Utils.castView(view, R.id.yhxy_layout, "field 'yhxy_layout'", RelativeLayout.class);
        yhxyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The last clickable row; it has its own listener even though OnClick sends it to the same
        // screen as ys_layout.
        view = Utils.findRequiredView(source, R.id.ysxy_layout, "field 'ysxy_layout' and method 'OnClick'");
        target.ysxy_layout = Utils.castView(view, R.id.ysxy_layout, "field 'ysxy_layout'", RelativeLayout.class);
        ysxyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local so the fields can still be cleared after this.target is set to
        // null; a second call finds null and throws.
        SelfFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to views from the old layout.
        target.selfHead = null;
        target.selfRightText = null;
        target.selfLayout = null;
        target.passwordLayout = null;
        target.accountLayout = null;
        target.top_layout = null;
        target.groupLayout = null;
        target.usrDelLayout = null;
        target.exitLayout = null;
        target.back_layout = null;
        target.ys_layout = null;
        target.yhxy_layout = null;
        target.ysxy_layout = null;

        // Each anonymous listener captured the target passed to the constructor, so removing the
        // listener is what stops a view from keeping the fragment reachable. The saved reference
        // to the view is dropped afterwards.
        selfLayoutView.setOnClickListener(null);
        selfLayoutView = null;
        passwordLayoutView.setOnClickListener(null);
        passwordLayoutView = null;
        accountLayoutView.setOnClickListener(null);
        accountLayoutView = null;
        groupLayoutView.setOnClickListener(null);
        groupLayoutView = null;
        usrDelLayoutView.setOnClickListener(null);
        usrDelLayoutView = null;
        exitLayoutView.setOnClickListener(null);
        exitLayoutView = null;
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        ysLayoutView.setOnClickListener(null);
        ysLayoutView = null;
        yhxyLayoutView.setOnClickListener(null);
        yhxyLayoutView = null;
        ysxyLayoutView.setOnClickListener(null);
        ysxyLayoutView = null;
    }
}
