/*
 * Connects a CLCFragment to its inflated view. The constructor looks up each required TextView by
 * id, stores it in the fragment's fields, and attaches a debounced click listener to clc_btn that
 * forwards to the fragment's OnClick. unbind reverses this by nulling every field and removing the
 * listener, and it may run only once per binding.
 */
package com.example.tmapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class CLCFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone, and a second unbind
     * throws IllegalStateException.
     */
    private CLCFragment target;

    private View clcBtnView;

    public CLCFragment_ViewBinding(final CLCFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
        // TextView, and its message uses the quoted field name.
        target.clcId = Utils.findRequiredViewAsType(source, R.id.clc_id, "field 'clcId'", TextView.class);
        target.clcSubject = Utils.findRequiredViewAsType(source, R.id.clc_subject, "field 'clcSubject'", TextView.class);
        target.clcNullcar = Utils.findRequiredViewAsType(source, R.id.clc_nullcar, "field 'clcNullcar'", TextView.class);
        target.clcAllcar = Utils.findRequiredViewAsType(source, R.id.clc_allcar, "field 'clcAllcar'", TextView.class);
        target.clcPhone = Utils.findRequiredViewAsType(source, R.id.clc_phone, "field 'clcPhone'", TextView.class);
        target.clcSname = Utils.findRequiredViewAsType(source, R.id.clc_sname, "field 'clcSname'", TextView.class);
        target.clcUsername = Utils.findRequiredViewAsType(source, R.id.clc_username, "field 'clcUsername'", TextView.class);
        target.clcYingz = Utils.findRequiredViewAsType(source, R.id.clc_yingz, "field 'clcYingz'", TextView.class);
        target.clcSz = Utils.findRequiredViewAsType(source, R.id.clc_sz, "field 'clcSz'", TextView.class);
        target.clcC = Utils.findRequiredViewAsType(source, R.id.clc_c, "field 'clcC'", TextView.class);
        target.clcB = Utils.findRequiredViewAsType(source, R.id.clc_b, "field 'clcB'", TextView.class);
        target.clcHp = Utils.findRequiredViewAsType(source, R.id.clc_hp, "field 'clcHp'", TextView.class);
        clcBtnView = Utils.findRequiredView(source, R.id.clc_btn, "method 'OnClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // OnClick only once.
        clcBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CLCFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clcId = null;
        target.clcSubject = null;
        target.clcNullcar = null;
        target.clcAllcar = null;
        target.clcPhone = null;
        target.clcSname = null;
        target.clcUsername = null;
        target.clcYingz = null;
        target.clcSz = null;
        target.clcC = null;
        target.clcB = null;
        target.clcHp = null;

        // The button's listener is removed so the view no longer holds a reference back to the
        // fragment.
        clcBtnView.setOnClickListener(null);
        clcBtnView = null;
    }
}
