/*
 * Signs the user in either through the WeChat SDK or with a phone number and an SMS code. Clicks
 * are dispatched by view id: the WeChat button sends an auth request, the code button asks
 * AccountManager to send a code, and the login button submits the phone, the code and a generated
 * password. Each request first shows one shared, non-cancelable spinner. onLoginError and
 * onLoginSuccess dismiss it and then either show a toast or finish with RESULT_OK for the caller.
 * The last created screen is kept in a static field for code that holds no reference to it.
 */
package com.travel.lvjianghu.ui;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.TravelApplication;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.util.Digest;
import com.travel.lvjianghu.util.ToastUtil;
import com.travel.lvjianghu.util.Validator;

import java.security.SecureRandom;
import java.util.Timer;

/**
 * 登录（短信验证码或微信）
 */
public class AccountLoginActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Assigned in onCreate and not reset anywhere in this class, so getInstance returns whichever
     * screen assigned it last.
     */
    private static AccountLoginActivity instance;

    /**
     * Package-private, like the other view and countdown fields, so other classes in this package
     * can reach them through the activity.
     */
    ImageView loginButton;
    EditText phoneEdit;
    private ProgressDialog progressDialog;
    EditText codeEdit;
    TextView getCodeText;
    int countdownSeconds = 60;
    Timer countdownTimer;
    Handler countdownHandler = new AccountLoginHandler(this);
    private ImageView wechatButton;
    private IWXAPI wxApi;

    public static AccountLoginActivity getInstance() {
        return instance;
    }

    /**
     * 显示进度对话框
     */
    private void showProgress(String message) {
        // Creates the dialog once and then reuses it, changing only its message. Neither back nor
        // an outside touch dismisses it, so it stays up until dismissProgress runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so the result paths and
     * onResume can call it without checking first.
     */
    final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void onLoginError() {
        dismissProgress();
        ToastUtil.showToast(this, R.string.login_error);
    }

    public final void onLoginSuccess() {
        dismissProgress();
        // RESULT_OK tells a caller that started this screen for a result that sign-in finished;
        // DetailNewActivity, for one, starts it with request code 1235.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View view) {
        String phone, code;
        switch (view.getId()) {
            case R.id.login_prompt:
                if (TravelApplication.getInstance().isNetworkConnected()) {
                    showProgress(this
                            .getString(R.string.checking_login_info));
                    SendAuth.Req req = new SendAuth.Req();
                    // Requests authorization that covers the user's profile. The spinner shown
                    // above stays up while sendReq hands control to the WeChat app.
                    req.scope = "snsapi_userinfo";
                    SecureRandom random = new SecureRandom();
                    // The state is a random int followed by the package name; for example -1234
                    // gives "-1234com.travel.lvjianghu".
                    req.state = random.nextInt() + "com.travel.lvjianghu";
                    wxApi.sendReq(req);
                } else {
                    ToastUtil.showToast(TravelApplication.getInstance(),
                            R.string.alert_network_not_connected);
                }
                break;
            case R.id.get_sms_code:
                phone = phoneEdit.getText().toString();
                // An empty field fails the length check and gets the same prompt as an invalid
                // number.
                if (phone.length() > 0 && Validator.isPhoneNumber(phone)) {
                    showProgress(this
                            .getString(R.string.get_sms_code));
                    AccountManager.getInstance().sendSmsCode(phone,
                            new VerifyCodeCallback(this));
                } else {
                    ToastUtil.showToast(this, R.string.tip_input_phone);
                }
                break;
            case R.id.account_login:
                phone = phoneEdit.getText().toString();
                code = codeEdit.getText().toString();
                if (phone.length() > 0 && Validator.isPhoneNumber(phone)) {

                    if (code.length() > 0) {
                        showProgress(this
                                .getString(R.string.checking_login_info));
                        // The password sent with the SMS login is the SHA-256 digest of the
                        // current time in milliseconds written as a decimal string, so each
                        // attempt sends a different value.
                        String srcData = String.valueOf(System
                                .currentTimeMillis());
                        String password = Digest.sha256(srcData);
                        AccountManager.getInstance().smsLogin(phone,
                                code, password, new LoginResultCallback(this));
                    } else {
                        ToastUtil.showToast(this, R.string.tip_input_code);
                    }

                } else {
                    ToastUtil.showToast(this, R.string.tip_input_phone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();

        // From Lollipop on, the window draws its own system bar backgrounds and the status bar is
        // made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // From Jelly Bean on, the layout extends under the status bar and the action bar
            // becomes transparent, so the screen's content shows through both.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            actionBar.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        instance = this;
        setContentView(R.layout.activity_account_login);
        countdownTimer = new Timer();

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        phoneEdit = (EditText) findViewById(R.id.phone_num);
        codeEdit = (EditText) findViewById(R.id.code);
        getCodeText = (TextView) findViewById(R.id.get_sms_code);
        loginButton = (ImageView) findViewById(R.id.account_login);
        wechatButton = (ImageView)findViewById(R.id.login_prompt);

        loginButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        // Both buttons start disabled. The two text watchers added below receive this activity and
        // are the only listeners attached to the inputs.
        loginButton.setEnabled(false);
        getCodeText.setEnabled(false);

        codeEdit.addTextChangedListener(new CodeTextWatcher(this));
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    }

    /**
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        // Closes any spinner still showing when the screen comes back, for example after the
        // WeChat request has left the app and the user returns.
        dismissProgress();
        super.onResume();
    }
}
