/*
 * Hosts the multi-match list, upcoming matches and results behind a bottom navigation bar, with a
 * banner in the adView layout. onCreate adds the banner, takes shared preferences from the
 * CricketExpert singleton and opens the multi-match fragment. Each tab selection builds a new
 * fragment and replaces the contents of main_container.
 */
package com.zaldero.manish.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zaldero.manish.Ad_class;
import com.zaldero.manish.R;
import com.zaldero.manish.fragments.MultipleMatchFragment;
import com.zaldero.manish.fragments.ResultsFragment;
import com.zaldero.manish.fragments.UpcomingMatchFragment;
import com.zaldero.manish.utility.BaseActivity;
import com.zaldero.manish.utility.CricketExpert;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    BottomNavigationView bNavigationView;
    public int currentTabIndex = 0;
    public SharedPreferences mPrefrences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ly);
        RelativeLayout relativeLayout = findViewById(R.id.adView);
        Ad_class.Show_banner(relativeLayout,MultiHomeActivity.this);
        mPrefrences = CricketExpert.getInstance().getPrefrences();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mInitResources();

    }


    /**
     * Opens the link in any app that handles ACTION_VIEW. A null or empty link does nothing.
     * Exceptions, such as no app to handle the link, are printed and swallowed.
     */
    public void mSendIntent(String link) {
        try {
            if (!TextUtils.isEmpty(link) && link.length() > 0) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(browserIntent);
            }
        }catch (Exception e){e.printStackTrace();}

    }

    private void mInitResources() {
        bNavigationView = findViewById(R.id.bottom_navigation);
        bNavigationView.setOnNavigationItemSelectedListener(this);
        loadFragment(new MultipleMatchFragment(), "MultipleMatchFragment");
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = null;
        // No case assigns tag, so every fragment here is added without one.
        String tag = null;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                currentTabIndex = item.getItemId();
                fragment = new MultipleMatchFragment();
                break;

            case R.id.navigation_upcoming:
                currentTabIndex = item.getItemId();
                fragment = new UpcomingMatchFragment();
                break;

            case R.id.navigation_result:
                currentTabIndex = item.getItemId();
                fragment = new ResultsFragment();
                break;
        }
        // Returns false for any id not listed, so the item is not selected.
        return loadFragment(fragment, tag);
    }

    private boolean loadFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return false;
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment, tag)
                    .commit();
        }
        return true;
    }
}
