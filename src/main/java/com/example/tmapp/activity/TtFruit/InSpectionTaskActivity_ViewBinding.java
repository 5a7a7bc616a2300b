/*
 * Binds InSpectionTaskActivity's fields to views found under a root view, and sends clicks on five
 * views to the activity's single OnClick method. The constructor looks up each view and casts it.
 * For five of them it keeps a reference so unbind can later remove the click listener. unbind
 * clears the activity's fields and those listeners, and can run only once per instance.
 */
package com.example.tmapp.activity.TtFruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InSpectionTaskActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private InSpectionTaskActivity target;
    /**
     * These five views are held only so unbind can detach their listeners, including back_img and
     * task_no, which have no field on the activity.
     */
    private View view7f090351;
    private View view7f0903b1;
    private View view7f0903b2;
    private View view7f09005d;
    private View view7f0903b3;

    public InSpectionTaskActivity_ViewBinding(InSpectionTaskActivity target) {
        // With no root given, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InSpectionTaskActivity_ViewBinding(final InSpectionTaskActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup fails with an exception if the id is missing or the view has the
        // wrong type, so a layout mismatch surfaces at bind time.
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.scan_img, "field 'scanImg' and method 'OnClick'");
        target.scanImg = Utils.castView(view, R.id.scan_img, "field 'scanImg'", ImageView.class);
        view7f090351 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling the activity, so
        // one tap triggers only one handler run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.task_clist, "field 'task_clist' and method 'OnClick'");
        target.task_clist = Utils.castView(view, R.id.task_clist, "field 'task_clist'", RadioButton.class);
        view7f0903b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_list, "field 'task_list' and method 'OnClick'");
        target.task_list = Utils.castView(view, R.id.task_list, "field 'task_list'", RadioButton.class);
        view7f0903b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // back_img gets only a listener, because the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
        view7f09005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // task_no is also listener-only, even though OnClick uses it to switch to filter "1".
        view = Utils.findRequiredView(source, R.id.task_no, "method 'OnClick'");
        view7f0903b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InSpectionTaskActivity target = this.target;
        // A second call throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.contentText = null;
        target.scanImg = null;
        target.rcy = null;
        target.refreshLayout = null;
        target.task_clist = null;
        target.task_list = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable.
        view7f090351.setOnClickListener(null);
        view7f090351 = null;
        view7f0903b1.setOnClickListener(null);
        view7f0903b1 = null;
        view7f0903b2.setOnClickListener(null);
        view7f0903b2 = null;
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
        view7f0903b3.setOnClickListener(null);
        view7f0903b3 = null;
    }
}
