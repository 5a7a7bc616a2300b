/*
 * Connects AddLandMarkActivity's annotated fields and click handler to the views of a layout, and
 * later undoes that. The constructor looks up each required view by id and casts it into the
 * matching field. For the four clickable views it installs a DebouncingOnClickListener that
 * forwards to target.OnClick, and it keeps each of them so unbind can detach it. unbind clears
 * target first, so a second call throws.
 */
package com.example.tmapp.activity.TtFruit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tmapp.R;

public class AddLandMarkActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null state is what marks the bindings as cleared.
     */
    private AddLandMarkActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners.
     */
    private View view2131296334;
    private View view2131297259;
    private View view2131296349;
    private View view2131297262;

    public AddLandMarkActivity_ViewBinding(AddLandMarkActivity target) {
        // The one-argument form binds against the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddLandMarkActivity_ViewBinding(final AddLandMarkActivity target, View source) {
        this.target = target;

        View view;
        // The string names the field in the error raised when the id is not found in source.
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_type, "field 'addType' and method 'OnClick'");
        target.addType = Utils.castView(view, R.id.add_type, "field 'addType'", TextView.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.lmName = Utils.findRequiredViewAsType(source, R.id.lm_name, "field 'lmName'", EditText.class);
        target.lmNum = Utils.findRequiredViewAsType(source, R.id.lm_num, "field 'lmNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'OnClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131297259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'OnClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        view2131297262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // back_img has no field, only the click handler, so this view is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddLandMarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.contentText = null;
        target.addType = null;
        target.lmName = null;
        target.lmNum = null;
        target.tvCommit = null;
        target.tvDel = null;

        // Removing the listeners stops the views from holding the activity through the forwarding
        // callbacks.
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131297259.setOnClickListener(null);
        view2131297259 = null;
        view2131297262.setOnClickListener(null);
        view2131297262 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
    }
}
