/*
 * Reads the checkout reply from the CHECK_OUT_RESPONSE extra and the mover and mover_charges
 * string extras. It shows all three in one padded text view that it builds in code, with no layout
 * file.
 */
package com.drarovel.all_in_one.delivery;

import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;

/**
 * The delivery checkout that DeliveryProductsSteps opens: shows the checkout it was handed, the
 * additional movers and their charge.
 */
public class CheckOutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModelResponseCheckOut checkOut = (ModelResponseCheckOut) getIntent().getSerializableExtra("CHECK_OUT_RESPONSE");
        TextView summary = new TextView(this);
        summary.setPadding(32, 32, 32, 32);
        // A missing mover or mover_charges extra prints as null here, because getStringExtra
        // returns null and string concatenation writes it out as text.
        summary.setText("Checkout " + checkOut.getData().getId() + "\nMovers: " + getIntent().getStringExtra("mover")
                + "\nMover charges: " + getIntent().getStringExtra("mover_charges"));
        setContentView(summary);
    }
}
