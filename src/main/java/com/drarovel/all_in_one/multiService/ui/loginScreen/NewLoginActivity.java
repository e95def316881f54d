/*
 * Starts two tokenless posts: one for the app configuration when the screen is created, and one
 * OTP request with the trimmed phone each time the button is tapped. Replies come back through
 * onFetchComplete, chosen by tag. The configuration JSON is stored raw in the session, and the OTP
 * reply's data.otp is handed to VerifyOtpForLogin together with the phone.
 */
package com.drarovel.all_in_one.multiService.ui.loginScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The launcher. It keeps the app configuration in the session, asks the backend to send an OTP to
 * the typed phone and opens VerifyOtpForLogin, which finishes this screen through activity.
 */
public class NewLoginActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    /**
     * Set in onCreate and never cleared here, so it points at the most recently created instance.
     */
    public static Activity activity;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    EditText edt_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        activity = this;
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        edt_phone = findViewById(R.id.edt_phone);
        // This runs before any tap. Its reply lands in the session, where getAppConfig can parse
        // it later.
        apiManagerNew._post_with_secreteonly(Apis.Tags.APP_CONFIGURATIONS, Apis.EndPoints.APP_CONFIGURATIONS, new HashMap<>(), sessionManager);
        findViewById(R.id.btn_get_otp).setOnClickListener(view -> {
            HashMap<String, String> hashMap = new HashMap<>();
            // An empty phone still goes out; if the backend answers with result "0", its message
            // comes back as a toast.
            hashMap.put("phone", edt_phone.getText().toString().trim());
            apiManagerNew._post_with_secreteonly(Apis.Tags.OTP, Apis.EndPoints.OTP, hashMap, sessionManager);
        });
    }

    @Override
    public void onAPIRunningState(int runningState, String tag) {
    }

    @Override
    public void onFetchComplete(Object result, String tag) {
        switch (tag) {
            case Apis.Tags.APP_CONFIGURATIONS:
                // The reply text is stored as is; parsing waits until SessionManager.getAppConfig
                // is called.
                sessionManager.setAppConfig("" + result);
                break;
            case Apis.Tags.OTP:
                try {
                    String otp = new JSONObject("" + result).getJSONObject("data").getString("otp");
                    // The phone is read from the field again when the reply arrives, so an edit
                    // made while waiting changes what is passed on.
                    startActivity(new Intent(this, VerifyOtpForLogin.class)
                            .putExtra("Phone", edt_phone.getText().toString().trim()).putExtra("otp", otp));
                } catch (Exception e) {
                    // A reply without data.otp is only logged; no screen opens and no toast shows.
                    DrarovelLog.logE("OTP", "Unreadable OTP reply: " + e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
