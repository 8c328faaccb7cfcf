/*
 * Shows the playing11 section of the current match as rows.
 */
package com.zaldero.manish.fragments;

public class PlayingXiFragment extends BaseFragment {

    public PlayingXiFragment() {
        super("playing11");
    }
}
