/*
 * Static helpers that load images into an ImageView through Glide, with every load started from
 * the application context from CommonApplication, so requests follow the application's lifecycle
 * rather than a screen's. Sources are URLs, resource ids, Uris, file paths and asset names. Each
 * load decodes as a bitmap, except that URLs ending in gif go to animated GIF loading. Several
 * loads also request a low-resolution thumbnail that shows while the full image arrives.
 */
package com.common.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.common.base.CommonApplication;

import java.io.File;

public class GlideUtils {

    private GlideUtils() {
    }

 public static void loadImage(String url, ImageView view) {
        // Null or empty URLs are ignored, leaving whatever the view already shows.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // Only the suffix is checked: "a.gif" and also "agif" take the GIF path, while "a.gif?x=1"
        // is loaded as a bitmap.
        if (url.endsWith("gif")) {
            loadGif(url, view);
            return;
        }
        Glide.with(CommonApplication.getContext())
                .asBitmap()
                .load(url)
                .into(view);
    }

    public static void loadGif(String url, ImageView view) {
        Glide.with(CommonApplication.getContext()).asGif().load(url).into(view);
    }

    public static void loadLocalImage(int resourceId, ImageView view) {
        // thumbnail(0.1f) first shows a copy at one tenth of the target size until the full image
        // is ready.
        Glide.with(CommonApplication.getContext())
                .asBitmap()
                .load(resourceId)
                .thumbnail(0.1f)
                .into(view);
    }

    public static void loadImage(String url, ImageView view, int width, int height) {
        Glide.with(CommonApplication.getContext())
                .asBitmap()
                .load(url)
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * 加载本地资源图片
     *
     * @param uri  图片的uri
     * @param view 目标view
     */
    public static void loadLocalUriImage(Uri uri, ImageView view) {
        Glide.with(CommonApplication.getContext())
                .asBitmap()
                .load(uri)
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * 加载本地文件图片
     *
     * @param filePath 目标图片路径
     * @param imageVie 目标view
     */
    public static void loadLocalFileImage(String filePath, ImageView imageVie) {
        // The path is wrapped in a File so Glide reads local storage; a null path throws here
        // before any load starts.
        File file = new File(filePath);
        Glide.with(CommonApplication.getContext()).asBitmap().load(file).into(imageVie);
    }

    /**
     * 加载本地asset图片
     *
     * @param fileName 资源名称
     * @param imageVie 目标view
     */
    public static void loadAssetImage(String fileName, ImageView imageVie) {
        Glide.with(CommonApplication.getContext()).asBitmap().load("file:///android_asset/" + fileName).thumbnail(0.1f)
                .into(imageVie);
    }

    public static void clearMemory(Context context) {
        // Only Glide's memory cache is cleared; its disk cache is left as it is.
        Glide.get(context).clearMemory();
    }
}
