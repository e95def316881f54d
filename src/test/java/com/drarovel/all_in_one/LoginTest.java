/*
 * Robolectric tests of the OTP login flow, which runs from NewLoginActivity through
 * VerifyOtpForLogin to MultiHomeScreenActivity. They run against the backend that the
 * StandIn.Running rule starts before each test and stops after it. Outcomes are read from the
 * next-started-activity intents and from the "drarovel_session" shared preferences, which the app
 * is expected to fill only after a correct code.
 */
package com.drarovel.all_in_one;

import static com.drarovel.all_in_one.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;


import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final StandIn.Running standIn = new StandIn.Running();
    /**
     * These are the application's preferences, read under the same name the app is expected to
     * write, so the tests see the values the login code stores.
     */
    private final SharedPreferences session = RuntimeEnvironment.getApplication()
            .getSharedPreferences("drarovel_session", Context.MODE_PRIVATE);

    @Test
    public void loginButtonOpensOtpScreenWithPhoneAndCode() throws Exception {
        Intent next = StandIn.requestOtp(Robolectric.buildActivity(NewLoginActivity.class).setup().get());
        assertEquals(VerifyOtpForLogin.class.getName(), next.getComponent().getClassName());
        assertEquals(StandIn.PHONE, next.getStringExtra("Phone"));
        // The backend makes each code as 1000 plus a random int below 9000, so every code falls in
        // 1000..9999 and has exactly four digits.
        assertTrue(next.getStringExtra("otp").matches("\\d{4}"));
    }

    @Test
    public void rightCodeOpensHomeAndFillsSession() throws Exception {
        Intent home = StandIn.signIn();
        assertEquals(MultiHomeScreenActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(NewLoginActivity.activity.isFinishing());
        // On a correct code the backend issues a random UUID as the token, so any non-empty value
        // counts.
        assertFalse(session.getString("access_token", "").isEmpty());
        // The name and country id are expected to come from the data file's user record for
        // StandIn.PHONE, passed on through the UserDetail call.
        assertEquals("Asha", session.getString("first_name", null));
        assertEquals(StandIn.PHONE, session.getString("phone", null));
        assertTrue(session.getBoolean("is_logged_in", false));
        assertEquals(1, session.getInt("country_id", 0));
    }

    @Test
    public void wrongCodeStaysOnOtpScreenWithoutToken() throws Exception {
        Intent otpScreen = StandIn.requestOtp(Robolectric.buildActivity(NewLoginActivity.class).setup().get());
        VerifyOtpForLogin verify = Robolectric.buildActivity(VerifyOtpForLogin.class, otpScreen).setup().get();
        // No issued code is below 1000, so "0000" can never match, and the backend answers
        // "Invalid OTP".
        StandIn.submitOtp(verify, "0000");
        // The latest dialog being dismissed is the sign that the reply was handled. Only after
        // that do the checks below mean anything.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(verify.isFinishing());
        assertEquals("", session.getString("access_token", ""));
    }

    @Test
    public void backTextFinishesOtpScreen() {
        // Only the Phone extra is given and no code is requested, so this screen is tested without
        // any backend call.
        VerifyOtpForLogin verify = Robolectric.buildActivity(VerifyOtpForLogin.class, new Intent().putExtra("Phone", StandIn.PHONE)).setup().get();
        verify.findViewById(R.id.txt_back_to_login_otp).performClick();
        assertTrue(verify.isFinishing());
    }
}
