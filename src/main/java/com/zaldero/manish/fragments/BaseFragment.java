/*
 * Fragment base that shows one section of the current match as a plain text list. On view creation
 * it builds a ListView with an empty adapter. It then asks the API for the section named by part,
 * for the match whose id is in HomeActivity.MatchId. The returned strings are appended when the
 * answer arrives on the main thread. The static fields are shared by the whole process, not held
 * per fragment.
 */
package com.zaldero.manish.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zaldero.manish.activities.HomeActivity;
import com.zaldero.manish.retrofit.APIClientData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists one part of the match in HomeActivity.MatchId, a row per line of the API's answer. The
 * static URLs are set by the splash screen.
 */
public class BaseFragment extends Fragment {

    public static String Crick;
    public static String CrickReg;
    public static String imageURL;
    public static String teamURL;

    /**
     * Section name sent as the part query, fixed by each subclass.
     */
    private final String part;

    protected BaseFragment(String part) {
        this.part = part;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // MatchId is read when the view is created, so it must be set before the fragment is
        // shown. Each new view sends a new request.
        APIClientData.getInterface().getMatch(HomeActivity.MatchId, part).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                // An unsuccessful or empty response leaves the list empty, and onFailure does
                // nothing, so an error shows as no rows.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.addAll(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
            }
        });
        return listView;
    }
}
