/*
 * Sets up process-wide state when the app starts: keeps itself as a static context, initialises
 * ShareManager, xUtils and the XUpdate updater, then looks for a serial barcode scanner. Among the
 * discovered serial devices it keeps one whose path is one of four fixed USB names, opens it at
 * 115200 baud and listens for data. Each non-empty reading is trimmed and rebroadcast as an Intent
 * with the "eleid" extra, so other components get scans without touching the port. If no device
 * matches or opening fails, setup ends silently and no scans are delivered.
 */
package com.example.tmapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.xUpdate.OKHttpUpdateHttpService;
import com.kongqw.serialportlibrary.Device;
import com.kongqw.serialportlibrary.SerialPortFinder;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.kongqw.serialportlibrary.listener.OnOpenSerialPortListener;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.ArrayList;

import org.xutils.x;

public class TmApplication extends Application {
    /**
     * Assigned in onCreate, so getContext returns null if called before that runs.
     */
    protected static Context context;
    /**
     * Created with the application and left open for its lifetime once onCreate succeeds in
     * opening a port.
     */
    public SerialPortManager mSerialPortManager = new SerialPortManager();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here, before onCreate, so classes in secondary dex files can be loaded by anything
        // onCreate touches.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        context = this;

        ShareManager.init(getApplicationContext());

        x.Ext.init(this);
        x.Ext.setDebug(false); // 关闭debug日志
        // 版本更新框架的使用
        XUpdate.get()
                .debug(true)//调试模式
                .isWifiOnly(false) //true代表仅wifi情况下自动下载，false表示任意网络情况下自动下载
                .isGet(true) //是否用get请求方式
                .isAutoMode(false) //true默认自动弹出更新提示对话框，false默认进行静默下载提示

                .param("versionCode", UpdateUtils.getVersionCode(this)) //参数为   当前版本号
                .param("appKey", getPackageName()) //参数
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        //“error.getCode()”   2004 为   暂无新版本
                        if (error.getCode() != 2004) {
                            Log.e("TmApplication",error.toString());
                        }
                    }
                })
                .supportSilentInstall(false) //是否支持静默下载方式
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(this);          //在application中初始化

        // 串口控制
        //遍历可用串口
        SerialPortFinder serialPortFinder = new SerialPortFinder();
        ArrayList<Device> devices = serialPortFinder.getDevices();
        // Returning here skips only the scanner setup; the earlier initialisation has already
        // completed.
        if (devices.size() <= 0) {
            return;
        }
        Device device = null;
        // The loop does not break, so if several of the four paths exist, the last match in list
        // order is the one opened.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getFile().toString().equals("/dev/ttyUSBE1")) {
                device=devices.get(i);
            } else if (devices.get(i).getFile().toString().equals("/dev/ttyUSBE2")) {
                device=devices.get(i);
            }else if (devices.get(i).getFile().toString().equals("/dev/ttyUSBE3")) {
                device=devices.get(i);
            }else if (devices.get(i).getFile().toString().equals("/dev/ttyUSBE4")) {
                device=devices.get(i);
            }
        }
        if (device == null) {
            return;
        }
        boolean isOpenSerial = mSerialPortManager.setOnOpenSerialPortListener(new OnOpenSerialPortListener() {
            @Override
            public void onSuccess(File device) {
                Log.e("TmApplication", "串口打开成功");
            }

            @Override
            public void onFail(File device, Status status) {
                Log.e("TmApplication", "串口打开失败");
            }
        }).openSerialPort(device.getFile(), 115200); //打开串口，返回结果
        // On false the data listener is never attached, so no scan broadcasts are sent for this
        // run of the app.
        if (!isOpenSerial) {
            //串口未打开时，不再监听
            return;
        }
        //监听扫码
        mSerialPortManager.setOnSerialPortDataListener(new OnSerialPortDataListener() {
            @Override
            public void onDataReceived(byte[] bytes) {
                Log.e("TmApplication", "扫枪返回：" + new String(bytes).trim());
                // Each received chunk is treated as one whole scan; bytes are decoded with the
                // platform default charset, and a chunk of only whitespace or line ends trims to
                // empty and is dropped.
                if (new String(bytes).trim().isEmpty()) {
                    return;
                }
                //广播扫码结果
                Intent intent = new Intent();
                // Literal copy of Constants.SCANNER_ELEID.
                intent.setAction("com.tuomi.action.scanner_eleid");
                intent.putExtra("eleid", new String(bytes).trim());
                sendBroadcast(intent);
            }

            @Override
            public void onDataSent(byte[] bytes) {
            }
        });

    }

    public static Context getContext() {
        return context;
    }

}
