/*
 * Looks up PurPayActivity's views under a root view, stores seventeen of them in the activity's
 * fields and routes clicks on twelve views to the activity's single OnClick method. The
 * constructor does all the binding in one pass. unbind reverses it: it nulls those fields,
 * detaches every listener it set and drops the activity reference. The calls must go in order:
 * construct once after the layout exists, then unbind at most once.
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

public class PurPayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null here as a second call and
     * throws.
     */
    private PurPayActivity target;

    /**
     * Each view7f… field keeps one view that was given a click listener, so unbind can detach
     * exactly that listener; the twelve fields pair one for one with the twelve setOnClickListener
     * calls below.
     */
    private View view7f090337;
    private View view7f09037c;
    private View view7f090379;
    private View view7f090327;
    private View view7f090328;
    private View view7f090238;
    private View view7f090317;
    private View view7f090312;
    private View view7f090188;
    private View view7f090189;
    private View view7f090073;
    private View view7f090074;

    /**
     * Searches the window's decor view, so it only works after the activity's content view is set;
     * earlier, the required lookups below find nothing and throw.
     */
    public PurPayActivity_ViewBinding(PurPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. findRequiredView throws IllegalStateException,
     * naming the field or method from its description string, when an id is absent. castView and
     * findRequiredViewAsType throw when the view has another type. A layout that drops or retypes
     * one of these views therefore fails here, at bind time.
     */
    public PurPayActivity_ViewBinding(final PurPayActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast for the field when there is
        // one, kept in its view7f… field, then given a listener.
        View view;
        target.purPayHeadimg = Utils.findRequiredViewAsType(source, R.id.pur_pay_headimg, "field 'purPayHeadimg'", RoundedImageView.class);
        target.purpayName = Utils.findRequiredViewAsType(source, R.id.purpay_name, "field 'purpayName'", TextView.class);
        target.purpayPhone = Utils.findRequiredViewAsType(source, R.id.purpay_phone, "field 'purpayPhone'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'OnClick'");
        target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
        view7f090337 = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks; doClick passes the
        // clicked view on, and since every listener calls the same target.OnClick, that method
        // must tell the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.serchName = Utils.findRequiredViewAsType(source, R.id.serch_name, "field 'serchName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.serch_start_time, "field 'serchStartTime' and method 'OnClick'");
        target.serchStartTime = Utils.castView(view, R.id.serch_start_time, "field 'serchStartTime'", TextView.class);
        view7f09037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.serch_end_time, "field 'serchEndTime' and method 'OnClick'");
        target.serchEndTime = Utils.castView(view, R.id.serch_end_time, "field 'serchEndTime'", TextView.class);
        view7f090379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_lbtn, "field 'radioLbtn' and method 'OnClick'");
        target.radioLbtn = Utils.castView(view, R.id.radio_lbtn, "field 'radioLbtn'", RadioButton.class);
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_rbtn, "field 'radioRbtn' and method 'OnClick'");
        target.radioRbtn = Utils.castView(view, R.id.radio_rbtn, "field 'radioRbtn'", RadioButton.class);
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.fragContentText = Utils.findRequiredViewAsType(source, R.id.frag_content_text, "field 'fragContentText'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.titleLayoutFeagment = Utils.findRequiredViewAsType(source, R.id.title_layout_feagment, "field 'titleLayoutFeagment'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        // From here on the views are bound only for clicks and stored in no target field, so the
        // activity can reach them only through the View passed to OnClick.
        view = Utils.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pur_greenpay, "method 'OnClick'");
        view7f090317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pur_carpay, "method 'OnClick'");
        view7f090312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_left_btn, "method 'OnClick'");
        view7f090188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_right_img, "method 'OnClick'");
        view7f090189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancal, "method 'OnClick'");
        view7f090073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Valid once per binding; a second call finds target already null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        PurPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown, so any later unbind call fails fast instead of
        // repeating the work.
        this.target = null;

        // Nulls the same seventeen fields the constructor assigned, so the activity no longer
        // holds its views after unbinding.
        target.purPayHeadimg = null;
        target.purpayName = null;
        target.purpayPhone = null;
        target.contentText = null;
        target.rightImg = null;
        target.rightText = null;
        target.rightLayout = null;
        target.serchName = null;
        target.serchStartTime = null;
        target.serchEndTime = null;
        target.radioLbtn = null;
        target.radioRbtn = null;
        target.fragContentText = null;
        target.flContent = null;
        target.titleLayout = null;
        target.titleLayoutFeagment = null;
        target.drawerLayout = null;

        // Removing each listener drops the view's reference to the anonymous listener, and with it
        // the listener's reference to target; each field is then nulled so the binding holds no
        // views either.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f09037c.setOnClickListener(null);
        view7f09037c = null;
        view7f090379.setOnClickListener(null);
        view7f090379 = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f090317.setOnClickListener(null);
        view7f090317 = null;
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
        view7f090189.setOnClickListener(null);
        view7f090189 = null;
        view7f090073.setOnClickListener(null);
        view7f090073 = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
    }
}
