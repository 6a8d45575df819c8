package com.common.widget.picture;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Page image of the picture dialog: the whole picture, centred.
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
        // FIT_CENTER scales the whole picture to fit and keeps its aspect, so nothing is cropped.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
