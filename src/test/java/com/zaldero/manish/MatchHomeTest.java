/*
 * Tests for MultiHomeActivity, the tabbed home of matches. The first test checks for a banner
 * AdView in the adView container. Then, for each bottom tab, it waits for the list and expects the
 * single match of that type from DATA. It taps that match and checks the four extras sent to
 * HomeActivity. The second test checks that mSendIntent starts nothing for an empty string and
 * starts a view intent for a link.
 */
package com.zaldero.manish;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldero.manish.activities.HomeActivity;
import com.zaldero.manish.activities.MultiHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MatchHomeTest extends AppTest {

    @Test
    public void opensWithBannerAndEachTabListsItsType() throws Exception {
        serve(DATA);
        MultiHomeActivity activity = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
        RelativeLayout adView = activity.findViewById(R.id.adView);
        assertTrue(adView.getChildAt(0) instanceof AdView);
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        // For each tab: title, id, type and format, in the same order as ids.
        String[][] tabs = {{"A vs B", "1", "Live", "T20"}, {"C vs D", "2", "Upcoming", "Test"}, {"E vs F", "3", "Result", "ODI"}};
        int[] ids = {R.id.navigation_home, R.id.navigation_upcoming, R.id.navigation_result};
        for (int i = 0; i < ids.length; i++) {
            navigation.setSelectedItemId(ids[i]);
            String[] match = tabs[i];
            // The RecyclerView check waits until the earlier tab's view is replaced, and the
            // non-empty check waits for the answer.
            await(() -> shown(activity) instanceof RecyclerView && !rows(shown(activity)).isEmpty());
            assertEquals(Collections.singletonList(match[0]), rows(shown(activity)));
            tap((RecyclerView) shown(activity), 0);
            assertEquals(HomeActivity.class.getName(), next(activity));
            // get, unlike peek, removes the intent, so the next tab's next() sees only its own
            // start.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(match[0], intent.getStringExtra("Match"));
            assertEquals(match[1], intent.getStringExtra("MatchId"));
            assertEquals(match[2], intent.getStringExtra("MatchType"));
            assertEquals(match[3], intent.getStringExtra("MatchT"));
        }
    }

    @Test
    public void sendIntentOpensOnlyALink() throws Exception {
        serve(DATA);
        MultiHomeActivity activity = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
        activity.mSendIntent("");
        assertNull(next(activity));
        activity.mSendIntent("http://localhost/news");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://localhost/news"), intent.getData());
    }
}
