/*
 * Observable base for view models, with empty lifecycle hooks that BaseMvvmFragment calls from its
 * own callbacks.
 */
package com.common;

import android.os.Bundle;

import androidx.databinding.BaseObservable;

public class BaseViewModel extends BaseObservable {

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onDestroy() {
    }

    protected void onSaveInstanceState(Bundle outState) {
    }
}
