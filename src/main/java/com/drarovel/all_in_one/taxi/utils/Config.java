/*
 * Gathers app-wide settings and helpers as static members of one class: a lookup from vehicle
 * image file names to bundled marker drawables, ride status codes held as strings, adjustable map
 * and polyline defaults, and small stateless utilities for connectivity, screen size, input
 * checks, timestamp formatting and an embedded Base64 value. No method calls another or needs a
 * call order. The only shared state is the non-final public static fields, which any caller can
 * reassign and every later reader then sees.
 */
package com.drarovel.all_in_one.taxi.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;

import com.drarovel.all_in_one.R;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Locale;

public class Config {

     /**
      * Package-private, so only code in this package can name it; it pairs ten ICON_* drawable ids
      * with ten CarCode_* file names, and getMarkerIcon maps between them. ICON_DEFAULT holds the
      * same drawable as ICON_CUSTOM, and getMarkerIcon does not refer to it.
      */
     interface MarkerSets
     {
         int ICON_CAR = R.drawable.car;
         int ICON_VAN = R.drawable.cargovan;
         int ICON_TRUCK = R.drawable.truck;
         int ICON_CARGO = R.drawable.cargotruck;

         int ICON_BIKE = R.drawable.bike;
         int ICON_TRICYCLE = R.drawable.tricycle_72;
         int ICON_AMULANCE = R.drawable.ambulance;
         int ICON_AUTORICKSHAW = R.drawable.autorickshaw;
         int ICON_SCOOTER = R.drawable.scooter;
         int ICON_CUSTOM = R.drawable.custom_mark;

         int ICON_DEFAULT = R.drawable.custom_mark;


         /**
          * These file names serve as switch case labels, so they must stay compile-time constants,
          * and matching is exact: any difference in case or extension lands on the fallback.
          */
         String CarCode_CAR = "car.png";
         String CarCode_VAN = "pickup-van.png";
         String CarCode_TRUCK   = "truck.png";
         String CarCode_CARGO = "cargo-truck.png";

         String CarCode_BIKE = "bike.png";
         String CarCode_TRICYCLE = "new_car_icon.jpeg";
         String CarCode_AMBULANCE = "ambulance.png";
         String CarCodee_AUTORICKSHAW = "auto-rickshaw.png";
         String CarCode_SCOOTER = "scooter.png";
         String CarCode_CUSTOM = "custom_mark.png";


     }

    /**
     * Codes are strings, so they must be compared with equals against these constants; an int 3
     * never equals the string 3. The last two entries are phrases rather than numbers.
     */
    public interface Status {
        String CHANGED_DESTINATION_ADDRESS = "20";
        String PARTIAL_ACCEPT = "22";
        String NORMAL_BOOKING = "1";
        String NORMAL_CANCEL_BY_USER = "2";  //cancel button click by user
        String NORMAL_ACCEPTED_BY_DRIVER = "3";
        String NORMAL_REJECTED_BY_DRIVER = "4";
        String NORMAL_ARRIVED = "5";
        String NORMAL_RIDE_STARTED = "6";
        String NORMAL_RIDE_END = "7";
        String NORMAL_LATER_BOOKINg = "8";
        String NORMAL_CANCEL_BY_DRIVER = "9";  // click on cancel ride button by driver
        String RENTAL_BOOKED = "10";
        String RENTAL_ACCEPTED = "11";
        String RENTAL_ARRIVED = "12";
        String RENTAl_RIDE_STARTED = "13";
        String RENTAL_RIDE_REJECTED = "14";
        String RENTAL_RIDE_CANCEL_BY_USER = "15";  // click on cancel ride button by user
        String RENTAL_RIDE_END = "16";  // when ride ends
        String NORMAL_RIDE_CANCEl_BY_ADMIN = "17";
        String RENTAL_RIDE_CANCEL_BY_DRIVER = "18";  // click on cancel ride button by driver
        String RENTAL_RIDE_CANCEl_BY_ADMIN = "19";
        String PROMOTIONAL_NOTIFICATION = "51";
        String RIDE_EXPIRE_AUTOMATICALLY_VIA_PULSE = "Ride Expire Automatically Via Pulse";
        String RIDE_EXPIRE_BY_CLICKING_CROSS = "Ride Expire By Clicking Cross";


    }

