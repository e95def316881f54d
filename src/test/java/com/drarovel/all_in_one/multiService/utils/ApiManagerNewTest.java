/*
 * Robolectric tests of ApiManagerNew._post_with_secreteonly against the backend started by
 * StandIn.Running. A recording APIFETCHER turns each callback into a string in calls. The tests
 * can then wait for three entries and assert the exact order of callbacks and their arguments.
 */
package com.drarovel.all_in_one.multiService.utils;

import static com.drarovel.all_in_one.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.drarovel.all_in_one.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerNewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Entries are appended in arrival order, and the tests wait until exactly three are here.
     */
    private final List<String> calls = new ArrayList<>();
    private final ApiManagerNew.APIFETCHER fetcher = new ApiManagerNew.APIFETCHER() {
        @Override
        public void onAPIRunningState(int runningState, String tag) {
            // The state numbers are compared only against the values asserted below and are not
            // interpreted.
            calls.add("state " + runningState + " " + tag);
        }

        @Override
        public void onFetchComplete(Object result, String tag) {
            calls.add("complete " + tag + " " + result);
        }

        @Override
        public void onFetchResultZero(String message, String tag) {
            calls.add("zero " + tag + " " + message);
        }
    };
    @Rule
    public final StandIn.Running standIn = new StandIn.Running();

    @Test
    public void resultZeroReachesOnFetchResultZeroWithMessage() throws Exception {
        HashMap<String, String> form = new HashMap<>();
        // This number has no user record, so the backend's otp call replies with result "0" and a
        // message.
        form.put("phone", "1111111111");
        new ApiManagerNew(fetcher, context)._post_with_secreteonly(Apis.Tags.OTP, Apis.EndPoints.OTP, form, new SessionManager(context));
        waitFor(() -> calls.size() == 3);
        // The two state callbacks are expected before the result-zero callback, which carries the
        // backend's message unchanged.
        assertEquals(List.of("state 0 OTP", "state 2 OTP", "zero OTP This phone number is not registered"), calls);
    }

    @Test
    public void apiBaseReplacesHostAndKeepsPath() throws Exception {
        // A host under .invalid can never resolve. A reply therefore shows that the app swapped in
        // the api.base address set by StandIn.start and kept the path. The backend matches calls
        // by path ending, so /user/configuration still reaches its configuration handler.
        new ApiManagerNew(fetcher, context)._post_with_secreteonly(Apis.Tags.APP_CONFIGURATIONS,
                "https://host.invalid/multi-service/public/api/user/configuration", new HashMap<>(), new SessionManager(context));
        waitFor(() -> calls.size() == 3);
        // A success reply serializes with result "1" first, and phonecode +91 is expected from the
        // data file's countries. The entry itself is the failure message.
        assertTrue(calls.get(2), calls.get(2).startsWith("complete APP_CONFIGURATIONS {\"result\":\"1\"") && calls.get(2).contains("\"phonecode\":\"+91\""));
    }
}
