/*
 * Robolectric tests of the home screen's segment rows. The first two tests sign in through the
 * login screens with StandIn.signIn, then open MultiHomeScreenActivity with the returned intent.
 * They check the PlaceHolderView rows that the screen fills from the backend started by the
 * StandIn.Running rule. The third test builds TripSegment rows straight from a JSON string, with
 * no network or activity, to check what each row reports when clicked.
 */
package com.drarovel.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.trip.TripSegment;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final StandIn.Running standIn = new StandIn.Running();

    /**
     * Rows arrive only after the segments reply is handled on the main looper, so this waits
     * through StandIn.waitFor. It fails with an AssertionError if no row appears within 10 s.
     */
    private ViewGroup homeRows() throws Exception {
        MultiHomeScreenActivity home = Robolectric.buildActivity(MultiHomeScreenActivity.class, StandIn.signIn()).setup().get();
        ViewGroup rows = home.findViewById(R.id.place_holder_view);
        // Returning null keeps waitFor looping and idling the looper; a non-null container ends
        // the wait.
        return StandIn.waitFor(() -> rows.getChildCount() > 0 ? rows : null);
    }

    private static String name(ViewGroup rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tvModuleName)).getText().toString();
    }

    @Test
    public void homeShowsOneRowPerSegmentWithItsName() throws Exception {
        ViewGroup rows = homeRows();
        // The count and order come from the backend's segments reply, which copies the data file's
        // segments array in its stored order.
        assertEquals(4, rows.getChildCount());
        assertEquals(List.of("Taxi", "Grocery", "Plumber", "Delivery"), List.of(name(rows, 0), name(rows, 1), name(rows, 2), name(rows, 3)));
    }

    @Test
    public void tappedRowAloneIsHighlighted() throws Exception {
        ViewGroup rows = homeRows();
        // Child 2 is the Plumber row, given the order checked in the test above.
        rows.getChildAt(2).performClick();
        for (int i = 0; i < rows.getChildCount(); i++) {
            boolean tapped = i == 2;
            // The shadow's getCreatedFromResId gives the drawable resource a background was loaded
            // from, so each row is checked by resource, not by pixels. The row name is the failure
            // message, which identifies the failing row.
            assertEquals(name(rows, i), tapped ? R.drawable.custom_item_fill : R.drawable.custom_item_module,
                    shadowOf(rows.getChildAt(i).getBackground()).getCreatedFromResId());
            // getCurrentTextColor returns an ARGB int, so the expected untapped colour must
            // include the full alpha byte.
            assertEquals(name(rows, i), tapped ? Color.WHITE : 0xFF3F51B5,
                    ((TextView) rows.getChildAt(i).findViewById(R.id.tvModuleName)).getCurrentTextColor());
        }
    }

    @Test
    public void segmentClickReportsGroceryHandymanOrTitleWithId() {
        // There are three cells. Group 2 with sub group 2 is expected to report GROCERY, and group
        // 2 without a sub group HANDYMAN. The group 1 cell is expected to report its title, TAXI.
        // Each report carries the cell's id.
        String json = "{\"data\":{\"cell_contents\":["
                + "{\"id\":5,\"name\":\"Fresh\",\"title\":\"FRESH\",\"segment_group_id\":2,\"segment_sub_group\":2},"
                + "{\"id\":6,\"name\":\"Plumber\",\"title\":\"PLUMBER\",\"segment_group_id\":2},"
                + "{\"id\":7,\"name\":\"Taxi\",\"title\":\"TAXI\",\"segment_group_id\":1,\"segment_sub_group\":1}]}}";
        List<String> clicks = new ArrayList<>();
        PlaceHolderView rows = new PlaceHolderView(RuntimeEnvironment.getApplication());
        for (ModelMultService.DataBean.CellContentsBean segment : SingletonGson.getInstance().fromJson(json, ModelMultService.class).getData().getCell_contents()) {
            // Each click is recorded as "type id", so the final list also checks the order of the
            // clicks.
            rows.addView(new TripSegment(RuntimeEnvironment.getApplication(), segment, (type, id) -> clicks.add(type + " " + id), 0));
        }
        // Children are clicked in the order they were added, so child i is the ith cell of the
        // JSON.
        for (int i = 0; i < 3; i++) {
            rows.getChildAt(i).performClick();
        }
        assertEquals(List.of("GROCERY 5", "HANDYMAN 6", "TAXI 7"), clicks);
    }
}
