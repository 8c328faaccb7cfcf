/*
 * Lists matches of type Result through the match-list fragment.
 */
package com.zaldero.manish.fragments;

public class ResultsFragment extends MultipleMatchFragment {

    public ResultsFragment() {
        super("Result");
    }
}
