package com.drarovel.all_in_one.multiService.baseClass;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens extend this, so they all run as AppCompat activities under the app theme.
 */
public class BaseActivity extends AppCompatActivity {
}
