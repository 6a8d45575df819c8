package com.common;

import androidx.fragment.app.Fragment;

/**
 * Plain fragment base with a log tag.
 */
public class BaseFragment extends Fragment {

    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
}
