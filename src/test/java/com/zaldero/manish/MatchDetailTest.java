/*
 * Tests for HomeActivity, the single-match screen, opened with the same extras that the match list
 * sends. assertShows can pick a bottom-navigation tab, then waits until the shown list holds
 * exactly the expected row from DATA. The tests check three things. A live match starts on the
 * liveline tab, and each tab loads its own section. A non-live Test match hides the home tab,
 * starts on the playing XI and shows the Test XI from the playing11 tab. The toolbar's navigation
 * icon finishes the activity.
 */
package com.zaldero.manish;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldero.manish.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MatchDetailTest extends AppTest {

    private HomeActivity open(String matchId, String type, String format) {
        // The title is padded with spaces, and the first test expects it shown trimmed as Match 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("MatchId", matchId).putExtra("Match", " Match " + matchId + " ")
                .putExtra("MatchType", type).putExtra("MatchT", format);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private void assertShows(HomeActivity activity, int tab, String row) throws InterruptedException {
        // Tab 0 means keeping the tab that was selected on opening.
        if (tab != 0) {
            ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        }
        // Waits for exactly one row, so leftover rows from the previous tab fail the check until
        // they are replaced.
        await(() -> rows(shown(activity)).equals(Collections.singletonList(row)));
    }

    @Test
    public void liveMatchShowsItsTabs() throws Exception {
        serve(DATA);
        HomeActivity activity = open("1", "Live", "T20");
        assertEquals("Match 1", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertShows(activity, 0, "live 1");
        assertShows(activity, R.id.navigation_stats, "stats 1");
        assertShows(activity, R.id.navigation_odds, "odds 1");
        assertShows(activity, R.id.navigation_playing11, "xi 1");
        // Going back to home must load the liveline again.
        assertShows(activity, R.id.navigation_home, "live 1");
    }

    @Test
    public void otherMatchOpensPlayingXiAndTestShowsTestXi() throws Exception {
        serve(DATA);
        HomeActivity activity = open("2", "Upcoming", "Test");
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        // A non-live match has no home tab but keeps the stats tab.
        assertNull(navigation.getMenu().findItem(R.id.navigation_home));
        assertNotNull(navigation.getMenu().findItem(R.id.navigation_stats));
        assertShows(activity, 0, "xi 2");
        // For a Test match, the playing11 tab shows the testplaying11 section, so xi 2 is replaced
        // by test xi 2.
        assertShows(activity, R.id.navigation_playing11, "test xi 2");
    }

    @Test
    public void backIconFinishes() {
        HomeActivity activity = open("1", "Live", "T20");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every child that is not text, which includes the navigation icon button,
            // without relying on its id.
            if (!(toolbar.getChildAt(i) instanceof TextView)) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
