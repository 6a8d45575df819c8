/*
 * Shows picture URLs in a full-screen pager dialog, starting at a chosen index. showDialog stores
 * the URLs and start index as arguments and shows the fragment under a fixed tag. onCreateView
 * inflates the pager and page label, and onViewCreated reads the arguments, installs a
 * PictureAdapter and jumps to the start page. Each page change rewrites the "current/total" label,
 * and tapping a picture dismisses the dialog.
 */
package com.common.widget.picturedialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.common.R;
import com.common.utils.ImageLoader;
import com.common.widget.picture.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class PictureDialog extends AppCompatDialogFragment {

    private static final String TAG = PictureDialog.class.getSimpleName();

    private static final String EXTRA_PICTURE_URLS = "extra_picture_urls";
    private static final String EXTRA_PICTURE_INDEX = "extra_picture_index";

    private ViewPager mViewPager;
    //页码文字显示
    private TextView mTextView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PictureDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and wires the pager and label when getView() returns null; otherwise the
        // existing view is returned unchanged.
        View view = getView();
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_picture, container, false);
            mViewPager = (ViewPager) view.findViewById(R.id.dialog_picture_viewpager);
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updatePage(position);
                }
            });
            //页码文字显示
            mTextView = (TextView) view.findViewById(R.id.dialog_picture_page);
        }
        return view;
    }

    private void updatePage(int position) {
        // Positions are zero-based, so position 2 of 5 pages reads "3/5"; with no adapter the
        // total is 0.
        int realPage = position + 1;
        int total = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        mTextView.setText(realPage + "/" + total);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int position = getArguments().getInt(EXTRA_PICTURE_INDEX);
        // Throws if the arguments or the URL list are absent, so the dialog must be opened through
        // showDialog.
        List<String> urls = getArguments().getStringArrayList(EXTRA_PICTURE_URLS);
        String[] sources = new String[urls.size()];
        urls.toArray(sources);
        PictureAdapter adapter = new PictureAdapter(sources);
        mViewPager.setAdapter(adapter);
        // The label is set by hand because setCurrentItem to the pager's current page, such as 0
        // on a fresh adapter, fires no onPageSelected.
        updatePage(position);
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        View view = window.getDecorView();
        // Clearing the decor padding and using MATCH_PARENT for both sizes lets the pictures fill
        // the whole screen.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }

    public static void showDialog(FragmentManager fm, ArrayList<String> urls, int position) {
        // A fragment already registered under TAG is reused and given the new arguments instead of
        // adding a second instance.
        PictureDialog dialog = (PictureDialog) fm.findFragmentByTag(TAG);
        if (null == dialog) {
            dialog = new PictureDialog();
        }
        Bundle bundle = new Bundle(2);
        bundle.putStringArrayList(EXTRA_PICTURE_URLS, urls);
        bundle.putInt(EXTRA_PICTURE_INDEX, position);
        dialog.setArguments(bundle);
        dialog.show(fm, TAG);
    }

    private final class PictureAdapter extends BaseRecyclerPagerAdapter<String> {

        public PictureAdapter(String[] data) {
            super(data);
        }

        @Override
        public View getView(ViewGroup container, View convertView, int position) {
            // convertView is either null or an ImageView this method made earlier, so only new
            // views get the dismiss-on-click listener.
            ImageView iv = (ImageView) convertView;
            if (iv == null) {
                iv = new MyImageView(container.getContext());
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
            String url = getItem(position);
            // Recycled views are rebound here to the URL of their new position.
            ImageLoader.loadBannerImage(iv.getContext(), iv, url);
            return iv;
        }
    }

}
