/*
 * Shows the testplaying11 section of the current match as rows.
 */
package com.zaldero.manish.fragments;

public class TestPlayingXiFragment extends BaseFragment {

    public TestPlayingXiFragment() {
        super("testplaying11");
    }
}