    /**
     * Public and non-final, like the polyline settings below: any code can reassign these defaults
     * at run time, and every later reader sees the new value.
     */
    public static float MapDefaultZoom = 14f;
    public static String BROADCASTNAME = "broadCastName";
    public static int map_theme = 1;

    public static double tail_value_on_track_ride_screem = 200;


    /**
     * Compares code with the ten CarCode_* names as a string switch does, using equals, and
     * returns the paired drawable id. For example, bike.png gives ICON_BIKE, but Bike.png gives
     * ICON_CAR. A null code throws NullPointerException, because a switch on a null String does.
     */
    public static   int getMarkerIcon(String code)
    {
        switch (code)
        {
            case MarkerSets.CarCode_CAR:
                return MarkerSets.ICON_CAR;

            case MarkerSets.CarCode_BIKE:
                return  MarkerSets.ICON_BIKE;

            case MarkerSets.CarCode_AMBULANCE:
                return MarkerSets.ICON_AMULANCE;

            case MarkerSets.CarCode_SCOOTER:
                return MarkerSets.ICON_SCOOTER;

            case MarkerSets.CarCodee_AUTORICKSHAW:
                return MarkerSets.ICON_AUTORICKSHAW;

            case MarkerSets.CarCode_TRICYCLE:
                return MarkerSets.ICON_TRICYCLE;

            case MarkerSets.CarCode_CUSTOM:
                return MarkerSets.ICON_CUSTOM;

            case MarkerSets.CarCode_VAN:
                return MarkerSets.ICON_VAN;

            case MarkerSets.CarCode_TRUCK:
                return MarkerSets.ICON_TRUCK;

            case MarkerSets.CarCode_CARGO:
                return MarkerSets.ICON_CARGO;


        }

        // unknown codes fall back to the car icon
        return MarkerSets.ICON_CAR;
    }

    public static String polyline_color = "#000000";
    public static int polyline_width = 5;

    /**
     * Returns true as soon as any network the system reports is CONNECTED, and false when the
     * service or the list is null or none is connected. Being connected to a network does not show
     * that the internet is reachable.
     */
    public static boolean isConnectingToInternet(Context _context) {
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Decodes the fixed Base64 constant and returns its bytes read as UTF-8 text, so every call
     * gives the same result.
     */
    public static String getEncodedApiKey(Context context) {

        byte[] data = Base64.decode("QUl6YVN5Q1BvQlphNUtZN19mdS1qRWRYM21hYmw2QlJQa0hKSFNZ", Base64.DEFAULT);
        String text = "";
        try {

            text = new String(data, "UTF-8");
        } catch (
                UnsupportedEncodingException e) {

            // Every Java platform must support UTF-8, so this branch is not reached in practice;
            // if it were, the method would return the empty string.
            e.printStackTrace();
        }
        return text;

    }

    /**
     * Fills a fresh DisplayMetrics from the default display and returns its pixel width. The value
     * follows the current orientation, so width and height swap when the device rotates.
     */
    public static int Screen_width(Activity activity)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int Screen_height(Activity activity)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }




    /**
     * Null fails; otherwise the whole string must match Android's email pattern, because matches()
     * rejects a partial match such as an address with trailing text.
     */
    public static boolean isEmailValid(String email) {

        Log.d("validating email", ""+email);

        if (email == null) {
            return false;

        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }

    }

    /**
     * Checks length only: any string of 10 or more characters passes, ten letters included, while
     * a 9-digit number fails; null fails.
     */
    public static boolean ismobileValid(String mobile) {

        Log.d("validating email", ""+mobile);

        if (mobile == null) {
            return false;

        } else {
            if(mobile.length()<10){
                return false;
            } else {
                return true;
            }
        }

    }

    /**
     * Takes seconds since the epoch and multiplies by 1000 to get milliseconds, so 90 becomes
     * 90000. A null argument throws NullPointerException when it is unboxed.
     */
    public static String getTimeFromTimeStamp(Long time) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(time * 1000);
        // "hh" is a 12-hour clock, so "a" adds the AM/PM marker. The time zone is the device
        // default; Locale.ENGLISH does not change it.
        return DateFormat.format("dd-MM-yyyy hh:mm:ss a", calendar).toString();
    }




}
