/*
 * Completes a phone-number login in two requests. First the typed OTP is posted with the phone
 * number and device details. The access token from that reply is stored and used to request the
 * user's details, and that second reply fills the login session before the home screen opens.
 * ApiManagerNew calls back into this activity: it shows or hides the progress dialog by running
 * state and routes each reply by the tag it was posted with. The phone number comes from the
 * launching intent's "Phone" extra.
 */
package com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.chaos.view.PinView;
import com.onesignal.OneSignal;

import java.util.HashMap;

public class VerifyOtpForLogin extends BaseActivity implements ApiManagerNew.APIFETCHER {
    ProgressDialog progressDialog;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    @Bind(R.id.btn_otp_screen)
    Button btn_otp_screen;

    @Bind(R.id.txt_otp_number_phone)
    TextView txt_otp_number_phone;

    @Bind(R.id.txt_back_to_login_otp)
    TextView txt_back_to_login_otp;

    @Bind(R.id.edt_reg_otp)
    PinView edt_reg_otp;
    String otp = "";
    String phone = "";
    String PLAYER_ID="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp_for_login);
        ButterKnife.bind(this);
        try {
            // The player id arrives through a callback. A tap before the callback runs sends an
            // empty player_id, and a null userId becomes the text "null" once concatenated. Any
            // failure here is ignored, so the screen still opens.
            OneSignal.idsAvailable((userId, registrationId) -> PLAYER_ID = userId);
        } catch (Exception e) {
        }
        // A missing extra leaves the field null. ""+phone then displays the word null, and the
        // request map carries null under "phone".
        otp = getIntent().getStringExtra("otp");
        phone = getIntent().getStringExtra("Phone");
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));

        txt_otp_number_phone.setText(""+phone);

        findViewById(R.id.txt_back_to_login_otp).setOnClickListener(view -> {
            finish();
        });

        btn_otp_screen.setOnClickListener(view -> {
            HashMap<String, String> hashMap = new HashMap<>();


            // The PIN view's text is sent as typed, with no length or emptiness check before
            // posting.
            hashMap.put("login_otp", ""+edt_reg_otp.getText());
            hashMap.put("phone", phone);
            // getUserDetailFromToken builds the same device fields again, so a change here usually
            // belongs there too.
            hashMap.put("unique_no", ""+ Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            hashMap.put("package_name", "com.example.user");
            hashMap.put("player_id", "" + PLAYER_ID);
            hashMap.put("apk_version", "1.6");
            hashMap.put("device","1");
            hashMap.put("operating_system",""+Build.VERSION.SDK_INT);
            hashMap.put("manufacture",""+Build.MANUFACTURER);
            hashMap.put("model",""+Build.MODEL);


            try {
                // The reply comes back through onFetchComplete with tag LOGIN_WITH_OTP. An
                // exception thrown while starting the call is only logged.
                apiManagerNew._post_with_secreteonly(Apis.Tags.LOGIN_WITH_OTP, Apis.EndPoints.LOGIN_WITH_OTP, hashMap, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE("Exception", "Exception caught while calling API " + e.getMessage());
            }
        });

    }


    @Override
    public void onAPIRunningState(final int runningState, String TAG) {
        // Only states 0 and 2 are acted on. Any other value leaves the dialog as it is.
        if (runningState == 0) {
            progressDialog.show();
        }
        if (runningState == 2) {
            progressDialog.dismiss();

        }
    }

    @Override
    public void onFetchComplete(Object result, String TAG) {
        // Any exception in either branch, such as a reply without data, is swallowed. The user
        // then stays on this screen and this code shows no message.
        try {
            switch (TAG) {
                case Apis.Tags.LOGIN_WITH_OTP:
                    // First step: passes the raw reply on so its token is stored and the second
                    // request is issued.
                    getUserDetailFromToken(String.valueOf(result));
                    break;
                case Apis.Tags.USER_DETAILS:
                    ModelUserDetails userDetails = SingletonGson.getInstance().fromJson("" + result, ModelUserDetails.class);
                    // Values wrapped in ""+ turn null into the text "null" rather than null. One
                    // argument is passed as an empty string.
                    sessionManager.createLoginSession("" + userDetails.getData().getId(),
                            userDetails.getData().getFirst_name(), userDetails.getData().getLast_name(), userDetails.getData().getEmail(), userDetails.getData().getPassword(),
                            userDetails.getData().getUserPhone(), "" + userDetails.getData().getPhone_code(), "" + userDetails.getData().getUserProfileImage(),
                            "" + userDetails.getData().getUser_gender(), "" + userDetails.getData().getSmoker_type(), "" + userDetails.getData().getAllow_other_smoker(), "" + userDetails.getData().getUserSignupType(), ""
                            , userDetails.getData().getIsoCode());
                    sessionManager.makUserLoggedIn();

                    // A null or non-numeric country id makes parseInt throw NumberFormatException.
                    // It is caught here, so the login still completes without a country id being
                    // set.
                    try {
                        sessionManager.setcountryid(Integer.parseInt(userDetails.getData().getCountry_id()));
                    } catch (Exception e) {

                    }
                    startActivity(new Intent(this, MultiHomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // Closes the login screen through its static reference. If that reference is
                    // null, the outer catch takes the exception and the finish() below is skipped.
                    NewLoginActivity.activity.finish();
                    finish();
                    break;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Ignores this callback, so nothing here reacts to whatever it reports.
     */
    @Override
    public void onFetchResultZero(String TAG, String msg) {

    }

    /**
     * Stores the access token before posting USER_DETAILS, and passes the same SessionManager to
     * that call. A null token is stored as the text "null". A reply whose data is null throws to
     * the caller's catch.
     */
    private void getUserDetailFromToken(String result) throws Exception {
        ModelSignupLogin signupLogin = SingletonGson.getInstance().fromJson("" + result, ModelSignupLogin.class);

        sessionManager.setAccessToken("" + signupLogin.getData().getAccess_token());

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("player_id", "" + PLAYER_ID);
        hashMap.put("apk_version", "1.6");
        hashMap.put("device","1");
        hashMap.put("operating_system",""+Build.VERSION.SDK_INT);
        hashMap.put("manufacture",""+Build.MANUFACTURER);
        hashMap.put("model",""+Build.MODEL);
        hashMap.put("unique_no", ""+ Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        hashMap.put("package_name", "com.example.user");

        apiManagerNew._post(Apis.Tags.USER_DETAILS, Apis.EndPoints.USER_DETAILS, hashMap, sessionManager);
    }

}
