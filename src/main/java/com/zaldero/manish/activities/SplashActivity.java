/*
 * Shows a full-screen splash, starts loading the shared interstitial and asks the server for key
 * data by package name. Whatever the request's outcome, initUI waits three seconds, then opens
 * StartActivity and finishes. On a non-empty success, the static BaseFragment URL fields are set
 * from the first msg element and the BuildConfig image bases.
 */
package com.zaldero.manish.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.zaldero.manish.Ad_class;
import com.zaldero.manish.BuildConfig;
import com.zaldero.manish.R;
import com.zaldero.manish.fragments.BaseFragment;
import com.zaldero.manish.model.CategoryResponse;
import com.zaldero.manish.retrofit.APIClientData;
import com.zaldero.manish.utility.BaseActivity;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    private Handler mHandler;
    /**
     * Milliseconds, counted from when the response or failure arrives, not from onCreate.
     */
    private int SPLASH_TIME_OUT = 3000;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Loads early so an ad may be ready when HomeActivity calls showFullAd.
        Ad_class.Load(this);
        loadMoreData();
    }


    public  void loadMoreData() {
        // The request body is the package name plus page 1.
        JsonObject mData = new JsonObject();
        mData.addProperty("pname", "com.zaldero.manish");
        mData.addProperty("page", 1);
        try {
            APIClientData.getInterface().getkey(mData)
                    .enqueue(new Callback<CategoryResponse>() {
                        @Override
                        public void onFailure(Call<CategoryResponse> call, Throwable t) {
                            initUI();
                        }

                        @Override
                        public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                            // The isEmpty check guards the get(0) calls below.
                            if (response.isSuccessful() && response.body() != null && !response.body().msg.isEmpty()) {
                                CategoryResponse jsonResponse = response.body();
                                // Crick and CrickReg both take the first element's image URL.
                                BaseFragment.Crick = jsonResponse.msg.get(0).getImage_url();
                                BaseFragment.CrickReg = jsonResponse.msg.get(0).getImage_url();
                                BaseFragment.imageURL = 	BuildConfig.player_url;
                                BaseFragment.teamURL = BuildConfig.team_url;
                                initUI();

                            } else {
                                // A failed or empty response still opens the start screen, with
                                // the BaseFragment URLs unset.
                                Toast.makeText(SplashActivity.this, "No video found", Toast.LENGTH_SHORT).show();
                                initUI();
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initUI() {
        // Created inside a Retrofit callback, which runs on the main thread, so the delayed task
        // runs on the main looper.
        mHandler = new Handler();
        startTimer();
    }

    private void startTimer() {
        mHandler.postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, StartActivity.class);
            startActivity(intent);
            // finish removes the splash from the back stack, so Back from StartActivity does not
            // return here.
            finish();
        }, SPLASH_TIME_OUT);
    }
}
