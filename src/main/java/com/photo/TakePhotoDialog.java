/*
 * Shows a three-item menu built in code and starts the camera or the gallery picker for a result.
 * The returned data becomes a Bitmap: the camera's "data" extra is used directly, and a picked
 * content Uri is decoded through the ContentResolver. A decoded image goes to the listener
 * captured in onAttach, and the dialog then closes.
 */
package com.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user take a photo with the camera or pick one from the gallery, and hands the Bitmap
 * to the hosting activity (an OnPhotoNavigationListener).
 */
public class TakePhotoDialog extends DialogFragment {

    /**
     * These two request codes tell onActivityResult which source a result came from.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_PICK_PHOTO = 2;
    private OnPhotoNavigationListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener still gets the dialog, but its photos are
        // dropped silently.
        if (context instanceof OnPhotoNavigationListener) {
            mListener = (OnPhotoNavigationListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        addItem(root, "拍照", v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO));
        addItem(root, "从相册选择", v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK_PHOTO));
        addItem(root, "取消", v -> dismiss());
        return root;
    }

    private void addItem(LinearLayout root, String text, View.OnClickListener onClick) {
        TextView item = new TextView(root.getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels: on a screen of density 2.0 this gives 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(onClick);
        root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns early and leaves the dialog open for another choice.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null) {
            // Without EXTRA_OUTPUT, the capture intent returns only a small preview bitmap in this
            // extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_PICK_PHOTO && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        if (bitmap != null && mListener != null) {
            mListener.onTakePhoto(bitmap);
        }
        // The dialog closes even when decoding failed; allowing state loss keeps the dismiss from
        // throwing if the host state is already saved.
        dismissAllowingStateLoss();
    }

    private Bitmap decode(Uri uri) {
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // An unreadable Uri yields null, so no callback is made.
            return null;
        }
    }

    @Override
    public void onDetach() {
        // Dropping the host reference here keeps the fragment from calling an activity it is no
        // longer attached to.
        mListener = null;
        super.onDetach();
    }

    public interface OnPhotoNavigationListener {
        void onTakePhoto(Bitmap bitmap);
    }
}
