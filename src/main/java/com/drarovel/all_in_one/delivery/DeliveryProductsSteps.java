/*
 * Activity that loads a checkout's delivery drop locations, shows one card per location, lets each
 * card attach up to two product photos from the camera or gallery and posts each card's details,
 * then lets the user pick extra movers and go on to CheckOutActivity. initialization posts the
 * checkout-details request, and onFetchComplete turns its response into HolderLocationLayout
 * cards. A photo request remembers the card position in firstPosition or secondPosition, and
 * onActivityResult uses that index to hand the saved file to the matching listener. After the
 * first successful store, FLAG stops further rebuilds and readyForNextScreen opens the next
 * screen.
 */
package com.drarovel.all_in_one.delivery;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.ImageCompressMode;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.google.android.gms.common.util.IOUtils;
import com.sam.placer.PlaceHolderView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * ApiManagerNew reports to this activity through one tag string per request. It calls
 * onAPIRunningState at the start and end of the request, onFetchComplete on success and
 * onFetchResultZero with a server message.
 */
public class DeliveryProductsSteps extends BaseActivity implements ApiManagerNew.APIFETCHER {


    @Bind(R.id.place_holder_view)
    PlaceHolderView placeHolderView;

    ModelResponseCheckOut modelResponseCheckOut;

    FirstImageListener firstImageListener;
    SecondImageListener secondImageListener;



 /**
  * The first photo slot uses 109 for camera and 125 for gallery, and the second slot uses 101 and
  * 124. These codes and the camera-permission code 123 must stay distinct, because
  * onActivityResult tells results apart by request code alone.
  */
 private static final int PRODUCT_IMAGE_1 = 109;
    private static final int PRODUCT_IMAGE_2 = 101;
    private static final int GALLERY_PICKER = 124;
    private static final int GALLERY_PICKER1 = 125;

    private Uri imageUri;
    private Bitmap thumbnail;
    private ContentValues values;
    /**
     * Set from a card through onHolderReadyForNextScreen and forced true by a successful store.
     * onNextScreen refuses to continue while it is false.
     */
    boolean readyForNextScreen = false;
    static private HashMap<String,String> selectorbucket = new HashMap<String,String>();

    File file;

    @Bind(R.id.iv_decrease_mover)
    ImageView imgDecreaseMover;
    @Bind(R.id.iv_increase_mover)
    ImageView imgIncreaseMover;
    @Bind(R.id.tv_mover)
    TextView tvMover;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    ProgressDialog progressDialog;

    @Bind(R.id.ll_frame)
    LinearLayout ll_frame;

    String imagePro1 = "";
    String imagePro2 = "";
    /**
     * Stays 0 until the first STORE_DETAILS success and then becomes 1. From then on
     * CHECKOUT_DETAILS responses no longer rebuild the cards, so data typed into them is kept.
     */
    int FLAG = 0;
    int current_movers;
    String image = "";

    @Bind(R.id.tv_additional_cost)
    TextView tv_additional_cost;

    String countryCode = "";

    /**
     * Listeners sit in registration order. Image results fetch them by the card position recorded
     * when the photo was requested, so entry i must belong to the card at position i. An index
     * past the end throws inside onActivityResult's try block, and that photo result is then
     * dropped.
     */
    ArrayList<FirstImageListener> firstImageListeners = new ArrayList<>();
    ArrayList<SecondImageListener> secondImageListeners = new ArrayList<>();


    @Bind(R.id.ll_addtional_mover)
    LinearLayout ll_addtional_mover;

