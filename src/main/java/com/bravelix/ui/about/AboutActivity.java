/*
 * Screen that runs only the base setup, so it shows the shared base layout.
 */
package com.bravelix.ui.about;

import android.os.Bundle;

import com.bravelix.ui.BaseActivity;

public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
    }
}
