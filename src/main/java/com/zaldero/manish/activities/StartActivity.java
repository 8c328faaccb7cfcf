/*
 * Builds the start screen once, on creation. The Start button gives the match-list launch to
 * Ad_class.showFullAd as a callback, so MultipleMatchActivity opens only when that call runs it.
 */
package com.zaldero.manish.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zaldero.manish.Ad_class;
import com.zaldero.manish.R;
import com.zaldero.manish.utility.BaseActivity;

/**
 * Start screen: a native ad and the Start button, which shows the interstitial when one is loaded
 * and then opens the match list.
 */
public class StartActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which find nothing until the layout is
        // set.
        setContentView(R.layout.activity_start);
        Ad_class.loadNativeAd(this, findViewById(R.id.fb_native));
        findViewById(R.id.start).setOnClickListener(v -> Ad_class.showFullAd(this, () ->
                startActivity(new Intent(this, MultipleMatchActivity.class))));
    }
}
