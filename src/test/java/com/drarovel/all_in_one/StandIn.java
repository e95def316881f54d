package com.drarovel.all_in_one;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import backend.Backend;

/** The tests' one helper: starts the backend stand-in, waits on the main looper, signs in. */
public final class StandIn {
    public static final String PHONE = "9876543210";

    /** A fresh stand-in on a free port, with the app pointed at it through api.base. */
    public static Backend start() throws IOException {
        Backend backend = Backend.start(0, "stubs/backend/data.json");
        System.setProperty("api.base", backend.url());
        return backend;
    }

    /** A JUnit rule: a fresh stand-in before each test, stopped after it. */
    public static class Running extends ExternalResource {
        public Backend backend;

        @Override
        protected void before() throws IOException {
            backend = start();
        }

        /** Runs what the test left on the main looper (ButterKnife re-enables clicks there), then stops. */
        @Override
        protected void after() {
            shadowOf(Looper.getMainLooper()).idle();
            backend.stop();
        }
    }

    /** Runs the main looper until the value is there (not null, not false), for 10 s at most. */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
        }
        throw new AssertionError("timed out waiting on the main looper");
    }

    /** Asks for a code on the login screen; returns the intent that opens the OTP screen. */
    public static Intent requestOtp(NewLoginActivity login) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(PHONE);
        login.findViewById(R.id.btn_get_otp).performClick();
        return waitFor(() -> shadowOf(login).getNextStartedActivity());
    }

    /** Types the code on the OTP screen and taps the button. */
    public static void submitOtp(VerifyOtpForLogin verify, String otp) {
        ((EditText) verify.findViewById(R.id.edt_reg_otp)).setText(otp);
        verify.findViewById(R.id.btn_otp_screen).performClick();
    }

    /** Signs in through the login screens; returns the intent that opens the home screen. */
    public static Intent signIn() throws InterruptedException {
        Intent otpScreen = requestOtp(Robolectric.buildActivity(NewLoginActivity.class).setup().get());
        VerifyOtpForLogin verify = Robolectric.buildActivity(VerifyOtpForLogin.class, otpScreen).setup().get();
        submitOtp(verify, otpScreen.getStringExtra("otp"));
        return waitFor(() -> shadowOf(verify).getNextStartedActivity());
    }

    /** Posts a form straight to the stand-in, as a look at what it holds. */
    public static JsonObject post(Backend backend, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
