/*
 * Unit tests of static helpers in Config: the marker icon lookup by image file name, email and
 * mobile checks, timestamp formatting, and the connectivity check. Robolectric supplies the
 * resources and a shadow ConnectivityManager whose networks the test sets.
 */
package com.drarovel.all_in_one.taxi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import com.drarovel.all_in_one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @Test
    public void markerIconForEachCodeAndCarForUnknown() {
        // These are parallel arrays: codes[i] must map to icons[i]. "new_car_icon.jpeg" is
        // expected to give tricycle_72, and the last entry, "tricycle.png", is expected to give
        // the car icon that the test name gives for unknown codes.
        String[] codes = {"car.png", "pickup-van.png", "truck.png", "cargo-truck.png", "bike.png", "new_car_icon.jpeg",
                "ambulance.png", "auto-rickshaw.png", "scooter.png", "custom_mark.png", "tricycle.png"};
        int[] icons = {R.drawable.car, R.drawable.cargovan, R.drawable.truck, R.drawable.cargotruck, R.drawable.bike, R.drawable.tricycle_72,
                R.drawable.ambulance, R.drawable.autorickshaw, R.drawable.scooter, R.drawable.custom_mark, R.drawable.car};
        for (int i = 0; i < codes.length; i++) {
            // The code is the failure message, so a mismatch names the file name that broke.
            assertEquals(codes[i], icons[i], Config.getMarkerIcon(codes[i]));
        }
    }

    @Test
    public void emailAndMobileValidation() {
        assertTrue(Config.isEmailValid("asha@example.com"));
        assertFalse(Config.isEmailValid("asha@"));
        assertFalse(Config.isEmailValid(null));
        assertTrue(Config.ismobileValid("9876543210"));
        // Nine digits must fail where ten pass, so the length is held to exactly ten.
        assertFalse(Config.ismobileValid("987654321"));
        assertFalse(Config.ismobileValid(null));
    }

    /**
     * The argument is read as seconds. 133290 s is 86400 (one day) plus 46800 (13 h) plus 90 (1
     * min 30 s), which gives 13:01:30 on 2 Jan 1970 in UTC, shown as 01:01:30 PM. Read as
     * milliseconds, it would still fall on 1 Jan.
     */
    @Test
    public void timeFromTimeStampTakesSecondsOnATwelveHourClock() {
        TimeZone before = TimeZone.getDefault();
        // The format uses the default zone, so UTC is fixed here, and the finally block restores
        // the old zone so later tests are not shifted.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("02-01-1970 01:01:30 PM", Config.getTimeFromTimeStamp(133290L));
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void connectedOnlyWhileANetworkIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both mobile and Wi-Fi disconnected, the check must be false. Connecting Wi-Fi alone
        // must then make it true.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
        assertFalse(Config.isConnectingToInternet(context));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        assertTrue(Config.isConnectingToInternet(context));
    }

    /**
     * The detailed state is kept in step with the plain state. The subtype is 0 and availability
     * is true, so only the connected state differs between the networks.
     */
    private static NetworkInfo network(int type, NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state);
    }
}
