/*
 * Shows one landmark's details, passed in the intent as a serialized row, with an image from
 * RQcode.getRQcode built from the row's landmarkIdDesc, and saves a snapshot of that card to
 * storage. The download button first asks for storage permissions. Once they are granted, the
 * on-screen layout is drawn into a bitmap on the main thread and written as a JPEG on a background
 * thread. The background thread reports start, success and failure to mHandler, which shows the
 * messages on the main thread.
 */
package com.example.tmapp.activity.TtFruit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.LandMarkBean;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.RQcode;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Describe: 地标码预览
 */
public class LandMarkInfoActivity extends BaseActivity {
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.market_name)
    TextView marketName;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.ads)
    TextView ads;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;

    /**
     * Row sent by LandMarkActivity under the key "data"; initView uses it without a null check, so
     * it must be present.
     */
    private LandMarkBean.RowsBean data;
    /**
     * Message codes for mHandler: SAVE_BEGIN is sent first, then either SAVE_SUCCESS or
     * SAVE_FAILURE.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    /**
     * Both must be granted; a combined RxPermissions request emits one Boolean that is true only
     * when every permission is granted.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landmark_info);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("地标码预览");
        initView();
    }

    /**
     * 加载
     */
    private void initView() {
        data = (LandMarkBean.RowsBean) getIntent().getSerializableExtra("data");
        marketName.setText(data.getMarketName());
        // Appending "" turns the id into a String, so setText never treats it as a resource id.
        num.setText(data.getLandmarkId() + "");
        type.setText(data.getTypeName());
        ads.setText(data.getLandmarkName());
        ivEwm.setImageBitmap(RQcode.getRQcode(data.getLandmarkIdDesc()));
    }

    @OnClick({R.id.back_img, R.id.tv_down})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.tv_down:
                // Only permissions not yet granted are prompted; onNext then gets the combined
                // result.
                new RxPermissions(this).request(permissionsGroup).subscribe(
                        new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    newDown();
                                } else {
                                    showMsg("您好，您需要去权限设置里打开相应的权限");
                                }

                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        }
                );

                break;
        }
    }

    /**
     * 下载
     */
    private void newDown() {
        // Snapshots down_layout as it is drawn now; this runs on the main thread because it draws
        // a live view.
        down(viewConversionBitmap(findViewById(R.id.down_layout/*需要截取的layout*/)));
    }

    /**
     * 根据 View 获取 （位图）Bitmap
     */
    private static Bitmap viewConversionBitmap(View v) {
        // Bitmap.createBitmap throws for a zero width or height, so the view must already be laid
        // out; by the time the button can be tapped, it is.
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        // Without the white fill, any area the view leaves undrawn would be transparent in the
        // bitmap.
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        // Drawing on the canvas copies the view's current look into bmp.
        v.draw(c);

        return bmp;
    }

    private void down(Bitmap bitmap) {
        // File writing runs off the main thread; the bitmap was already captured on the main
        // thread.
        new Thread(() -> {
            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
            saveImageToPhotos(getApplicationContext(), bitmap);
        }).start();
    }

    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // A fixed folder under the external storage root, created if it is absent.
        File file = new File(Environment.getExternalStorageDirectory(), "huideduo");
        if (!file.exists()) {
            file.mkdir();
        }
        // A millisecond timestamp as the name keeps each save from overwriting the last.
        String fileName = System.currentTimeMillis() + ".jpg";
        File fileImage = new File(file, fileName);
        try (FileOutputStream out = new FileOutputStream(fileImage)) {
            // Quality 100 is the top JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // Both exception types post the failure message and return before the gallery
            // broadcast.
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // A media-scan broadcast for the new file lets the gallery list it.
        intent.setData(Uri.fromFile(fileImage));
        context.sendBroadcast(intent);

        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * Built during construction on the main thread, so handleMessage runs there and can call
     * showMsg.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    showMsg("图片保存成功");
                    break;
                case SAVE_FAILURE:
                    showMsg("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    showMsg("开始保存图片...");
                    break;
            }
        }

    };
}
