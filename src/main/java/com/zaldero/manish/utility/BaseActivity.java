/*
 * Activity base that adds one modal progress dialog, which subclasses open with mStartProgress and
 * close with mProgressClose.
 */
package com.zaldero.manish.utility;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgress;

    public void mStartProgress(String message) {
        mProgress = ProgressDialog.show(this, null, message);
    }

    public void mProgressClose() {
        // Does nothing if mStartProgress was never called.
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }
}
