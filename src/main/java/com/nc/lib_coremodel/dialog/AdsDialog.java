/*
 * Builds a centered, scale-animated, non-cancelable dialog once in the constructor, showing the ad
 * image loaded from AdsBean's image value. The close icon dismisses the dialog. Tapping the image
 * calls whatever listener was last set with setAdsClickListerner. Nothing appears until show() is
 * called.
 */
package com.nc.lib_coremodel.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.common.base.dialog.BaseDialog;
import com.common.utils.GlideUtils;
import com.coremodel.R;
import com.nc.lib_coremodel.bean.AdsBean;

/**
 * 广告弹窗
 */
public class AdsDialog {
    private OnAdsClickListerner adsClickListerner;
    public interface OnAdsClickListerner{
        public void onAdsClick();
    }

    private BaseDialog baseDialog;
    private AdsBean adsBean;

    public AdsDialog(AdsBean adsBean,Context context) {
        this.adsBean = adsBean;
        this.mContext = context;
        initView();
    }

    private Context mContext;

    private void initView(){
        if(baseDialog == null){
            BaseDialog.Builder builder = new BaseDialog.Builder(mContext);
            builder.setContentView(R.layout.layout_ads);
            builder.setAnimStyle(BaseDialog.AnimStyle.SCALE);
            builder.setGravity(Gravity.CENTER);
            baseDialog =builder.create();
            // Not cancelable, so the back key does not close it; the close icon's dismiss is the
            // built-in exit.
            baseDialog.setCancelable(false);

            ImageView iv_ads = (ImageView) baseDialog.findViewById(R.id.iv_ads);
            ImageView iv_close = (ImageView) baseDialog.findViewById(R.id.iv_close);
            // adsBean is dereferenced without a check, so it must be non-null when the dialog is
            // constructed.
            GlideUtils.loadImage(adsBean.getImage(),iv_ads);
            if(iv_close != null){
                iv_close.setOnClickListener(v -> {
                    baseDialog.dismiss();
                });
            }
            if(iv_ads!= null)
            iv_ads.setOnClickListener(v -> {
                // The listener is read at click time, so one set after construction still fires.
                // An ad click alone does not dismiss the dialog.
                if(adsClickListerner != null){
                    adsClickListerner.onAdsClick();
                }
            });
        }
    }
    public void show(){
        if(baseDialog != null){
            baseDialog.show();
        }
    }

    public void setAdsClickListerner(OnAdsClickListerner adsClickListerner) {
        this.adsClickListerner = adsClickListerner;
    }
}
