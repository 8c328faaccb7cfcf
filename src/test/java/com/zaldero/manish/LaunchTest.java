/*
 * End-to-end launch tests. They start the splash screen against the test server and check the
 * static URL fields it fills from the getkey answer. They then move the main looper's clock ahead
 * to see it hand over to StartActivity. Other cases check that an answer without a usable key, or
 * no server at all, still ends on the start screen, and that Start opens the match list.
 */
package com.zaldero.manish;

import android.app.Activity;
import android.content.Intent;

import com.zaldero.manish.activities.MultipleMatchActivity;
import com.zaldero.manish.activities.SplashActivity;
import com.zaldero.manish.activities.StartActivity;
import com.zaldero.manish.fragments.BaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    /** Also the README's start: launches the manifest's launcher on the sample data in stubs/. */
    @Test
    public void launch() throws Exception {
        // Serves the sample data file, read relative to the working directory of the test run,
        // instead of inline JSON.
        serve(Files.readString(Paths.get("stubs/data.json")));
        // Cleared first because the field is static and may still hold an earlier test's value.
        // The await below waits for it to be set again.
        BaseFragment.Crick = null;
        // Uses whichever activity the manifest marks as launcher, instead of naming
        // SplashActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        await(() -> BaseFragment.Crick != null);
        assertEquals("http://localhost/cricket.png", BaseFragment.CrickReg);
        assertEquals(BuildConfig.player_url, BaseFragment.imageURL);
        assertEquals(BuildConfig.team_url, BaseFragment.teamURL);
        // Nothing has been started before simulated time moves on.
        assertNull(next(splash));
        // Moves simulated time three seconds ahead, which is enough for the splash to start
        // StartActivity and finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(StartActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        System.out.println("Reached: " + next(splash));
    }

    @Test
    public void answerWithoutKeyShowsToastAndOpensStartScreen() throws Exception {
        // Two answers without a key: one has no entry for the package, and one has an empty msg
        // list.
        for (String data : new String[] {"{getkey: {}}", "{getkey: {'com.zaldero.manish': {msg: []}}}"}) {
            serve(data);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            await(() -> {
                // Simulated time moves on in each round, because the handover is only checked
                // after that time has passed.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
                return next(splash) != null;
            });
            assertEquals("No video found", ShadowToast.getTextOfLatestToast());
            assertEquals(StartActivity.class.getName(), next(splash));
            // Stops this round's server so that the next serve starts a fresh one.
            stopServer();
        }
    }

    @Test
    public void noServerStillOpensStartScreen() throws Exception {
        // A local address where no server is expected to answer, so the request fails.
        System.setProperty("api.url", "http://127.0.0.1:9/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            return next(splash) != null;
        });
        assertEquals(StartActivity.class.getName(), next(splash));
    }

    @Test
    public void startOpensMatchList() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // performClick runs the listener directly. The expected next activity shows that the
        // callback ran at once, with no interstitial ready.
        start.findViewById(R.id.start).performClick();
        assertEquals(MultipleMatchActivity.class.getName(), next(start));
    }
}
