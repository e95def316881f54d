/*
 * Loads the service segments with one token-bearing post when the screen is created. The reply is
 * parsed with the shared Gson into ModelMultService, and the PlaceHolderView is filled with one
 * TripSegment per entry of data.cell_contents. The activity is both the ApiManagerNew listener and
 * every row's click callback, so replies and taps all come back to it on the main thread. A reply
 * whose result is "0" shows its message as a toast instead of rows.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.trip.TripSegment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

/**
 * The home screen after login: one TripSegment row per service segment; a tapped row becomes the
 * highlighted one.
 */
public class MultiHomeScreenActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, TripSegment.onClickInter {
    PlaceHolderView placeHolderView;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_home_screen);
        placeHolderView = findViewById(R.id.place_holder_view);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // The empty field map still goes out as a form post; _post adds the access token that the
        // session holds from login.
        apiManagerNew._post(Apis.Tags.MULTI_SERVICE_API, Apis.EndPoints.MULTISERVICE_API, new HashMap<>(), sessionManager);
    }

    @Override
    public void onAPIRunningState(int runningState, String tag) {
    }

    @Override
    public void onFetchComplete(Object result, String tag) {
        if (tag.equals(Apis.Tags.MULTI_SERVICE_API)) {
            ModelMultService model = SingletonGson.getInstance().fromJson("" + result, ModelMultService.class);
            // Clearing first keeps a second reply from doubling the rows.
            placeHolderView.removeAllViews();
            for (ModelMultService.DataBean.CellContentsBean segment : model.getData().getCell_contents()) {
                placeHolderView.addView(new TripSegment(this, segment, this, 0));
            }
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(String moduleType, int id) {
        // The module type and id are ignored; tapping a row only redraws the rows.
        placeHolderView.refresh();
    }
}
