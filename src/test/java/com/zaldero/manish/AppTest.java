/*
 * Shared base for the app tests under Robolectric. serve parses a JSON document, starts ApiServer
 * with it and points APIClientData at that server through the api.url property. stopServer shuts
 * the server down after each test. Network answers are posted to the main looper, so tests call
 * await, which keeps idling that looper until a condition holds. rows, next and tap read the
 * visible list, read the next started activity and make a tap.
 */
package com.zaldero.manish;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zaldero.manish.stubs.ApiServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric against the API stand-in in stubs/, serving the data a test gives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Lenient JSON that Gson accepts. It holds three matches, one of each type, with only match 3
     * having a result, and the sections for matches 1 and 2. Match 2 has no liveline, stats or
     * odds.
     */
    protected static final String DATA = "{matches: [{matchid: '1', match: 'A vs B', match_type: 'Live', match_t: 'T20'},"
            + " {matchid: '2', match: 'C vs D', match_type: 'Upcoming', match_t: 'Test'},"
            + " {matchid: '3', match: 'E vs F', match_type: 'Result', match_t: 'ODI', result: 'E won'}],"
            + " match: {'1': {liveline: ['live 1'], stats: ['stats 1'], odds: ['odds 1'], playing11: ['xi 1']},"
            + " '2': {playing11: ['xi 2'], testplaying11: ['test xi 2']}}}";

    private HttpServer server;

    protected JsonObject serve(String json) throws IOException {
        // The returned object is the one given to ApiServer. MatchListTest edits it and expects
        // later answers to change.
        JsonObject data = new Gson().fromJson(json, JsonObject.class);
        server = ApiServer.start(data);
        // The trailing slash is what Retrofit needs for a base URL. The port is read back from the
        // running server.
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return data;
    }

    @After
    public void stopServer() {
        // server is null when a test never called serve.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline uses real time, because answers come from the server's own thread.
        long deadline = System.currentTimeMillis() + 10000;
        // The looper is idled before the first check, so work already posted runs before done is
        // tested. Each later round sleeps 20 ms to give the server thread time to answer.
        for (shadowOf(getMainLooper()).idle(); !done.getAsBoolean(); shadowOf(getMainLooper()).idle()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /** The list that the activity's main_container shows. */
    protected static View shown(Activity activity) {
        // Expects the list to be the first child of main_container.
        return ((ViewGroup) activity.findViewById(R.id.main_container)).getChildAt(0);
    }

    /** The first text of each row that the list shows. */
    protected static List<String> rows(View list) {
        List<String> rows = new ArrayList<>();
        if (list instanceof ListView) {
            // ListView rows are read from the adapter, so rows that are not drawn yet still count.
            for (int i = 0; i < ((ListView) list).getCount(); i++) {
                rows.add((String) ((ListView) list).getItemAtPosition(i));
            }
        } else if (list instanceof RecyclerView) {
            // RecyclerView rows are the attached child views, read from text1, so only rows that
            // have been laid out count.
            for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
                rows.add(((TextView) ((RecyclerView) list).getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
            }
        }
        return rows;
    }

    /** The class name of the next activity that the given one started, or null. */
    protected static String next(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // peek leaves the intent in place, so a later call still sees it.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static void tap(RecyclerView recycler, int position) {
        View row = recycler.getChildAt(position);
        // Aims at the centre of the row, in RecyclerView coordinates.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later make one single tap for the GestureDetector in
        // RecyclerTouchListener, well inside the long-press delay.
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
