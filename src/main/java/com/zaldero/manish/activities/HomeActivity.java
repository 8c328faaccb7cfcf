/*
 * Shows one match's screens behind a bottom navigation bar, swapping fragments inside
 * main_container. onCreate reads the match id, title, type and format from the launching intent,
 * builds the toolbar and the first fragment, then tries to show the shared interstitial. A "Live"
 * type opens the live-line fragment; any other type removes the home tab and opens the playing XI.
 * Each tab selection builds a new fragment, choosing the Test playing XI when MatchT is "Test".
 */
package com.zaldero.manish.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zaldero.manish.Ad_class;
import com.zaldero.manish.R;
import com.zaldero.manish.fragments.LivelineFragment;
import com.zaldero.manish.fragments.MatchOddsFragment;
import com.zaldero.manish.fragments.MatchStatsFragment;
import com.zaldero.manish.fragments.PlayingXiFragment;
import com.zaldero.manish.fragments.TestPlayingXiFragment;
import com.zaldero.manish.fragments.UpcomingMatchFragment;
import com.zaldero.manish.utility.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private BottomNavigationView bNavigationView;
    public int currentTabIndex = 0;
    /**
     * Static, so it holds the id of the match opened most recently, across activity instances.
     */
    public static String MatchId;
    private String  MatchBetn,MatchType,MatchT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The Match, MatchType and MatchT extras must be present: mInitResources and
        // onNavigationItemSelected call trim and equals on them, which throws on null.
        MatchId = getIntent().getStringExtra("MatchId");
        MatchBetn = getIntent().getStringExtra("Match");
        MatchType = getIntent().getStringExtra("MatchType");
        MatchT = getIntent().getStringExtra("MatchT");
        mInitResources();
        mLoadAds();
    }

    private void mInitResources() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        Drawable myIcon = getResources().getDrawable(R.drawable.ic_arrow_back);
        toolbar.setNavigationIcon(myIcon);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView title = findViewById(R.id.title);
        title.setText(MatchBetn.trim());
        bNavigationView = findViewById(R.id.bottom_navigation);
        bNavigationView.setOnNavigationItemSelectedListener(this);
        if (MatchType.equals("Live")) {
            loadFragment(new LivelineFragment(), "LivelineFragment");
        } else {
            // The home tab exists only for live matches. For other types the bar starts on the
            // playing XI.
            bNavigationView.getMenu().removeItem(R.id.navigation_home);
            loadFragment(new PlayingXiFragment(), "PlayingXiFragment");
        }
    }

    /**
     * Uses an empty callback, so nothing happens whether an ad is shown or not.
     */
    public void mLoadAds(){
        Ad_class.showFullAd(HomeActivity.this, new Ad_class.onLisoner() {
            @Override
            public void click() {
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = null;
        String tag = null;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                // Stores the menu item id, not a tab position.
                currentTabIndex = item.getItemId();
                fragment = new LivelineFragment();
                tag = "LivelineFragment";
                break;
            case R.id.navigation_stats:
                currentTabIndex = item.getItemId();
                fragment = new MatchStatsFragment();
                tag = "StatFragment";
                break;
            case R.id.navigation_odds:
                currentTabIndex = item.getItemId();
                fragment = new MatchOddsFragment();
                tag = "OddsFragment";
                break;
            case R.id.navigation_upcoming:
                currentTabIndex = item.getItemId();
                fragment = new UpcomingMatchFragment();
                tag = "UpcomingFragment";
                break;
            case R.id.navigation_playing11:
                currentTabIndex = item.getItemId();
                if (MatchT.equals("Test")) {
                    fragment = new TestPlayingXiFragment();
                    tag = "TestPlayingXiFragment";
                } else {
                    fragment = new PlayingXiFragment();
                    tag = "PlayingXiFragment";
                }
                break;
        }
        // An unknown id leaves fragment null, so loadFragment returns false and the navigation
        // view does not mark the item as selected.
        return loadFragment(fragment, tag);
    }

    private boolean loadFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return false;
        } else {
            // replace drops the current fragment. The tag lets the fragment manager find the new
            // one later.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment, tag)
                    .commit();
        }
        return true;
    }
}
