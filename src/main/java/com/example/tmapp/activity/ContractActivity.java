/*
 * Shows a contract's pages as a cover-flow carousel of image URLs taken from the "imgurls" extra.
 * A page number box and left/right arrows follow the selection. imgPosition is the shared
 * zero-based index: carousel selection, arrow taps and valid typed numbers all update it, and
 * tvNum shows it one-based. Typed numbers are applied only after one second with no further edits,
 * using the handler and runnable fields. Tapping a page opens ImgViewActivity with that page's
 * URL.
 */
package com.example.tmapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tmapp.R;
import com.example.tmapp.adapter.ConImgAdapter;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.view.CoverFlowLayoutManger;
import com.example.tmapp.view.RecyclerCoverFlow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *   查看合同
 */
public class ContractActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.list_view)
    RecyclerCoverFlow recyclerView;
    @BindView(R.id.ivArrowLeft)
    ImageView ivArrowLeft;
    @BindView(R.id.ivArrowRight)
    ImageView ivArrowRight;
    @BindView(R.id.tvNum)
    EditText tvNum;
    /**
     * Replaced by the "imgurls" extra in initView, and stays empty if the activity has no intent.
     */
    private ArrayList<String> list = new ArrayList<>();
    private CoverFlowLayoutManger coverFlowLayoutManger;
    private ConImgAdapter conImgAdapter;
    private String TAG = "ContractActivity";
    /**
     * Zero-based index of the page in view; tvNum displays it plus one.
     */
    private int imgPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        setContentView(R.layout.activity_contract);
        // bind must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("合同");
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // The extra is cast to an ArrayList of URL strings, and its order fixes the page numbers:
        // index 0 is page 1.
        list = (ArrayList<String>) intent.getSerializableExtra("imgurls");
        coverFlowLayoutManger = new CoverFlowLayoutManger(true, false, true, 1.0f);
        recyclerView.setLayoutManager(coverFlowLayoutManger);
        recyclerView.setIntervalRatio(0.8F);
        conImgAdapter = new ConImgAdapter(ContractActivity.this, list);
        recyclerView.setAdapter(conImgAdapter);
        tvNum.setText("1");
        // Fires as the carousel settles on a page; position 2, for example, shows "3". Setting
        // tvNum here also fires the text watcher below, which schedules a scroll to the same page
        // one second later.
        recyclerView.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onItemSelected(int position,boolean isTransparent) {
                imgPosition = position;
                tvNum.setText((position + 1) + "");
            }
        });
        conImgAdapter.setOnItemsClickListener(new ConImgAdapter.onItemsListener() {
            @Override
            public void onItemClick(int position) {
                Map<String, Serializable> map = new HashMap<>();
                // The URL is looked up by adapter position in list, so the adapter and list must
                // keep the same order.
                map.put("imgurl", list.get(position));
                toActivity(ImgViewActivity.class, map, false);
            }
        });

        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending jump and schedules a new one, so only the text
                // left after a 1000 ms pause is applied. Typing "1" then "12" quickly jumps once,
                // to page 12.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Empty or non-numeric text is ignored. A number outside 1..list.size(),
                        // such as 0, or 9 with eight pages, is also ignored and leaves imgPosition
                        // unchanged.
                        if (!s.toString().equals("")) {
                            int nowp;
                            try {
                                nowp = Integer.parseInt(s.toString());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            Log.e(TAG, "nowp:" + nowp);
                            if (nowp > 0 && nowp <= list.size()) {
                                imgPosition = nowp - 1;
                                Log.e(TAG, "imgPosition:" + imgPosition);
                                recyclerView.smoothScrollToPosition(imgPosition);
                            }
                        }
                    }
                };
                handler.postDelayed(runnable, 1000);
            }

        });

    }

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there
     * and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Pending page jump from the text watcher, kept so the next edit can cancel it.
     */
    Runnable runnable;

    @OnClick({R.id.back_img, R.id.ivArrowLeft, R.id.ivArrowRight})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.ivArrowLeft:
                // The arrows stop at the ends: left does nothing at index 0, and right does
                // nothing at list.size() - 1. With 4 pages, for example, right from index 3 is
                // ignored.
                if (imgPosition > 0) {
                    imgPosition--;
                    tvNum.setText((imgPosition + 1) + "");
                    recyclerView.smoothScrollToPosition(imgPosition);
                }
                break;
            case R.id.ivArrowRight:
                if (imgPosition < (list.size() - 1)) {
                    imgPosition++;
                    tvNum.setText((imgPosition + 1) + "");
                    recyclerView.smoothScrollToPosition(imgPosition);
                }
                break;
        }
    }
}
