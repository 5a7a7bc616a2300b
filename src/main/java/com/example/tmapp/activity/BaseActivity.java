/*
 * Common base for the app's activities. onCreate registers each instance with AppManager and
 * gathers shared helpers: the HTTP client, an alert dialog builder, a pool sized 10 and the
 * AppUtils context. Subclasses then use the protected helpers for navigation, progress dialogs,
 * toasts and Gson. Navigation goes through the three-argument toActivity, which copies extras into
 * the Intent, calls AppManager for the target class, starts it and can finish the current
 * activity. Subclasses must call super.onCreate before using httpUtils, threadPool, dialogBuilder
 * or mContext, because those fields are only set there.
 */
package com.example.tmapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.tmapp.Constants;
import com.example.tmapp.dialog.CustomAlertDialog;
import com.example.tmapp.dialog.CustomProgressDialog;
import com.example.tmapp.http.HttpUtils;
import com.example.tmapp.manager.AppManager;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.GsonUtils;
import com.example.tmapp.utils.ThreadPool;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Map;

public class BaseActivity extends FragmentActivity {
    protected HttpUtils httpUtils;
    protected CustomAlertDialog.Builder dialogBuilder;
    protected ThreadPool threadPool;
    private GsonUtils gson;
    private CustomProgressDialog mProgressDialog;
    protected Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        httpUtils = HttpUtils.getinstens();
        dialogBuilder = new CustomAlertDialog.Builder(this);
        threadPool = ThreadPool.getInstance(10);
        mContext = AppUtils.getContext();
    }

    /**
     * 结束当前activity
     */
    protected void finishActivity() {
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 启动线程
     */
    public void runThread(Runnable runnable) {
        // Queues the runnable on the pool obtained in onCreate. Calling this before onCreate finds
        // threadPool null.
        threadPool.addTask(runnable);
    }

    protected void finishActivityAll() {
                AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Activity 跳转(不关闭当前Activity)
     */
    protected void toActivity(Class<?> tarActivity) {
        toActivity(tarActivity,null, false);
    }

    /**
     * Activity 跳转
     */
    protected void toActivity(Class<?> tarActivity, boolean isFinish) {
        toActivity(tarActivity,null, isFinish);
    }

    /**
     * 错误码为 4000 时清空登录信息并回到 MainActivity
     */
    public void toLogin(com.example.tmapp.http.Error error) {
        // Only error id "4000" triggers this path; any other id does nothing here. A null id
        // throws on equals.
        if (error.getId().equals("4000")){
            // Every tracked activity is finished first. The U_NO, D_NO, SI_KEY, USER_NAME and
            // USER_PASSWORD entries are then overwritten before MainActivity is opened and this
            // activity is finished.
            finishActivityAll();
            ShareManager.put(Constants.U_NO,"");
            ShareManager.put(Constants.D_NO,"");
            ShareManager.put(Constants.SI_KEY,"");
            ShareManager.put(Constants.USER_NAME,"");
            ShareManager.put(Constants.USER_PASSWORD,"");
            toActivity(MainActivity.class,true);
        }
    }
    /**
     * 跳转到class
     */
    protected void toActivity(Class<?> tarActivity,Map<String ,Serializable> map, boolean isFinish) {
        // A null target class is ignored: nothing starts and the current activity stays open.
        if (tarActivity == null) {
            return;
        }
        Intent intent = new Intent(this, tarActivity);
        if (map!=null){
            // Each map entry becomes an Intent extra under the same key, and a null map adds none.
            // For example, {"imgurl": url} is read back with getSerializableExtra("imgurl").
            for (String key: map.keySet()) {
                intent.putExtra(key,map.get(key));
            }
        }
        // Keeps calling AppManager.finishActivity(tarActivity) until
        // AppManager.finishActivitys(tarActivity) returns true, and only then starts the new
        // activity.
        while (!AppManager.getAppManager().finishActivitys(tarActivity)) {
            AppManager.getAppManager().finishActivity(tarActivity);
        }
        startActivity(intent);
        // Finishing comes after startActivity, so the new screen is launched while this activity
        // is still running.
        if (isFinish) {
            finishActivity();
        }
    }

    /**
     * 显示进度框
     */
    protected void showProgressDialog(int resId) {
        showProgressDialog(getResources().getString(resId), null);
    }

    /**
     * 显示进度框
     */
    protected void showProgressDialog(String content,
                                      DialogInterface.OnCancelListener cancelListener) {
        // The dialog is created on first use and reused afterwards. Later calls only replace its
        // cancel listener and text before showing it again.
        if (mProgressDialog == null) {
            synchronized (this) {
                if (mProgressDialog == null) {
                    mProgressDialog = new CustomProgressDialog(this);
                }
            }
        }
        mProgressDialog.setOnCancelListener(cancelListener);
        mProgressDialog.setContent(content);
        mProgressDialog.show();
    }

    /**
     * 隐藏进度框
     */
    protected final void dismissProgressDialog() {
        // Does nothing if no progress dialog was ever shown.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 提示消息
     */
    protected final void showMsg(String msg) {
        ToastManager.show(this, msg);
    }

    /**
     * 提示消息
     */
    protected final void showMsg(int resId) {
        ToastManager.show(this, resId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected Gson getGson(){
        // GsonUtils is created on first use and kept, so each call returns the Gson from that same
        // object.
        if (gson == null) {
            gson = new GsonUtils();
        }
        return gson.getGson();
    }
}
