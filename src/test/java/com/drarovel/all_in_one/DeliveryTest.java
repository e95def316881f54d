/*
 * Runs DeliveryProductsSteps under Robolectric against the backend that the StandIn.Running rule
 * provides, and checks the screen through its views. The tests cover one card per drop, the order
 * of the save-check toasts, the camera and gallery image paths, the country code picker, the
 * movers counter and the hand-off to CheckOutActivity. Before each test the login screen runs so
 * that its configuration post fills the session; then the steps screen opens for checkout 55. What
 * a save stored is read back by posting checkout-details to the backend directly.
 */
package com.drarovel.all_in_one;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drarovel.all_in_one.delivery.CheckOutActivity;
import com.drarovel.all_in_one.delivery.DeliveryProductsSteps;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    /**
     * The PickProvider serves these image files, and the gallery test compares against them.
     */
    private static final File IMAGES = new File("stubs/backend/images");
    /**
     * standIn.backend is passed to StandIn.post to query the backend directly.
     */
    @Rule
    public final StandIn.Running standIn = new StandIn.Running();
    private DeliveryProductsSteps steps;
    /**
     * The drop card under test. openSteps sets it to the first card, and
     * eachCardStoresOnlyItsOwnProducts moves it from card to card.
     */
    private ViewGroup card;

    @Before
    public void openFirstDrop() throws Exception {
        // Building the login activity makes its configuration post. Waiting on getAppConfig puts
        // the country codes in the session before the steps screen opens.
        SessionManager session = new SessionManager(Robolectric.buildActivity(NewLoginActivity.class).setup().get());
        StandIn.waitFor(session::getAppConfig);
        openSteps();
    }

    private void openSteps() throws Exception {
        // Checkout 55, with a mover charge of "20" and movers enabled. The drop addresses and
        // products asserted below are not in this JSON.
        ModelResponseCheckOut checkOut = SingletonGson.getInstance().fromJson("{\"data\":{\"id\":55,\"additional_mover_charge\":\"20\","
                + "\"additional_mover_enable\":true,\"vehicle_details\":{\"id\":3}}}", ModelResponseCheckOut.class);
        steps = Robolectric.buildActivity(DeliveryProductsSteps.class,
                new Intent().putExtra("CHECK_OUT_RESPONSE", checkOut).putExtra("charges", "20")).setup().get();
        ViewGroup cards = steps.findViewById(R.id.place_holder_view);
        // Cards appear only after the screen's own request, so the test waits for the first child
        // instead of reading it at once.
        card = StandIn.waitFor(() -> (ViewGroup) cards.getChildAt(0));
    }

    private CheckBox product(int row) {
        // row counts product rows within the current card; each row has its own cb_select check
        // box.
        return ((ViewGroup) card.findViewById(R.id.placeHolderProducts)).getChildAt(row).findViewById(R.id.cb_select);
    }

    /**
     * Ticks the row and types the quantity into the same row; an empty quantity leaves a ticked
     * row with no amount.
     */
    private void tickProduct(int row, String quantity) {
        product(row).setChecked(true);
        ((TextView) ((ViewGroup) card.findViewById(R.id.placeHolderProducts)).getChildAt(row).findViewById(R.id.et_product)).setText(quantity);
    }

    private ShadowActivity.IntentForResult choosePhoto(int slot, int source) {
        // Tapping a slot opens a chooser dialog; the tests use item 0 as the camera and item 1 as
        // the gallery.
        card.findViewById(slot).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(source);
        // Returns the activity the screen started for a result, or null when it started none.
        return shadowOf(steps).getNextStartedActivityForResult();
    }

    private void takeCameraPhoto(int slot, int width, int height) {
        // Granting the permission first makes the camera choice start the capture directly instead
        // of asking for the permission.
        shadowOf(steps.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult camera = choosePhoto(slot, 0);
        // The capture comes back as a bitmap in the data extra. Its size is what the stored-image
        // checks later expect, for example 40x30.
        shadowOf(steps).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    private JsonObject storedDrop(int drop) {
        try {
            // Asks the backend itself for checkout 55's details, so the checks see what a save
            // really stored; drop is the card's index.
            return StandIn.post(standIn.backend, "/api/user/delivery/checkout-details", "checkout_id=55")
                    .getAsJsonObject("data").getAsJsonArray("delivery_drop_details").get(drop).getAsJsonObject();
        } catch (IOException e) {
            // Wrapped so the helper can be used inside the lambdas passed to StandIn.waitFor.
            throw new UncheckedIOException(e);
        }
    }

    private static String size(JsonObject drop, String image) throws IOException {
        // The stored image field is read as a URL; the decoded size shows which captured bitmap
        // ended up in that slot.
        BufferedImage stored = ImageIO.read(new URL(drop.get(image).getAsString()));
        return stored.getWidth() + "x" + stored.getHeight();
    }

    private void typeReceiver() {
        ((TextView) card.findViewById(R.id.et_receiver_name)).setText("Ravi");
        ((TextView) card.findViewById(R.id.et_receiver_phone)).setText("9000000001");
    }

    @Test
    public void oneCardPerDropWithItsProductRows() {
        ViewGroup cards = steps.findViewById(R.id.place_holder_view);
        // Checkout 55 has two drops, and each shows both products.
        assertEquals(2, cards.getChildCount());
        for (int i = 0; i < 2; i++) {
            View drop = cards.getChildAt(i);
            assertEquals(i == 0 ? "12 MG Road, Pune" : "4 FC Road, Pune", ((TextView) drop.findViewById(R.id.tv_drop_point)).getText().toString());
            assertEquals(2, ((ViewGroup) drop.findViewById(R.id.placeHolderProducts)).getChildCount());
            assertEquals("+91", ((TextView) drop.findViewById(R.id.country_code)).getText().toString());
        }
        assertEquals("Furniture", ((TextView) ((ViewGroup) card.findViewById(R.id.placeHolderProducts)).getChildAt(1)
                .findViewById(R.id.tv_product_name)).getText().toString());
        assertTrue(((TextView) steps.findViewById(R.id.tv_additional_cost)).getText().toString().endsWith(" 20"));
    }

    @Test
    public void savedCardIsStoredThenNextOpensCheckOut() throws Exception {
        View next = steps.findViewById(R.id.btnNextScreen);
        next.performClick();
        // Next is refused while no drop has been saved.
        assertEquals("please upload delivery details for all locations", ShadowToast.getTextOfLatestToast());
        tickProduct(0, "3");
        takeCameraPhoto(R.id.llImageFirst, 40, 30);
        takeCameraPhoto(R.id.llImageSecond, 50, 20);
        typeReceiver();
        card.findViewById(R.id.btnSave).performClick();
        // Waits for btnNextScreen to become visible, which happens once the save has gone through.
        StandIn.waitFor(() -> next.getVisibility() == View.VISIBLE);

        JsonObject drop = storedDrop(0);
        assertEquals("Ravi", drop.get("receiver_name").getAsString());
        assertEquals("+919000000001", drop.get("receiver_phone").getAsString());
        // Only the ticked row is stored, with its product id and quantity as strings.
        assertEquals("[{\"id\":\"11\",\"quantity\":\"3\"}]", drop.get("product_data").getAsString());
        assertEquals("40x30", size(drop, "product_image_one"));
        assertEquals("50x20", size(drop, "product_image_two"));
        assertTrue(drop.get("details_fill_status").getAsBoolean());

        // One extra mover makes the mover extra "1" and mover_charges "20".
        steps.findViewById(R.id.iv_increase_mover).performClick();
        next.performClick();
        Intent checkOut = shadowOf(steps).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), checkOut.getComponent().getClassName());
        assertEquals("1", checkOut.getStringExtra("mover"));
        assertEquals("20", checkOut.getStringExtra("mover_charges"));
    }

    @Test
    public void nextStaysClosedWhileAnEarlierDropIsUnfilled() throws Exception {
        // Saves drop detail 502 straight to the backend with only the ids, then reopens the screen
        // so its cards reload. Next must still refuse while an earlier drop is unfilled.
        StandIn.post(standIn.backend, "/api/user/delivery/checkout/store-drop-details", "checkout_id=55&delivery_checkout_detail_id=502");
        openSteps();
        steps.findViewById(R.id.btnNextScreen).performClick();
        assertEquals("please upload delivery details for all locations", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantingCameraStartsTheCaptureThatAsked() {
        // Without the camera permission, the tap asks for the permission instead of starting a
        // capture.
        choosePhoto(R.id.llImageSecond, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(steps).getLastRequestedPermission();
        shadowOf(steps.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Answering with the request's own code must start the capture for the slot that asked,
        // here the second one.
        steps.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(steps).receiveResult(shadowOf(steps).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_show_image_second).getVisibility());
    }

    @Test
    public void eachCardStoresOnlyItsOwnProducts() throws Exception {
        ViewGroup cards = steps.findViewById(R.id.place_holder_view);
        for (int i = 0; i < 2; i++) {
            card = (ViewGroup) cards.getChildAt(i);
            // Card i ticks row i with quantity i + 2, so drop 0 stores the row-0 product with 2
            // and drop 1 stores the row-1 product with 3.
            tickProduct(i, "" + (i + 2));
            takeCameraPhoto(R.id.llImageFirst, 40, 30);
            typeReceiver();
            card.findViewById(R.id.btnSave).performClick();
        }
        // The saves finish in the background, so the test waits until the backend marks both drops
        // filled.
        StandIn.waitFor(() -> storedDrop(0).get("details_fill_status").getAsBoolean() && storedDrop(1).get("details_fill_status").getAsBoolean());
        assertEquals("[{\"id\":\"11\",\"quantity\":\"2\"}]", storedDrop(0).get("product_data").getAsString());
        // Each drop must hold only its own card's product, with one id per list.
        assertEquals("[{\"id\":\"12\",\"quantity\":\"3\"}]", storedDrop(1).get("product_data").getAsString());
    }

    @Test
    public void saveChecksToastInOrder() {
        View save = card.findViewById(R.id.btnSave);
        save.performClick();
        assertEquals("Please put at least one product detail", ShadowToast.getTextOfLatestToast());
        tickProduct(1, "2");
        // A tick whose quantity has been cleared again still counts as no product.
        tickProduct(1, "");
        save.performClick();
        assertEquals("Please put at least one product detail", ShadowToast.getTextOfLatestToast());
        tickProduct(1, "2");
        save.performClick();
        // Once there is a product, the next check asks for at least one image.
        assertEquals("Upload any 1 image", ShadowToast.getTextOfLatestToast());
        takeCameraPhoto(R.id.llImageFirst, 40, 30);
        save.performClick();
        // Once there is an image, missing receiver details are the last check, and the save button
        // stays visible.
        assertEquals("Receiver details are must.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, save.getVisibility());
    }

    @Test
    public void pickedCountryCodeReplacesCodeAndClearsPhone() {
        typeReceiver();
        card.findViewById(R.id.country_code).performClick();
        // Item 1 of the picker list is +971.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        assertEquals("+971", ((TextView) card.findViewById(R.id.country_code)).getText().toString());
        assertEquals("", ((TextView) card.findViewById(R.id.et_receiver_phone)).getText().toString());
    }

    @Test
    public void moversCountNeverGoesBelowZero() {
        TextView count = steps.findViewById(R.id.tv_mover);
        View decrease = steps.findViewById(R.id.iv_decrease_mover);
        // Increase once, then decrease twice: the count stops at 0 and the decrease button is
        // disabled there.
        steps.findViewById(R.id.iv_increase_mover).performClick();
        assertEquals("1", count.getText().toString());
        decrease.performClick();
        decrease.performClick();
        assertEquals("0", count.getText().toString());
        assertFalse(decrease.isEnabled());
    }

    @Test
    public void galleryPickLandsInSecondSlot() throws Exception {
        // Registers PickProvider under the authority pick, so the picked Uri below resolves to a
        // file under IMAGES.
        Robolectric.setupContentProvider(PickProvider.class, "pick");
        ShadowActivity.IntentForResult pick = choosePhoto(R.id.llImageSecond, 1);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(steps).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pick/taxi.png")));
        // Runs the main looper's pending work so the screen finishes handling the pick before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_show_image_second).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.llImageSecond).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.llImageFirst).getVisibility());
        // The picked file is copied byte for byte into the app files directory, under the display
        // name the provider reports.
        assertArrayEquals(Files.readAllBytes(new File(IMAGES, "taxi.png").toPath()),
                Files.readAllBytes(new File(steps.getFilesDir(), "taxi.png").toPath()));
    }

    /** A picker's provider: the stand-in's images under their file names. */
    public static class PickProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only DISPLAY_NAME is offered, set to the Uri's last segment, whatever projection is
            // asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file of that name under IMAGES read-only; a name with no file throws
            // FileNotFoundException.
            return ParcelFileDescriptor.open(new File(IMAGES, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