    @Bind(R.id.btnNextScreen)
    Button btnNextScreen;

/**
 * Filled from the "charges" extra only when it is non-empty. While it stays empty, onNextScreen
 * forwards "0" instead.
 */
String additionalMoversCharges = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_products_steps);
        // Binding must follow setContentView, because the views are looked up in the content view
        // just set.
        ButterKnife.bind(this);

        // Not cancelable, so the user cannot dismiss it while a request is running.
        // onAPIRunningState shows and hides it.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        initialization();

        // This runs after initialization and overrides the visibility it set. The mover section
        // and the next button stay hidden until the STORE_DETAILS handler shows them.
        ll_addtional_mover.setVisibility(View.GONE);
        btnNextScreen.setVisibility(View.GONE);

        imgDecreaseMover.setOnClickListener(v -> {
            // The count is read back from the text view each tap, so the displayed text is the
            // source of truth and must hold a plain integer.
            current_movers = Integer.parseInt(tvMover.getText().toString());

            imgIncreaseMover.setEnabled(true);

            // At "0" a tap only disables the button, so the count never goes negative. For
            // example, 1 becomes 0 with the button still enabled, and the next tap disables it.
            if (tvMover.getText().toString().equals("0")) {
                imgDecreaseMover.setEnabled(false);
            } else {
                current_movers = current_movers - 1;
                tvMover.setText("" + current_movers);

            }
        });

        imgIncreaseMover.setOnClickListener(v -> {
            current_movers = Integer.parseInt(tvMover.getText().toString());

            imgDecreaseMover.setEnabled(true);

                // There is no upper bound here. Each tap re-enables the decrease button that a
                // zero count may have disabled.
                current_movers = current_movers + 1;
                tvMover.setText("" + current_movers);

        });

    }








    /**
     * Reads the checkout model from the "CHECK_OUT_RESPONSE" extra, shows the per-mover charge,
     * and starts the details request whose answer builds the cards.
     */
    private void initialization() {
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        if (getIntent() != null) {
            modelResponseCheckOut = (ModelResponseCheckOut) getIntent().getSerializableExtra("CHECK_OUT_RESPONSE");
        }

        // The label is the help text, then the user's stored currency, then the checkout's
        // per-mover charge, joined by single spaces.
        tv_additional_cost.setText(getResources().getString(R.string.you_can_add_some_labour_as_helping_hand_additional_charges_will_applied)+" "+sessionManager.getUserDetails().get("currency")+" "+modelResponseCheckOut.getData().getAdditional_mover_charge());

        try {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("checkout_id", "" + modelResponseCheckOut.getData().getId());
            // The answer arrives in onFetchComplete under this tag. If posting throws, the trace
            // is printed and no cards are built.
            apiManagerNew._post("CHECKOUT_DETAILS", "https://panel.delivery-host.example/multi-service/public/api/user/delivery/checkout-details", stringStringHashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ModelAppConfiguration appConfig = sessionManager.getAppConfig();
        List<ModelAppConfiguration.DataBean.CountriesBean> countries = appConfig.getData().getCountries();
        // Every card receives the phone code of the first country in the stored app configuration.
        countryCode = countries.get(0).getPhonecode();


        if(modelResponseCheckOut.getData().getAdditional_mover_enable()) {
            ll_addtional_mover.setVisibility(View.VISIBLE);
        }else {
            ll_addtional_mover.setVisibility(View.GONE);
        }

        // Only a non-empty "charges" value replaces the empty default.
        if(getIntent()!=null && !getIntent().getStringExtra("charges").equals("")) {
            additionalMoversCharges = getIntent().getStringExtra("charges");
        }

    }

    @OnClick(R.id.btnNextScreen)
    public void onNextScreen() {

        // The next screen opens only once readyForNextScreen is set. Otherwise a toast asks for
        // the missing details.
        if(readyForNextScreen) {
            Intent intent = new Intent(DeliveryProductsSteps.this, CheckOutActivity.class);
            // The mover count goes on as the counter's text, together with the same checkout model
            // this screen received.
            intent.putExtra("mover", "" + tvMover.getText().toString()).putExtra("CHECK_OUT_RESPONSE", modelResponseCheckOut);



            // An empty charge is sent as "0", so "mover_charges" is always present in the extras.
            if(!additionalMoversCharges.equals("")) {
                intent.putExtra("mover_charges", additionalMoversCharges);
            }else {
                intent.putExtra("mover_charges", "0");
            }
            startActivity(intent);
        }else {
            Toast.makeText(this, "please upload delivery details for all locations", Toast.LENGTH_SHORT).show();
        }

    }

/**
 * An activity result carries only the request code, so the position of the card that asked for a
 * photo is kept here until the result arrives. A click on another card before then overwrites it.
 */
int firstPosition;
int secondPosition;
 /**
  * Opens a camera-or-gallery chooser for a card's first photo. Item 0 starts the camera under
  * PRODUCT_IMAGE_1, and item 1 starts a picker under GALLERY_PICKER1.
  */
 public void onHolderClickFirstImage(int pos) {
        firstPosition = pos;
     AlertDialog.Builder builder = new AlertDialog.Builder(DeliveryProductsSteps.this);

     builder.setTitle(R.string.upload_photo);
     ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DeliveryProductsSteps.this, android.R.layout.select_dialog_singlechoice);

     arrayAdapter.add(getString(R.string.camera));
     arrayAdapter.add(getString(R.string.gallery));

     builder.setNegativeButton(getString(android.R.string.cancel), (di, i) -> {
         di.dismiss();

     });

     builder.setAdapter(arrayAdapter, (dialog, which) -> {

         if (which == 0) {
             try {
                 //Camera
                 cameraTask(PRODUCT_IMAGE_1);
             } catch (Exception e) {
                 e.printStackTrace();
             }
         } else if (which == 1) {
             //gallery
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                 Intent intent = new Intent(Intent.ACTION_PICK,
                         android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                 intent.setType("image/*");

                 startActivityForResult(intent, GALLERY_PICKER1);

             } else {
                 Intent intent = new Intent();
                 intent.setType("image/*");
                 intent.setAction(Intent.ACTION_GET_CONTENT);
                 startActivityForResult(intent, GALLERY_PICKER1);
             }
         }
         // The chooser is closed after either choice has been started.
         dialog.dismiss();
     });
     builder.show();
    }

    /**
     * Lets a card open or close the gate that onNextScreen checks. A later successful store sets
     * it true regardless.
     */
    public void onHolderReadyForNextScreen(boolean ready) {
        readyForNextScreen = ready;
    }

    /**
     * Works like the first-photo chooser, but records secondPosition and uses PRODUCT_IMAGE_2 for
     * camera and GALLERY_PICKER for gallery.
     */
    public void onHolderClickSecondImage(int pos) {
     secondPosition = pos;
        AlertDialog.Builder builder = new AlertDialog.Builder(DeliveryProductsSteps.this);

        builder.setTitle(R.string.upload_photo);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DeliveryProductsSteps.this, android.R.layout.select_dialog_singlechoice);

        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));

        builder.setNegativeButton(getString(android.R.string.cancel), (di, i) -> {
            di.dismiss();

        });

        builder.setAdapter(arrayAdapter, (dialog, which) -> {

            if (which == 0) {
                try {
                    //Camera
                    cameraTask(PRODUCT_IMAGE_2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (which == 1) {
                //gallery
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");

                    startActivityForResult(intent, GALLERY_PICKER);

                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, GALLERY_PICKER);
                }
            }

            dialog.dismiss();

        });
        builder.show();

    }

    public void onHolderSave(int pos) {
        Toast.makeText(this, ""+image, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAPIRunningState(int when, String tag) {
        switch (tag) {
            case "CHECKOUT_DETAILS":
                try {
                    if (when == 0) {
                        progressDialog.show();
                        // While the checkout details load, the whole frame is hidden, so no card
                        // or button shows until the list is built.
                        ll_frame.setVisibility(View.GONE);
                    } else {
                        progressDialog.dismiss();
                        ll_frame.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                }
                break;





            // Storing a card shows only the dialog and leaves the frame and its cards visible.
            case "STORE_DETAILS":
                try {
                    if (when == 0) {
                        progressDialog.show();
                    } else {
                        progressDialog.dismiss();

                    }
                } catch (Exception e) {
                }

                break;

        }
    }

    @Override
    public void onFetchComplete(Object obj, String tag) {
        if (tag.equals("CHECKOUT_DETAILS")) {
            String response = obj+"";
            // The response object is turned back into text and parsed with the shared Gson
            // instance.
            ModelDeliveryDetails model = SingletonGson.getInstance().fromJson(response, ModelDeliveryDetails.class);
            // Anything other than result "1" leaves the current cards untouched.
            if (model.getResult().equals("1")) {
                // once drop details were stored, the list is not rebuilt
                if (FLAG != 1) {

                        firstImageListeners.clear();
                        secondImageListeners.clear();
                        // Both listener lists are emptied together with the views. The rebuilt
                        // list then starts again at index 0, in step with the new cards'
                        // positions.
                        placeHolderView.removeAllViews();

                        for(int i=0;i<model.getData().getDelivery_drop_details().size();i++) {
                            // Each card gets the checkout id, the vehicle id, the country code,
                            // its own drop detail and the full details data.
                            placeHolderView.addView(new HolderLocationLayout(this, modelResponseCheckOut.getData().getId(), modelResponseCheckOut.getData().getVehicle_details().getId(), countryCode, model.getData().getDelivery_drop_details().get(i), model.getData()));
                        }

                }
            }
        }

        if(tag.equals("STORE_DETAILS")) {
            try {

                // Setting FLAG here stops the refetch below from wiping the cards. Setting
                // readyForNextScreen allows moving on.
                FLAG = 1;
                readyForNextScreen = true;

                if(modelResponseCheckOut.getData().getAdditional_mover_enable()) {
                    ll_addtional_mover.setVisibility(View.VISIBLE);
                }else {
                    ll_addtional_mover.setVisibility(View.GONE);
                }
                btnNextScreen.setVisibility(View.VISIBLE);

                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("checkout_id", "" + modelResponseCheckOut.getData().getId());
                // The checkout details are requested again after each store. Because FLAG is now
                // 1, the answer only toggles the loading state and does not rebuild the cards.
                apiManagerNew._post("CHECKOUT_DETAILS", "https://panel.delivery-host.example/multi-service/public/api/user/delivery/checkout-details", stringStringHashMap, sessionManager);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFetchResultZero(String msg, String tag) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }



    /**
     * Posts one card's drop details under STORE_DETAILS. The "" + prefix turns a null receiver or
     * notes value into the text "null".
     */
    public void onHolderSave(boolean check_image, int pos,String path1,String path2,int checkout_id,int wayPointId,String productData,String receiverName,String receiverPhone,String additionalNotes) {



        try {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("checkout_id", "" + checkout_id);
            stringStringHashMap.put("delivery_checkout_detail_id", "" +wayPointId);
            stringStringHashMap.put("product_data", productData);
            stringStringHashMap.put("receiver_name", "" + receiverName);
            stringStringHashMap.put("receiver_phone", "" + receiverPhone);
            stringStringHashMap.put("additional_notes", "" + additionalNotes);


            // A multipart request is used only when check_image is set. Otherwise a plain form
            // post carries the same fields.
            if(check_image) {
                HashMap<String, File> mapImage = new HashMap<>();

                // A blank path leaves its part out. For example, path1 "a.jpg" and path2 " " send
                // only product_image_one.
                if(!path1.trim().equals("")) {
                    File multiPartFile = new File(path1);
                    mapImage.put("product_image_one", multiPartFile);
                }

                if(!path2.trim().equals("")) {
                    File multiPartFile = new File(path2);
                    mapImage.put("product_image_two", multiPartFile);
                }

                apiManagerNew._post_image("STORE_DETAILS", "https://panel.delivery-host.example/multi-service/public/api/user/delivery/checkout/store-drop-details", stringStringHashMap, mapImage, sessionManager);
            }else {
                apiManagerNew._post("STORE_DETAILS", "https://panel.delivery-host.example/multi-service/public/api/user/delivery/checkout/store-drop-details", stringStringHashMap, sessionManager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The field keeps only the latest listener, while the list keeps every one in call order for
     * lookup by card position.
     */
    public void setFirstImageListener(FirstImageListener listener) {
        firstImageListener = listener;
        firstImageListeners.add(listener);
    }

    public void setSecondImageListener(SecondImageListener listener) {
       secondImageListener = listener;
       secondImageListeners.add(listener);

    }

    public interface FirstImageListener {
        void onSet(String imagePath,Bitmap bitmap);
    }

    /**
     * Same as FirstImageListener, but for the holder's second image.
     */
    public interface SecondImageListener {
        void onSetSecond(String imagePath, Bitmap bitmap);
    }


    /**
     * Writes the bitmap as a quality-100 JPEG named name + ".jpg" in the app files directory,
     * replacing any file of that name. The path is returned even when the write fails, since
     * errors are only logged.
     */
    public File savebitmap(Bitmap bmp, String name) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getFilesDir();
        File mypath = new File(directory, name + ".jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        } finally {
            // Closing again after the close above does nothing, and it still releases the stream
            // when compress or flush throws.
            IOUtils.closeQuietly(fos);
        }

        return mypath;
    }

    private static final int RC_CAMERA_PERM = 123;

    int cameraRequest;

    // EasyPermissions runs this once the camera is granted; it starts the capture that asked.
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() throws Exception {
        cameraTask(cameraRequest);
    }

    public void cameraTask(int code) throws Exception {
        // The slot code is stored before the permission check, so the replay after a grant reopens
        // the camera for the same slot.
        cameraRequest = code;

        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {

                try {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                    try {
                        // If no app handles image capture, the exception is swallowed and the tap
                        // does nothing.
                        startActivityForResult(intent, code);
                    } catch (ActivityNotFoundException e) {
                    }
                } catch (Exception e) {
                }
        } else
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions run the annotated no-argument cameraTask once
        // the camera permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    /**
     * Copies a picked document into the app files directory under its display name and returns
     * that file. On an error it shows the message in a toast.
     */
    public File fileAccessForAndroidQ(Uri uri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        File file = null;
        try {
            parcelFileDescriptor = getContentResolver().openFileDescriptor(
                    uri, "r", null);
            FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
            Cursor returnCursor =
                    getContentResolver().query(uri, null, null, null, null);
            /*
             * Get the display name from the first row of the Cursor
             * and copy the content into a file of that name.
             */
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            // getName keeps only the last segment of the display name, so "a/b/photo.jpg" becomes
            // "photo.jpg".
            String name = new File(returnCursor.getString(nameIndex)).getName();
            returnCursor.close();
            File target = new File(getFilesDir(), name);
            File parent = target.getCanonicalFile().getParentFile();
            // A name such as ".." still resolves outside the files directory. Its canonical parent
            // is then not that directory, so an IOException is thrown and the method returns null.
            if (parent == null || !parent.equals(getFilesDir().getCanonicalFile())) {
                throw new IOException("Invalid file name: " + name);
            }
            // The file is assigned before copying, so a failed copy still returns the target path,
            // possibly with partial contents.
            file = target;
            FileOutputStream outputStream = new FileOutputStream(file);
            // The stream is copied in 1024-byte chunks into the new file.
            IOUtils.copyStream(inputStream,outputStream, true, 1024);
        } catch (Exception e) {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            // Only the descriptor is closed here, and it is closed whether or not the copy
            // succeeded.
            IOUtils.closeQuietly(parcelFileDescriptor);
        }

        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap imageBitmap = null;
        switch (requestCode) {
            case PRODUCT_IMAGE_1:
                if (resultCode == RESULT_OK) {
                    try {
                        Bundle extras = data.getExtras();
                        // A capture started without an output Uri returns only a small thumbnail
                        // bitmap in the "data" extra, and that thumbnail is what gets saved.
                        imageBitmap = (Bitmap) extras.get("data");
                        // Saved in the app files directory under this slot's and card's own name.
                        file = savebitmap(imageBitmap, "docs_1_" + firstPosition);
                       // The saved path is kept for upload. The card's listener receives a bitmap
                       // read back from that file after sampling and rotation handling.
                       imagePro1 = file.getAbsolutePath();

                        try {
                            firstImageListeners.get(firstPosition).onSet(imagePro1,AppUtils.handleSamplingAndRotationBitmap(this, imagePro1));
                        }catch (IOException e) {
                            e.printStackTrace();
                        }

                        System.out.println(file.length());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                        break;

            case PRODUCT_IMAGE_2:
                if (resultCode == RESULT_OK) {
                    try {
                        Bundle extras = data.getExtras();
                        imageBitmap = (Bitmap) extras.get("data");
                        file = savebitmap(imageBitmap, "docs_2_" + secondPosition);
                        imagePro2 = file.getAbsolutePath();
                        try {
                            secondImageListeners.get(secondPosition).onSetSecond(imagePro2,AppUtils.handleSamplingAndRotationBitmap(this, imagePro2));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        System.out.println(file.length());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case GALLERY_PICKER1:
                if (resultCode == RESULT_OK) {
                    // The file is cleared first, so a failed copy cannot leave the previous pick's
                    // file in place.
                    file = null;
                    Uri selectedImage =data.getData();
                    try {
                        // A null result makes getAbsolutePath throw. The empty catch then skips
                        // the listener and leaves imagePro1 unchanged.
                        file = fileAccessForAndroidQ(selectedImage);
                        imagePro1 = file.getAbsolutePath();
                        try {
                            firstImageListeners.get(firstPosition).onSet(imagePro1,AppUtils.handleSamplingAndRotationBitmap(this, imagePro1));
                        }catch (IOException e) {
                            e.printStackTrace();
                        }
                        System.out.println(file.length());
                        if(file.length()==0) {
                            //Empty file
                            System.out.println("Empty file");
                            break;
                        }
                    }catch (Exception e) {

                    }
                }
                break;

            case GALLERY_PICKER:
                if (resultCode == RESULT_OK) {
                    file = null;
                    Uri selectedImage =data.getData();
                    try {
                        // Like the first-slot pick, but the copy feeds imagePro2 and the
                        // second-image listener at secondPosition.
                        file = fileAccessForAndroidQ(selectedImage);
                        imagePro2 = file.getAbsolutePath();
                        try {
                            secondImageListeners.get(secondPosition).onSetSecond(imagePro2,AppUtils.handleSamplingAndRotationBitmap(this, imagePro2));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        System.out.println(file.length());
                        if(file.length()==0) {
                            //Empty file
                            System.out.println("Empty file");
                            break;
                        }
                    }catch (Exception e) {

                    }
                }
                break;

            case 203:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri uri = result.getUri();

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
                break;
        }

    }

    private void imageSecondGallery(Intent data) {

        ImageCompressMode imageCompressMode = new ImageCompressMode(DeliveryProductsSteps.this);

        imagePro2 = getRealPathFromURI(data.getData());
        try {
            secondImageListeners.get(secondPosition).onSetSecond(imagePro2,AppUtils.handleSamplingAndRotationBitmap(this, imagePro2));
        } catch (IOException e) {
            e.printStackTrace();
        }

        imagePro2 = imageCompressMode.compressImage(getRealPathFromURI(data.getData()));

    }

    private void imageFirstGallery(Intent data) {

        ImageCompressMode imageCompressMode = new ImageCompressMode(DeliveryProductsSteps.this);

        imagePro1 = getRealPathFromURI(data.getData());
        try {
            firstImageListeners.get(firstPosition).onSet(imagePro1,AppUtils.handleSamplingAndRotationBitmap(this, imagePro1));
        }catch (IOException e) {
            e.printStackTrace();
        }
        imagePro1 = imageCompressMode.compressImage(getRealPathFromURI(data.getData()));

    }


    private void imageFirst() {
        try {
            thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ImageCompressMode imageCompressMode = new ImageCompressMode(DeliveryProductsSteps.this);

        imagePro1 = getRealPathFromURI(imageUri);
        try {
            firstImageListeners.get(firstPosition).onSet(imagePro1,AppUtils.handleSamplingAndRotationBitmap(this, imagePro1));
        }catch (IOException e1) {
            e1.printStackTrace();
        }
        imagePro1 = imageCompressMode.compressImage(imagePro1);

    }

    private void imageSecond() {
        try {
            thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ImageCompressMode imageCompressMode = new ImageCompressMode(DeliveryProductsSteps.this);

        imagePro2 = getRealPathFromURI(imageUri);
        try {
            secondImageListeners.get(secondPosition).onSetSecond(imagePro2,AppUtils.handleSamplingAndRotationBitmap(this, imagePro2));
        }catch (IOException e1) {
            e1.printStackTrace();
        }
        imagePro2 = imageCompressMode.compressImage(imagePro2);

    }

    /**
     * Queries the Uri and returns the MediaStore DATA column of the first row, which is whatever
     * file path that provider stores there.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String path = null;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        path = cursor.getString(column_index);
        return path;
    }








}
