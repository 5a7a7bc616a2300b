/*
 * Shows a dialog with two choices and three dismiss areas. Tapping any of the none_view views just
 * closes it. tv_create and tv_list pass "1" or "2" to the listener's confirm and then close. Views
 * are bound in onCreateView before initView wires the clicks, and the listener has to be set
 * through setListener before either choice is tapped.
 */
package com.example.tmapp.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tmapp.R;
import com.example.tmapp.http.InSListener;
import com.example.tmapp.utils.ClickUtil;

public class DialogFragment extends androidx.fragment.app.DialogFragment {

    @BindView(R.id.tv_create)
    TextView tv_create;
    @BindView(R.id.tv_list)
    TextView tv_list;
    @BindView(R.id.none_view)
    View none_view;
    @BindView(R.id.none_view2)
    View none_view2;
    @BindView(R.id.none_view3)
    View none_view3;
    private  InSListener  listener;

    public InSListener getListener() {
        return listener;
    }

    public void setListener(InSListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the dialog with an empty argument bundle.
     */
    public static DialogFragment newInstance() {
        Bundle args = new Bundle();
        DialogFragment fragment = new DialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window background is made transparent, so only the inflated layout's own drawing
        // shows around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the parent is null, the root's XML layout params are not applied against a
        // container.
        View view = inflater.inflate(R.layout.dlalog_ins, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        none_view.setOnClickListener(view -> dismiss());
        none_view3.setOnClickListener(view -> dismiss());
        none_view2.setOnClickListener(view -> dismiss());
        tv_create.setOnClickListener(view -> {
            // ClickUtil.isFastClick reports whether this tap came too soon after an earlier one.
            // In that case the tap is ignored, confirm is not called and the dialog stays open.
            if (ClickUtil.isFastClick()){
                return;
            }
            listener.confirm("1");
            dismiss();
        });
        tv_list.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()){
                return;
            }
            listener.confirm("2");
            dismiss();
        });
    }
}
