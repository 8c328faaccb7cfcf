/*
 * Lists matches of type Upcoming through the match-list fragment.
 */
package com.zaldero.manish.fragments;

public class UpcomingMatchFragment extends MultipleMatchFragment {

    public UpcomingMatchFragment() {
        super("Upcoming");
    }
}
