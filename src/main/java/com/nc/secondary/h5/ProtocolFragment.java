/*
 * Web view fragment that registers no interfaces of its own and loads its URL right after the base
 * view setup in onViewCreated.
 */
package com.nc.secondary.h5;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nc.lib_coremodel.base.BaseWebViewFragment;

public class ProtocolFragment extends BaseWebViewFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadUrl();
    }
}
