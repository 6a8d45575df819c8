package com.nc.lib_coremodel.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * A bridge object a page calls through BaseWebViewFragment.addJavaInterface; the fragment passes
 * its lifecycle on to it.
 */
public class BaseJavaInterface {

    /**
     * The owning fragment. A bridge lives from the fragment's onCreateView to its onDestroyView,
     * not for the fragment's whole life.
     */
    protected final BaseWebViewFragment fragment;

    public BaseJavaInterface(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called from onCreateView with that call's saved state, which is null on a first creation.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }
}
