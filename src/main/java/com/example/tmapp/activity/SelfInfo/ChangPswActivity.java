/*
 * Lets the signed-in user change their password on one screen. Spaces typed into either
 * new-password field are removed as they appear. On submit, the old password is checked locally by
 * hashing it with the stored user name and comparing the result with the stored hash, and the two
 * new entries must match. Only then is the new password sent, as JSON passed through
 * DESAllUtils.DESAll, to "mtuser/saveUserPassword". A successful reply replaces the stored hash
 * and closes the screen, and isDestory stops either callback from touching the UI after onDestroy.
 */
package com.example.tmapp.activity.SelfInfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.UserInfo;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;

public class ChangPswActivity extends BaseActivity {
    private String TAG = "ChangPswActivity";
    //标识当前页面是否被销毁
    private boolean isDestory = false;
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.old_psd)
    EditText oldPsd;
    @BindView(R.id.new_psd)
    EditText newPsd;
    @BindView(R.id.new_psd_too)
    EditText newPsdToo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changpsw);
        // Binding must come after setContentView so the views exist; initView below uses newPsd
        // and newPsdToo, so it must come after this.
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setText("修改密码");
        contentText.setVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
        newPsd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int start, int before, int count) {
                // Removes every space, e.g. "ab c" splits into ["ab","c"] and is set back as
                // "abc". The setText call fires this watcher again, but the new text has no space,
                // so it does not loop. The cursor is then put back at start, where the edit began.
                if (arg0.toString().contains(" ")) {
                    String[] str = arg0.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    newPsd.setText(sb.toString());
                    newPsd.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the same space filter to the confirmation field, so both fields are compared
        // without spaces.
        newPsdToo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int start, int before, int count) {
                if (arg0.toString().contains(" ")) {
                    String[] str = arg0.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    newPsdToo.setText(sb.toString());
                    newPsdToo.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }



    /**
     * Both buttons share this handler, which picks the action by view id.
     */
    @OnClick({R.id.back_img, R.id.submit_btn})
    public void OnClick(View v){
        switch(v.getId()){
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.submit_btn:
                //提交修改信息
                String oldpsd = oldPsd.getText().toString().trim();
                // Values are trimmed, so input made only of whitespace counts as empty.
                if (oldpsd.equals("")
                        || newPsd.getText().toString().trim().equals("")
                        || newPsdToo.getText().toString().trim().equals("")) {
                    ToastManager.show(this, "请输入密码");
                    return;
                }
                // USER_PASSWORD holds passwordHash(user name, password) rather than the plain
                // text, so the old password is hashed the same way and the hashes are compared
                // without any server call.
                if (!AppUtils.passwordHash(ShareManager.getString(Constants.USER_NAME), oldpsd).equals(ShareManager.getString(Constants.USER_PASSWORD))) {
                    ToastManager.show(this, "输入原密码不正确");
                    return;
                }
                // Compares the trimmed values, so leading or trailing whitespace in either field
                // does not cause a mismatch.
                if (!newPsd.getText().toString().trim().equals(newPsdToo.getText().toString().trim())) {
                    ToastManager.show(this, "两次输入新密码不同，请重新输入");
                    return;
                }
                // Captured as final so the success callback can hash the same value after the
                // request returns.
                final String newpsd = newPsd.getText().toString().trim();
                JSONObject ject = new JSONObject();
                ject.put("password", newPsd.getText().toString().trim());
                showProgressDialog(R.string.base_post_war);
                httpUtils.post("mtuser/saveUserPassword",
                        DESAllUtils.DESAll(ject), new Events<>(RequestMeth.CHANGE_PSD),
                        1, new OnRequestListener() {

                            @Override
                            public void success(Events<Enum<?>> events, String data) {
                                dismissProgressDialog();
                                // The dialog is dismissed before this check, so it is closed even
                                // when the activity is already gone.
                                if (isDestory) return;
                                ToastManager.show(ChangPswActivity.this, "保存成功");
                                // The stored hash is replaced only on success, so the next
                                // old-password check matches the password the server now has.
                                ShareManager.put(Constants.USER_PASSWORD, AppUtils.passwordHash(ShareManager.getString(Constants.USER_NAME), newpsd));
                                finishActivity();
                            }

                            @Override
                            public void fail(Events<Enum<?>> event, Object data) {
                                dismissProgressDialog();
                                if (isDestory) return;
                                // The cast assumes fail always receives a
                                // com.example.tmapp.http.Error as data.
                                com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) data;
                                showMsg(error.getMsg());
                                toLogin(error);
                            }
                        }, UserInfo.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read by the request callbacks, which may arrive after the activity has been destroyed.
        this.isDestory = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

}
