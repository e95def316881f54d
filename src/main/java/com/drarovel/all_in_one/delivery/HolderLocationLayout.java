/*
 * Binds one drop-location card inside a PlaceHolderView. The card shows the drop point, one
 * product row per product, two image slots and the receiver fields. Product rows write quantities
 * into the card's shared selectorbucket map, and onClickSave turns that map into a JSON array and
 * hands it to the host activity. Image taps only report this card's position; the activity answers
 * through onSet and onSetSecond, which store the paths that save later requires. Every outward
 * call works only when the context is a DeliveryProductsSteps.
 */
package com.drarovel.all_in_one.delivery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.help.ExpandListener;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.holder_location_layout)
public class HolderLocationLayout implements ApiManagerNew.APIFETCHER, ExpandListener, DeliveryProductsSteps.FirstImageListener, DeliveryProductsSteps.SecondImageListener {
    @View(R.id.arrow) ImageView arrow;
    @View(R.id.expandableView) LinearLayout expandableView;
    @View(R.id.placeHolderProducts) PlaceHolderView placeHolderProducts;
    /**
     * The placeholder library fills this with the card's adapter position. The activity uses it in
     * image and save callbacks to know which drop the call is about.
     */
    @Position int position;
    @View(R.id.iv_tick) ImageView iv_tick;
    @View(R.id.tv_drop_point) TextView tv_drop_point;
    @View(R.id.tv_product_image) TextView tv_product_image;
    @View(R.id.iv_first_iamge) ImageView iv_first_iamge;
    @View(R.id.iv_second_image) ImageView iv_second_image;
    @View(R.id.llImageFirst) LinearLayout llImageFirst;
    @View(R.id.llImageSecond) LinearLayout llImageSecond;
    @View(R.id.ll_show_image_first) LinearLayout ll_show_image_first;
    @View(R.id.ll_show_image_second) LinearLayout ll_show_image_second;
    /**
     * These hold local paths set by onSet and onSetSecond. A server image shown in onResolved does
     * not fill them, so save still needs a picked image.
     */
    String image1 = "";
    String image2 = "";
    @View(R.id.et_receiver_name) TextView et_receiver_name;
    @View(R.id.et_receiver_phone) EditText et_receiver_phone;
    @View(R.id.country_code) TextView country_code;
    @View(R.id.btnSave) Button btnSave;
    @View(R.id.et_additional_notes) EditText et_additional_notes;
    String quantity = "";
    String image = "";
    /**
     * This card's product selection, shared by its product rows. Keys are product
     * row positions as strings ("0", "1", …). Values are the raw quantity text. onClickSave reads
     * it by product_list index, which matches because rows are added in list order.
     */
    private HashMap<String, String> selectorbucket = new HashMap<>();
    @View(R.id.ll_additional_notes) LinearLayout ll_additional_notes;
    /**
     * This is the phone prefix shown in country_code at first. A choice in the country dialog
     * replaces the shown text but not this field.
     */
    String countryCode = "";
    /**
     * This is true only when every drop in data has details_fill_status set. It is recomputed on
     * each bind.
     */
    boolean readyToNextScreen = false;
    Activity context;
    int checkOutId;
    ModelDeliveryDetails.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean;
    int vehicle_type;
    ModelDeliveryDetails.DataBean data;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    /**
     * The constructor stores the card's inputs and registers this card for both image callbacks.
     * Registration happens only when the context is a DeliveryProductsSteps; with any other
     * Activity, taps and save reach nothing.
     */
    public HolderLocationLayout(Activity context, int checkOutId, int vehicle_type, String countryCode, ModelDeliveryDetails.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean, ModelDeliveryDetails.DataBean data) {
        this.context = context;
        this.checkOutId = checkOutId;
        this.deliveryDropDetailsBean = deliveryDropDetailsBean;
        this.countryCode = countryCode;
        this.vehicle_type = vehicle_type;
        this.data = data;
        sessionManager = new SessionManager(context);
        apiManagerNew = new ApiManagerNew(this, context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.loading));
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).setFirstImageListener(this);
        }
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).setSecondImageListener(this);
        }

    }

    /**
     * The library calls this when the card is bound to its view, and it can run again on rebind.
     * It redraws every field from deliveryDropDetailsBean and data, and wires the country picker.
     */
    @Resolve
    public void onResolved() {
        // Vehicle type 197 hides the notes block, and every other value shows it. Notes are still
        // read and sent on save in both cases.
        if (vehicle_type == 197) {
            ll_additional_notes.setVisibility(android.view.View.GONE);
        } else {
            ll_additional_notes.setVisibility(android.view.View.VISIBLE);
        }
        // Any exception while reading the language is swallowed, leaving the phone field's default
        // gravity.
        try {
            if (sessionManager.getLanguage().equals("ar")) {
                et_receiver_phone.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }
        } catch (Exception e) {
        }
        tv_drop_point.setText("" + deliveryDropDetailsBean.getDrop_location());
        // The old rows are cleared first so a rebind does not add the products twice. Rows are
        // then added in product_list order, so row i is product i.
        placeHolderProducts.removeAllViews();
        for (int i = 0; i < data.getProduct_list().size(); i++) {
            placeHolderProducts.addView(new HolderProducts(selectorbucket, data.getProduct_list().get(i).getProduct_name(), data.getProduct_list().get(i).getWeight_unit()));
        }

        // Placeholder image returned by the server when no product image was uploaded
        if (!deliveryDropDetailsBean.getProduct_image_one().equals("") && !deliveryDropDetailsBean.getProduct_image_one().equals("https://assets.example/static-images/no-image.png?X-Amz-Credential=YOUR_CREDENTIAL&X-Amz-Signature=YOUR_SIGNATURE")) {
            // Only image one decides both slots. When it holds a real URL, both previews are shown
            // and image two is loaded whatever its value.
            llImageFirst.setVisibility(android.view.View.GONE);
            ll_show_image_first.setVisibility(android.view.View.VISIBLE);
            llImageSecond.setVisibility(android.view.View.GONE);
            ll_show_image_second.setVisibility(android.view.View.VISIBLE);
            Glide.with(this.context).load(deliveryDropDetailsBean.getProduct_image_one()).into(iv_first_iamge);
            Glide.with(this.context).load(deliveryDropDetailsBean.getProduct_image_two()).into(iv_second_image);
        } else {
            llImageFirst.setVisibility(android.view.View.VISIBLE);
            ll_show_image_first.setVisibility(android.view.View.GONE);
            llImageSecond.setVisibility(android.view.View.VISIBLE);
            ll_show_image_second.setVisibility(android.view.View.GONE);
        }
        // The loop stops at the first unfilled drop. For example, statuses [true, false, true]
        // give false at index 1. With an empty list the field keeps its prior value, which is
        // false on first bind.
        for (int i = 0; i < data.getDelivery_drop_details().size(); i++) {
            if (data.getDelivery_drop_details().get(i).isDetails_fill_status()) {
                readyToNextScreen = true;
            } else {
                readyToNextScreen = false;
                break;
            }
        }
        // This tells the activity whether all drops are done, so it can allow the next screen.
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderReadyForNextScreen(readyToNextScreen);
        }
        // Receiver name acts as the marker for saved details. Phone and notes are filled only
        // alongside it, even if they hold values of their own.
        if (!deliveryDropDetailsBean.getReceiver_name().equals("")) {
            et_receiver_name.setText(deliveryDropDetailsBean.getReceiver_name());
            et_receiver_phone.setText(deliveryDropDetailsBean.getReceiver_phone());
            et_additional_notes.setText(deliveryDropDetailsBean.getAdditional_notes());
        }
        country_code.setText(countryCode);
        // A filled drop hides save and the country picker and shows the solid tick. An unfilled
        // drop shows the grey tick, and the card stays editable.
        if (deliveryDropDetailsBean.isDetails_fill_status()) {
            btnSave.setVisibility(android.view.View.GONE);
            country_code.setVisibility(android.view.View.GONE);
            iv_tick.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_tick_vector));
        } else {
            btnSave.setVisibility(android.view.View.VISIBLE);
            country_code.setVisibility(android.view.View.VISIBLE);
            iv_tick.setImageDrawable(this.context.getResources().getDrawable(R.drawable.baseline_check_circle_greyk_24dp));
        }
        // The card is forced open on every bind, even after a collapse.
        expandableView.setVisibility(android.view.View.VISIBLE);
        onCLick();
        // Each dialog entry is "phonecode name", built in the order of the app-config countries
        // list. The tapped index is therefore an index into that same list.
        country_code.setOnClickListener(view -> {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(context, R.style.AlertDialogCustom444);
            builderSingle.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builderSingle.setNegativeButton(
                    context.getResources().getString(R.string.cancel),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
            builderSingle.setAdapter(
                    arrayAdapter,
                    (dialog, which) -> {
                        setCountryCodeWithValidation(which);
                        dialog.dismiss();
                    });
            builderSingle.show();
        });
    }

    /**
     * which must be an index into the app-config countries list. The size check covers an empty
     * list. The phone field is cleared so a number typed under the old code is not kept.
     */
    private void setCountryCodeWithValidation(int which) {
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {
            country_code.setText("" + sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
            et_receiver_phone.setText("");
        }
    }

    /**
     * Only the position goes to the activity. It picks the image and calls back onSet on the
     * registered listener.
     */
    @Click(R.id.llImageFirst)
    public void onClickFirstImage() {
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickFirstImage(position);
        }
    }

    @Click(R.id.llImageSecond)
    public void onClickSecondImage() {
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickSecondImage(position);
        }
    }

    /**
     * Tapping a shown preview reports the same position as the llImageFirst and llImageSecond taps.
     */
    @Click(R.id.ll_show_image_first)
    public void onClickFirstNewImage() {
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickFirstImage(position);
        }
    }

    @Click(R.id.ll_show_image_second)
    public void onClickSecondNewImage() {
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickSecondImage(position);
        }
    }

    /**
     * Validation runs in this order: quantities, at least one picked image, then receiver name and
     * phone. The first failure shows a toast and stops. For example, with ids [11, 12, 13] and
     * bucket {"0":"5","2":""}, the array is [{"id":"11","quantity":"5"}], and a toast is shown for
     * index 2.
     */
    @Click(R.id.btnSave)
    public void onClickSave() {
        JSONArray jsonArrayQuantity = new JSONArray();
        for (int i = 0; i < data.getProduct_list().size(); i++) {
            // Unchecked rows have no key and are skipped silently. A key present with blank text
            // is rejected below.
            if (selectorbucket.containsKey("" + i)) {
                try {
                    // A blank quantity shows a toast but does not stop the loop. Other entries are
                    // still added, so save can go ahead alongside that toast.
                    if (!selectorbucket.get("" + i).equals("")) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", "" + data.getProduct_list().get(i).getId());
                        jsonObject.put("quantity", "" + selectorbucket.get("" + i));
                        jsonArrayQuantity.put(jsonObject);
                    } else {
                        Toast.makeText(context, "Please put correct quantity", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (jsonArrayQuantity.length() == 0) {
            Toast.makeText(context, "Please put at least one product detail", Toast.LENGTH_SHORT).show();
        } else if (image2.equals("") && image1.equals("")) {
            Toast.makeText(context, "Upload any 1 image", Toast.LENGTH_SHORT).show();
        } else if (et_receiver_name.getText().toString().equals("") || et_receiver_phone.getText().toString().equals("")) {
            Toast.makeText(context, "Receiver details are must.", Toast.LENGTH_SHORT).show();
        } else {
            if (context instanceof DeliveryProductsSteps) {
                // Save is hidden before the callback. Only a later onResolved on an unfilled drop
                // shows it again. The phone sent is the shown code followed directly by the
                // trimmed number, with no separator.
                btnSave.setVisibility(android.view.View.GONE);
                ((DeliveryProductsSteps) context).onHolderSave(true, position, image1, image2, checkOutId, deliveryDropDetailsBean.getId(), "" + jsonArrayQuantity.toString(), "" + et_receiver_name.getText().toString().trim(), country_code.getText().toString() + et_receiver_phone.getText().toString().trim(), "" + et_additional_notes.getText().toString());
            }
        }
    }

    /**
     * All three API callbacks leave the card unchanged.
     */
    @Override
    public void onAPIRunningState(int code, String key) {
    }

    @Override
    public void onFetchComplete(Object mPlace, String code) {
    }

    @Override
    public void onFetchResultZero(String msg, String code) {
    }

    /**
     * Expanding only swaps the arrow; the view itself is shown in onResolved.
     */
    @Override
    public void onExpandComplete() {
        arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_keyboard_arrow_down_black_24dp));
    }

    /**
     * Collapsing hides the content and turns the arrow to point right.
     */
    @Override
    public void onCollapseComplete() {
        expandableView.setVisibility(android.view.View.GONE);
        arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));

    }

    /**
     * The header tap and the call from onResolved both run this empty body.
     */
    @Click(R.id.ll_location_header)
    public void onCLick() {

    }

    /**
     * The stored path is what onClickSave checks and sends. The preview is drawn from the bitmap,
     * not the path. The tap slot is hidden, and taps on the preview still reach the activity.
     */
    @Override
    public void onSet(String imagePathFirst, Bitmap bitmapFirst) {
        Log.e("Image", "" + bitmapFirst);
        image1 = imagePathFirst;
        llImageFirst.setVisibility(android.view.View.GONE);
        ll_show_image_first.setVisibility(android.view.View.VISIBLE);
        Glide.with(context).load(bitmapFirst).into(iv_first_iamge);
    }

    /**
     * This mirrors onSet for the second slot. It fills image2, which alone is enough to pass the
     * image check on save.
     */
    @Override
    public void onSetSecond(String imagePathSecond, Bitmap bitmapImage) {
        image2 = imagePathSecond;
        Log.e("SecondImage", "" + bitmapImage);
        llImageSecond.setVisibility(android.view.View.GONE);
        ll_show_image_second.setVisibility(android.view.View.VISIBLE);
        Glide.with(context).load(bitmapImage).into(iv_second_image);
    }

    /***That Layout For Products In Delivery
     */
    @Layout(R.layout.raw_product)
    class HolderProducts {
        /**
         * This is one product row. As an inner class it writes straight into the enclosing card's
         * selectorbucket, keyed by its own row position.
         */
        @View(R.id.tv_product_name) TextView tvProductName;
        @View(R.id.et_product) EditText etProduct;
        @View(R.id.tv_unit_product) TextView tvProductUnit;
        @View(R.id.cb_select) CheckBox cbSelect;
        /**
         * This is the row's position in placeHolderProducts and is used as the bucket key. For
         * example, the third row reads and writes "2".
         */
        @Position
        int pos;
        String productName;
        String weightUnit;
        public HolderProducts(HashMap<String, String> selectorbucket, String productName, String weightUnit) {
            this.productName = productName;
            this.weightUnit = weightUnit;
        }

        @Resolve
        void setData() {
            tvProductName.setText(productName);
            tvProductUnit.setText(weightUnit);
            // Checking enables the field and copies its current text, even if empty, which save
            // then rejects. Unchecking disables the field and drops the key, so save skips the
            // product.
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etProduct.setEnabled(isChecked);
                    //Select_Unselect
                    if (isChecked) {
                        selectorbucket.put("" + pos, "" + etProduct.getText().toString());
                    } else {
                        selectorbucket.remove("" + pos);
                    }
                }
            });
            // Typing keeps the bucket current after the checkbox was set. Without this, a quantity
            // typed after checking would never reach the bucket.
            etProduct.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any exception here is printed, and the bucket keeps its previous value for
                    // this row.
                    try {
                        // Non-empty text is written into the bucket. Emptied text blanks a stored
                        // quantity, so onClickSave no longer sends it.
                        if (!etProduct.getText().toString().equals("")) {
                            selectorbucket.put("" + pos, "" + etProduct.getText().toString());
                        } else if (selectorbucket.containsKey("" + pos)) {
                            selectorbucket.put("" + pos, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
