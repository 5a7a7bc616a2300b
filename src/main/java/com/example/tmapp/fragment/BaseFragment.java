/*
 * Base for fragments that inflate a layout, load their data lazily, and share helpers for
 * navigation, a progress dialog and toasts. onCreateView inflates getLayout(), lets the subclass
 * bind views through initViews, then fills the shared httpUtils, threadPool and alertDialogBuilder
 * and marks the view as created. loadData is started either by onActivityCreated when the fragment
 * is already visible, or by setUserVisibleHint when it becomes visible later with a view in place;
 * the isLoadDataCompleted flag keeps later visibility changes from starting it again. toActivity
 * finishes existing instances of the target screen before starting it, and toLogin uses it to
 * return to MainActivity after clearing stored login values.
 */
package com.example.tmapp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.tmapp.Constants;
import com.example.tmapp.activity.MainActivity;
import com.example.tmapp.dialog.CustomAlertDialog;
import com.example.tmapp.dialog.CustomProgressDialog;
import com.example.tmapp.http.HttpUtils;
import com.example.tmapp.manager.AppManager;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.ThreadPool;

import java.io.Serializable;
import java.util.Map;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set by initData from AppUtils.getContext(); it is null until initData runs.
     */
    protected Context mContext;

    protected HttpUtils httpUtils;
    protected ThreadPool threadPool;
    protected CustomAlertDialog.Builder alertDialogBuilder;
    private CustomProgressDialog mProgressDialog;

    /**
     * Set true once loadData has been started by either lifecycle path and never reset, so
     * setUserVisibleHint does not start it a second time.
     */
    private boolean isLoadDataCompleted;//是否执行loadData();
    /**
     * Set true only in onCreateView; it lets setUserVisibleHint skip loading when the hint arrives
     * before the view exists, leaving onActivityCreated to load.
     */
    private boolean isViewCreated;//初始化的view是否被创建


    public abstract int getLayout();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // initViews runs before httpUtils, threadPool and alertDialogBuilder are assigned below,
        // so subclass binding code must not use them yet.
        initViews(view);
        httpUtils = HttpUtils.getinstens();
        // The pool is requested with size 10, and runThread hands tasks to it.
        threadPool = ThreadPool.getInstance(10);
        alertDialogBuilder = new CustomAlertDialog.Builder(getActivity());
        isViewCreated = true;
        return view;
    }

    public abstract void initViews(View _contentView);

    public void initData() {
        mContext = AppUtils.getContext();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated && !isLoadDataCompleted) {//可见并且View被创建并且不被再次载入数据
            isLoadDataCompleted = true;
            this.loadData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created, since
        // setUserVisibleHint may have fired before the view existed and skipped loading.
        if (getUserVisibleHint()) {
            isLoadDataCompleted = true;
            this.loadData();
        }
    }

    public abstract void loadData();

    /**
     * 关闭当前Activity
     */
    protected void finishActivity() {
        AppManager.getAppManager().finishActivity(getActivity());
    }

    /**
     * Only usable after onCreateView, since threadPool is null before then.
     */
    public void runThread(Runnable runnable) {
        threadPool.addTask(runnable);
    }

    /**
     * 关闭全部Activity
     */
    protected void finishActivityAll() {
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Activity跳转
     *
     * @param _toClass
     */
    protected void toActivity(Class<?> _toClass) {
        toActivity(_toClass, null, false);
    }

    /**
     * Activity跳转
     *
     * @param _toClass
     */
    protected void toActivity(Class<?> _toClass, boolean isDestroy) {
        toActivity(_toClass, null, isDestroy);
    }

    public void toLogin(com.example.tmapp.http.Error error) {
        // Only the error id "4000" triggers this path; any other error leaves the user on the
        // current screen.
        if (error.getId().equals("4000")) {
            while (true) {
                boolean b = AppManager.getAppManager().finishActivitys(MainActivity.class);
                if (b) {
                    break;
                } else {
                    AppManager.getAppManager().finishActivity(MainActivity.class);
                }
            }
            // Clears the five stored login values by writing empty strings, then opens
            // MainActivity and finishes the current activity.
            ShareManager.put(Constants.U_NO, "");
            ShareManager.put(Constants.D_NO, "");
            ShareManager.put(Constants.SI_KEY, "");
            ShareManager.put(Constants.USER_NAME, "");
            ShareManager.put(Constants.USER_PASSWORD, "");
            BaseFragment.this.toActivity(MainActivity.class, true);
        }
    }

    /**
     * Activity跳转
     *
     * @param _toClass
     * @param _paramsMap
     */
    protected void toActivity(Class<?> _toClass, Map<String, Serializable> _paramsMap, boolean isDestroy) {
        // 参数校验
        if (_toClass == null)
            return;
        // 下一个Activity的intent
        Intent _nextIntent = new Intent(getActivity(), _toClass);

        // Each map entry becomes an extra under its own key; a null or empty map adds none.
        if (_paramsMap != null && !_paramsMap.isEmpty()) {
            for (String _key : _paramsMap.keySet()) {
                _nextIntent.putExtra(_key, _paramsMap.get(_key));
            }
        }

        // Repeats finishActivity for the target class until finishActivitys reports true, so the
        // new screen is started only after that check passes; the loop has no other exit.
        while (true) {
            boolean b = AppManager.getAppManager().finishActivitys(_toClass);
            if (b) {
                break;
            } else {
                AppManager.getAppManager().finishActivity(_toClass);
            }
        }

        startActivity(_nextIntent);
        // The current activity is finished after startActivity, so the next screen is already
        // requested when this one closes.
        if (isDestroy) {
            finishActivity();
        }
    }


    protected void showProgressDialog(int resId) {
        showProgressDialog(getResources().getString(resId), null);
    }

    /**
     * 显示进度条
     *
     * @param _content
     */
    protected void showProgressDialog(String _content, DialogInterface.OnCancelListener onCancelListener) {
        // One dialog is created per fragment and then reused; the second check inside the
        // synchronized block keeps a second instance from being created.
        if (mProgressDialog == null) {
            synchronized (this) {
                if (mProgressDialog == null) {
                    mProgressDialog = new CustomProgressDialog(getActivity());
                }
            }
        }
        // Every call replaces the cancel listener, so the int overload, which passes null, removes
        // any listener set earlier.
        mProgressDialog.setOnCancelListener(onCancelListener);
        mProgressDialog.setContent(_content);
        mProgressDialog.show();
    }

    /**
     * 取消进度条
     */
    protected final void dismissProgressDialog() {
        // Does nothing if no dialog was ever shown.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    protected final void showMsg(String _message) {
        ToastManager.show(getActivity(), _message);
    }

    protected final void showMsg(int msg) {
        ToastManager.show(getActivity(), msg);
    }
}
