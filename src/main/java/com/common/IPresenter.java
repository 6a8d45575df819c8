/*
 * Lifecycle callbacks a presenter takes from its screen: create, save state, activity created and
 * destroy.
 */
package com.common;

import android.os.Bundle;

public interface IPresenter {
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityCreated(Bundle savedInstanceState);

    void onDestroy();
}
