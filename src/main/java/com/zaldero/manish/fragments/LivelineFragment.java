/*
 * Shows the liveline section of the current match as rows.
 */
package com.zaldero.manish.fragments;

public class LivelineFragment extends BaseFragment {

    public LivelineFragment() {
        super("liveline");
    }
}
