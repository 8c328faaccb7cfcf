/*
 * Lists matches in a RecyclerView and polls the server once a second while the screen is visible.
 * mCallApi starts a single-thread scheduler whose task sends an async request each tick and pushes
 * a successful list into the adapter. onResume starts polling, and onPause and onStop stop it by
 * shutting the scheduler down and nulling it, which lets the next resume start a new one. Tapping
 * a row opens MultiHomeActivity with that match's id.
 */
package com.zaldero.manish.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldero.manish.R;
import com.zaldero.manish.adapters.MultipleMatchAdapter;
import com.zaldero.manish.model.newclasss.MultimatchPojo;
import com.zaldero.manish.retrofit.APIClientData;
import com.zaldero.manish.utility.BaseActivity;
import com.zaldero.manish.utility.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultipleMatchActivity extends BaseActivity {


    private RecyclerView recycler;
    MultipleMatchAdapter mAdapter;
    public ArrayList<MultimatchPojo> dataMatches;
    private ScheduledExecutorService mScheduler;
    private ScheduledFuture<?> mScheduledFuture;
    private SwipeRefreshLayout swipeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_match);
        // The dialog closes almost at once, because mCallApi only schedules work and returns; it
        // does not wait for data.
        mStartProgress("Please Wait...");
        mInitResources();
        mCallApi();
        mProgressClose();
    }

    private void mInitResources() {
        recycler = findViewById(R.id.recyclerMatches);
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        dataMatches = new ArrayList<>();
        // The adapter is built on dataMatches, but responses go through setMatches. The click
        // handler reads dataMatches, so positions match only as far as setMatches keeps that list
        // in step.
        mAdapter = new MultipleMatchAdapter(dataMatches);
        recycler.setAdapter(mAdapter);

        recycler.addOnItemTouchListener(new RecyclerTouchListener(MultipleMatchActivity.this, recycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(MultipleMatchActivity.this, MultiHomeActivity.class);
                // The "" + turns the id into a string extra whatever type getMatchid returns.
                intent.putExtra("MatchId", "" + dataMatches.get(position).getMatchid());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        swipeView =  findViewById(R.id.swipeRefreshLayout);
        // The refresh listener does nothing. The spinner is cleared by the next poll response or
        // failure, which calls setRefreshing(false).
        swipeView.setOnRefreshListener(() -> {
        });
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }



    private void mCallApi() {
        try {
            // The null check lets both onCreate and onResume call this; only the first call after
            // a stop creates a scheduler.
            if (mScheduler == null) {
                mScheduler = Executors.newSingleThreadScheduledExecutor();
                // Starts with zero delay and repeats every second. Each tick enqueues a new
                // request without waiting for the last, so on a slow network several requests can
                // be in flight.
                mScheduledFuture = mScheduler.scheduleAtFixedRate(() ->
                        APIClientData.getInterface().getMatches(null).enqueue(new Callback<List<MultimatchPojo>>() {
                            @Override
                            public void onResponse(Call<List<MultimatchPojo>> call, Response<List<MultimatchPojo>> response) {
                                // On an error status or an empty body, the old list stays on
                                // screen.
                                if (response.isSuccessful() && response.body() != null) {
                                    mAdapter.setMatches(response.body());
                                }
                                swipeView.setRefreshing(false);
                            }

                            @Override
                            public void onFailure(Call<List<MultimatchPojo>> call, Throwable t) {
                                swipeView.setRefreshing(false);
                            }
                        }), 0, 1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        mCallApi();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }


    private void stopTimer() {
        if (mScheduler != null) {
            // cancel(true) interrupts a tick that is running. Setting mScheduler to null makes
            // stopTimer safe to call twice, since onPause and then onStop both call it.
            mScheduledFuture.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
    }

    @Override
    public void onPause() {
        stopTimer();
        super.onPause();
    }
}
