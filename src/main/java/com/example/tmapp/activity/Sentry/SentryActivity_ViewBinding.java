/*
 * Connects SentryActivity's annotated fields to views found by id under a root view and routes
 * clicks on five of them to its OnClick method. The constructor must run before any of those
 * fields is read. unbind reverses it, nulling the fields and detaching the listeners, and may be
 * called only once.
 */
package com.example.tmapp.activity.Sentry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class SentryActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private SentryActivity target;
    /**
     * These five fields keep the clickable views so unbind can detach their listeners: back_img,
     * scan_text, bind_gate, refesh_btn and manual_btn, in declaration order.
     */
    private View view7f09005d;
    private View view7f090353;
    private View view7f090065;
    private View view7f09032d;
    private View view7f090268;

    @UiThread
    public SentryActivity_ViewBinding(SentryActivity target) {
        // Uses the window's decor view as root so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SentryActivity_ViewBinding(final SentryActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView raises an error naming the description string when the id is absent,
        // and castView does the same when the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'OnClick'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
        view7f09005d = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
        // view to OnClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // Views without a click handler are found and cast in one step.
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.scan_text, "field 'scanText' and method 'OnClick'");
        target.scanText = Utils.castView(view, R.id.scan_text, "field 'scanText'", TextView.class);
        view7f090353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_gate, "field 'bindGate' and method 'OnClick'");
        target.bindGate = Utils.castView(view, R.id.bind_gate, "field 'bindGate'", Button.class);
        view7f090065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.gateNum = Utils.findRequiredViewAsType(source, R.id.gate_num, "field 'gateNum'", TextView.class);
        target.noneLayout = Utils.findRequiredViewAsType(source, R.id.none_layout, "field 'noneLayout'", LinearLayout.class);
        target.gateLayout = Utils.findRequiredViewAsType(source, R.id.gate_layout, "field 'gateLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.refesh_btn, "field 'refeshBtn' and method 'OnClick'");
        target.refeshBtn = Utils.castView(view, R.id.refesh_btn, "field 'refeshBtn'", Button.class);
        view7f09032d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.manualLayout =Utils.findRequiredViewAsType(source, R.id.manual_layout, "field 'manualLayout'", LinearLayout.class);
        target.s_edit =Utils.findRequiredViewAsType(source, R.id.s_edit, "field 's_edit'", EditText.class);
        target.a_edit =Utils.findRequiredViewAsType(source, R.id.a_edit, "field 'a_edit'", EditText.class);
        target.serntry_layout =Utils.findRequiredViewAsType(source, R.id.serntry_layout, "field 'serntry_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.manual_btn, "field 'manual_btn' and method 'OnClick'");
        target.manual_btn = Utils.castView(view, R.id.manual_btn, "field 'manual_btn'", Button.class);
        view7f090268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SentryActivity target = this.target;
        // A second call throws instead of clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so the check above fails on any later call.
        this.target = null;

        target.backImg=null;
        target.contentText=null;
        target.scanText=null;
        target.bindGate=null;
        target.gateNum=null;
        target.noneLayout=null;
        target.gateLayout=null;
        target.refeshBtn=null;
        target.manualLayout=null;
        target.s_edit=null;
        target.a_edit=null;
        target.serntry_layout=null;
        target.manual_btn=null;

        // Listeners are removed so the views no longer reach the activity through the click
        // callbacks, which capture target.
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
        view7f090353.setOnClickListener(null);
        view7f090353 = null;
        view7f090065.setOnClickListener(null);
        view7f090065 = null;
        view7f09032d.setOnClickListener(null);
        view7f09032d = null;
        view7f090268.setOnClickListener(null);
        view7f090268 = null;
    }


}
