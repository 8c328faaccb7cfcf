/*
 * Shows the odds section of the current match as rows.
 */
package com.zaldero.manish.fragments;

public class MatchOddsFragment extends BaseFragment {

    public MatchOddsFragment() {
        super("odds");
    }
}
