package com.drarovel.all_in_one;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Starts the app as a person would, outside the default test run: the backend stand-in, api.base
 * pointed at it, the launcher, then the home screen after an OTP login; prints what each shows.
 * Run: mvn -B test -Dtest=TryApp
 */
@RunWith(RobolectricTestRunner.class)
public class TryApp {
    @Test
    public void run() throws Exception {
        Backend backend = StandIn.start();
        System.out.println("Backend stand-in at " + backend.url());
        show(Robolectric.buildActivity(NewLoginActivity.class).setup().get());
        MultiHomeScreenActivity home = Robolectric.buildActivity(MultiHomeScreenActivity.class, StandIn.signIn()).setup().get();
        StandIn.waitFor(() -> ((ViewGroup) home.findViewById(R.id.place_holder_view)).getChildCount() > 0);
        show(home);
        backend.stop();
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" + (((TextView) view).getHint() == null ? "" : " hint \"" + ((TextView) view).getHint() + "\"") : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
