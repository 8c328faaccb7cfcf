/*
 * Shows the stats section of the current match as rows.
 */
package com.zaldero.manish.fragments;

public class MatchStatsFragment extends BaseFragment {

    public MatchStatsFragment() {
        super("stats");
    }
}
