/*
 * Tests for MultipleMatchActivity's refreshing match list. It shows all three matches, and a tap
 * opens MultiHomeActivity with the tapped match's id. Its periodic reload stops while the activity
 * is paused and starts again after resume.
 */
package com.zaldero.manish;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldero.manish.activities.MultiHomeActivity;
import com.zaldero.manish.activities.MultipleMatchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MatchListTest extends AppTest {

    @Test
    public void listsMatchesAndTapOpensOne() throws Exception {
        serve(DATA);
        MultipleMatchActivity activity = Robolectric.buildActivity(MultipleMatchActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerMatches);
        await(() -> rows(recycler).equals(Arrays.asList("A vs B", "C vs D", "E vs F")));
        // Position 1 is C vs D, so id 2 is expected.
        tap(recycler, 1);
        assertEquals(MultiHomeActivity.class.getName(), next(activity));
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("MatchId"));
    }

    @Test
    public void timerStopsOnPauseAndStartsOnResume() throws Exception {
        JsonObject data = serve(DATA);
        ActivityController<MultipleMatchActivity> controller = Robolectric.buildActivity(MultipleMatchActivity.class).setup();
        RecyclerView recycler = controller.get().findViewById(R.id.recyclerMatches);
        await(() -> rows(recycler).size() == 3);
        controller.pause();
        // Sleeps in real time and then idles, so any answer already in flight is delivered before
        // the data changes.
        Thread.sleep(1200);
        shadowOf(getMainLooper()).idle();
        // Removes A vs B from the served data. While the activity is paused, the list must stay at
        // three rows.
        data.getAsJsonArray("matches").remove(0);
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, rows(recycler).size());
        controller.resume();
        // After resume, the reload picks up the change and the list shows the two remaining
        // matches.
        await(() -> rows(recycler).size() == 2);
    }
}
