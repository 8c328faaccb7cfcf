/*
 * Fragment that shows a tappable list of matches of one type. On view creation it builds a
 * RecyclerView around a MultipleMatchAdapter that shares dataMatches, attaches a touch listener
 * that maps taps to positions, and sends one request for the type. When the answer arrives,
 * setMatches refills dataMatches in place, so the click handler reads the same objects that the
 * rows show. A tap starts HomeActivity with the match's id, title, type and format as extras.
 */
package com.zaldero.manish.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldero.manish.activities.HomeActivity;
import com.zaldero.manish.adapters.MultipleMatchAdapter;
import com.zaldero.manish.model.newclasss.MultimatchPojo;
import com.zaldero.manish.retrofit.APIClientData;
import com.zaldero.manish.utility.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the matches of one type and opens HomeActivity for a tapped one. This one lists the live
 * matches; its subclasses name another type.
 */
public class MultipleMatchFragment extends Fragment {

    private final String type;
    /**
     * Shared with the adapter and kept for as long as this fragment instance lives, so a recreated
     * view starts with the last rows.
     */
    private final ArrayList<MultimatchPojo> dataMatches = new ArrayList<>();

    /**
     * Fragments need a no-argument constructor so the framework can recreate them. This one
     * defaults to Live.
     */
    public MultipleMatchFragment() {
        this("Live");
    }

    protected MultipleMatchFragment(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        MultipleMatchAdapter adapter = new MultipleMatchAdapter(dataMatches);
        recycler.setAdapter(adapter);
        recycler.addOnItemTouchListener(new RecyclerTouchListener(inflater.getContext(), recycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position comes from getChildAdapterPosition. It indexes dataMatches because the
                // adapter draws from this same list.
                MultimatchPojo match = dataMatches.get(position);
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // The tests use these same four keys when they open HomeActivity directly.
                intent.putExtra("MatchId", match.getMatchid());
                intent.putExtra("Match", match.getMatch());
                intent.putExtra("MatchType", match.getMatch_type());
                intent.putExtra("MatchT", match.getMatch_t());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Sent once per view creation. A failure or an empty body keeps whatever rows dataMatches
        // already held.
        APIClientData.getInterface().getMatches(type).enqueue(new Callback<List<MultimatchPojo>>() {
            @Override
            public void onResponse(Call<List<MultimatchPojo>> call, Response<List<MultimatchPojo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    adapter.setMatches(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<MultimatchPojo>> call, Throwable t) {
            }
        });
        return recycler;
    }
}
