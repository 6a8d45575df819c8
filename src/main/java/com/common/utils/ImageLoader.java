/*
 * Static helpers that build Glide requests and deliver the result to an ImageView, a View
 * background, a caller's target or a callback. Methods that take a String URL first pass it
 * through generateImageUrl, then hand it to a shared loader such as loadImage, loadCircleImage or
 * loadRoundImage. That loader sets the placeholder, the error drawable, disk caching and an
 * optional cross-fade before calling into(). The shape and effect variants differ mainly in the
 * transformation they add: circle crop, rounded corners, blur, mask, or the nested
 * CropCircleBorderTransformation2. Each request is bound through Glide.with to the Context passed
 * in, so it follows that context's lifecycle.
 */
package com.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.MaskTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Holds no state of its own. Every method is static, and each call starts its own Glide request.
 */
public class ImageLoader {
    /**
     * 通用图片加载
     *
     * @param context
     * @param img
     * @param iconUrl
     */
    public static void loadImageUrl(Context context, ImageView img, String iconUrl) {
        // Passes 0 as the placeholder resource, which the next overload also reuses as the error
        // resource.
        loadImageUrl(context, img, iconUrl, 0);
    }

    /**
     * 通用图片加载
     *
     * @param context
     * @param img
     * @param res
     */
    public static void loadImageUrl(Context context, ImageView img, String iconUrl, int res) {
        // One resource id serves as both the placeholder and the error drawable.
        loadImageUrl(context, img, iconUrl, res, res);
    }

    public static void loadImageUrl(Context context, ImageView img, String iconUrl, int res, int errorRes) {
        iconUrl = generateImageUrl(iconUrl);
        // The false flag picks the branch of loadImage without a cross-fade.
        loadImage(context, img, iconUrl, res, errorRes, false);
    }

    /**
     * 幻灯片加载
     *
     * @param context
     * @param img
     * @param iconUrl
     */
    public static void loadBannerImage(Context context, ImageView img, String iconUrl) {
        loadBannerImage(context, img, iconUrl, 0);
    }

    /**
     * 幻灯片加载
     *
     * @param context
     * @param img
     * @param res
     */
    public static void loadBannerImage(Context context, ImageView img, String iconUrl, int res) {
        loadBannerImage(context, img, iconUrl, res, res);
    }

    public static void loadBannerImage(Context context, ImageView img, String iconUrl, int res, int errorRes) {
        iconUrl = generateImageUrl(iconUrl);
        // Builds the same request as loadImageUrl: the source is cached on disk and no transition
        // runs.
        loadImage(context, img, iconUrl, res, errorRes, false);
    }


    /**
     * 圆形头像加载
     *
     * @param context
     * @param img
     * @param iconUrl
     */

    public static void loadHeaderPortraitImage(Context context, ImageView img, String iconUrl) {
        loadHeaderPortraitImage(context, img, iconUrl, 0);
    }

    /**
     * 圆形头像加载
     *
     * @param context
     * @param img
     * @param res
     */
    public static void loadHeaderPortraitImage(Context context, ImageView img, String iconUrl, int res) {
        loadHeaderPortraitImage(context, img, iconUrl, res, res);
    }

    public static void loadHeaderPortraitImage(Context context, ImageView img, String iconUrl, int res, int errorRes) {
        iconUrl = generateImageUrl(iconUrl);
        // Delegates to loadCircleImage, so the avatar is cut to a circle by
        // CropCircleTransformation, without a cross-fade.
        loadCircleImage(context, img, iconUrl, res, errorRes, false);
    }

    public static void loadHeaderPortraitImageBitmap(Context context, ImageView img, Bitmap bitmap, int res) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes the bitmap as PNG bytes so Glide can load it as a model and apply a
        // transformation to it. The quality argument has no effect for PNG, and a null bitmap
        // throws here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();

        // Only an error drawable is set. No placeholder is shown while the bytes are decoded.
        Glide.with(context).load(b)
                .transform(new CropCircleTransformation())
                .error(res)
                .into(img);
    }

    public static void loadRoundedCornerImage(Context context, ImageView img, String iconUrl, final int radiusDp) {
        // Converts dp to pixels by multiplying by the screen density and truncating. For example,
        // 5 dp at density 1.5 gives 7.5, which the cast turns into 7 px. The 0 becomes both the
        // placeholder and the error resource.
        loadRoundedCornerImage(context, img, iconUrl, 0, (int) (radiusDp * context.getResources().getDisplayMetrics().density));
    }

    public static void loadRoundedCornerImageCenterCrop(Context context, ImageView img, String iconUrl, final int radiusDp) {
        // Uses the same dp-to-pixel conversion as the rounded-corner loader, but crops the image
        // to the view before rounding.
        loadRoundedCornerImageCenterCrop(context, img, iconUrl, 0, (int) (radiusDp * context.getResources().getDisplayMetrics().density));
    }

    public static void loadRoundedReplaceImage(Context context, ImageView img, String iconUrl,int holderImage ,final int radiusDp) {
        // Uses the same dp-to-pixel conversion, but holderImage becomes both the placeholder and
        // the error drawable.
        loadRoundedCornerImage(context, img, iconUrl, holderImage, (int) (radiusDp * context.getResources().getDisplayMetrics().density));
    }

    public static void loadFortunetellerDetailsHeaderPortrait(Context context, ImageView img, String iconUrl) {
        // Four arguments resolve to the dp overload, so 10 is a radius in dp, not in pixels, and
        // the placeholder is 0.
        loadRoundedCornerImage(context, img, iconUrl, 10);
    }

    public static void loadRoundedCornerImage(Context context, ImageView img, String iconUrl, int res, int radius) {
        iconUrl = generateImageUrl(iconUrl);
        // Rounds all four corners with a zero margin. The radius here is already in pixels.
        loadRoundImage(context, img, iconUrl, res, res, radius, RoundedCornersTransformation.CornerType.ALL, false);
    }

    public static void loadRoundedCornerImageCenterCrop(Context context, ImageView img, String iconUrl, int res, int radius) {
        iconUrl = generateImageUrl(iconUrl);
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap and stay round at
        // the displayed size.
        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(res)
                .error(res)
                .transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(img);
    }
    /**
     * 加载大图
     *
     * @param context
     * @param imageUrl
     * @param target
     */
    public static void loadImageTarget(Context context, String imageUrl, SimpleTarget<Bitmap> target) {
        imageUrl = generateImageUrl(imageUrl);
        // asBitmap makes Glide decode the image to a Bitmap and hand it to the caller's target
        // instead of a view.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(target);
    }

    public static void loadImage(Context context, String iconUrl, int res, ImageView img) {
        iconUrl = generateImageUrl(iconUrl);
        // dontAnimate swaps the placeholder for the result with no transition. No error drawable
        // is set, so Glide falls back to the placeholder when the load fails.
        Glide.with(context)
                .load(iconUrl)
                .placeholder(res)
                .dontAnimate()
                .into(img);
    }

    /**
     * Passes the URL straight to Glide without generateImageUrl. Because of asBitmap, an animated
     * GIF shows only its first frame.
     */
    public static void loadPicture(Context context, String iconUrl, ImageView img) {
        Glide.with(context)
                .asBitmap()
                .load(iconUrl)
                .into(img);
    }

    public static void loadCircleBorderImage(Context context, ImageView img, String iconUrl, int res, int borderWidth, int borderColor) {
        // Uses res as both the placeholder and the error drawable.
        loadCircleBorderImage(context, img, iconUrl, res, res, borderWidth, borderColor);
    }

    /**
     * 加载圆形+边框图片
     *
     * @param context
     * @param img
     * @param iconUrl
     * @param res
     * @param errorRes
     * @param borderWidth 边框宽度
     */
    public static void loadCircleBorderImage(Context context, ImageView img, String iconUrl, int res, int errorRes, int borderWidth, int borderColor) {
        // CropCircleBorderTransformation2 crops the centre square by itself, so the result is a
        // circle cut from the middle of the image with a stroke drawn along its edge.
        iconUrl = generateImageUrl(iconUrl);

        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .placeholder(res)
                .error(errorRes)
                .transform(new CropCircleBorderTransformation2(context, borderWidth, borderColor))
                .into(img);
    }

    /**
     * Shared loader for the plain variants. iconUrl is an Object, so any model Glide accepts can
     * be passed, such as a string, a Uri or a resource id. DATA stores the fetched source data on
     * disk, so a later load of the same model with another size or transformation does not fetch
     * it again.
     */
    public static void loadImage(Context context, ImageView img, Object iconUrl, int res, int errorRes, boolean isAnimate) {
        // Both branches build the same request. Only the animated one adds a cross-fade from the
        // placeholder to the loaded image.
        if (isAnimate) {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);
        } else {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .into(img);
        }
    }

    /** 加载图片到View上 */
    public static void loadImageToView(Context context, View view, Object iconUrl) {
        // A null view returns before any request is started.
        if (view == null) {
            return;
        }

        // fitCenter scales the image to fit inside the target bounds and keeps its aspect ratio.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter();

        // An ImageView takes the drawable directly. Any other view receives it as its background
        // through a CustomTarget.
        if (view instanceof ImageView) {
            builder.into((ImageView) view);
        } else {
            // The no-argument CustomTarget asks for the image at its original size, because it
            // measures no view.
            builder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    /**
     * override makes Glide decode for the given pixel width and height instead of the view's
     * measured size. The rest of the request matches loadImage, including the optional cross-fade.
     */
    public static void loadResizeImage(Context context, ImageView img, Object iconUrl, int res, int errorRes, int resizeWidth, int resizeHeight, boolean isAnimate) {

        if (isAnimate) {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .override(resizeWidth, resizeHeight)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);
        } else {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .override(resizeWidth, resizeHeight)
                    .into(img);
        }
    }

    /**
     * 加载Gif图片
     *
     * @param context
     * @param img
     * @param iconUrl
     * @param res
     */
    public static void loadGifImage(Context context, ImageView img, Object iconUrl, int res, int errorRes, boolean isAnimate) {
        // RESOURCE caches the decoded, transformed result on disk rather than the source data.
        if (isAnimate) {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(res)
                    .error(errorRes)
                    .into(img);
        } else {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(res)
                    .error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);
        }
    }

    /**
     * Placeholder and error drawables are shown without the circle crop, because Glide applies the
     * transformation only to the loaded image.
     */
    public static void loadCircleImage(Context context, ImageView img, Object iconUrl, int res, int errorRes, boolean isAnimate) {
        if (isAnimate) {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new CropCircleTransformation())
                    .into(img);
        } else {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transform(new CropCircleTransformation())
                    .into(img);
        }
    }

    /**
     * Rounds the corners chosen by cornerType, with the radius in pixels and a zero margin.
     * loadRoundedCornerImage and loadRoundImageTop both funnel into this method.
     */
    public static void loadRoundImage(Context context, ImageView img, Object iconUrl, int res, int errorRes, int radius, RoundedCornersTransformation.CornerType cornerType, boolean isAnimate) {
        if (isAnimate) {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new RoundedCornersTransformation(radius, 0, cornerType))
                    .into(img);
        } else {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transform(new RoundedCornersTransformation(radius, 0, cornerType))
                    .into(img);
        }
    }

    /**
     * FitCenter runs before the rounding, so the corners are cut on the scaled bitmap and the
     * radius is measured at the displayed size, not the source size.
     */
    public static void loadRoundImageMultiTransform(Context context, ImageView img, Object iconUrl, int res, int errorRes, int radius, RoundedCornersTransformation.CornerType cornerType, boolean isAnimate) {
        if (isAnimate) {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new FitCenter(), new RoundedCornersTransformation(radius, 0, cornerType))
                    .into(img);
        } else {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transform(new FitCenter(), new RoundedCornersTransformation(radius, 0, cornerType))
                    .into(img);
        }
    }

    public static void loadRoundImageTop(Context context, ImageView img, Object iconUrl, int res, int errorRes, int radius, boolean isAnimate) {
        // CornerType.TOP rounds only the top-left and top-right corners.
        loadRoundImage(context, img, iconUrl, res, errorRes, radius, RoundedCornersTransformation.CornerType.TOP, isAnimate);
    }

    /**
     * BlurTransformation(25, 1) blurs with radius 25 and a sampling factor of 1, so the image is
     * not scaled down before blurring.
     */
    public static void loadBlurImage(Context context, ImageView img, Object iconUrl, int res, int errorRes, boolean isAnimate) {
        if (isAnimate) {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new BlurTransformation(25, 1))
                    .into(img);
        } else {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transform(new BlurTransformation(25, 1))
                    .into(img);
        }
    }

    /**
     * The caller chooses the blur radius. This overload never adds a cross-fade.
     */
    public static void loadBlurImage(Context context, ImageView img, Object iconUrl, int res, int errorRes, int imageRadius) {

        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(res)
                .error(errorRes)
                .transform(new BlurTransformation(imageRadius))
                .into(img);
    }

    /**
     * 加载Mask图片
     *
     * @param context
     * @param img
     * @param iconUrl
     * @param res
     * @param errorRes
     * @param maskId
     * @param isAnimate
     */
    public static void loadMaskImage(Context context, ImageView img, Object iconUrl, int res, int errorRes, int maskId, boolean isAnimate) {

        // maskId is a drawable resource. MaskTransformation keeps the image only where that mask
        // is drawn.
        if (isAnimate) {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new MaskTransformation(maskId))
                    .into(img);
        } else {
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(res)
                    .error(errorRes)
                    .transform(new MaskTransformation(maskId))
                    .into(img);
        }
    }

    /**
     * DiskCacheStrategy.NONE keeps the result out of the disk cache, so each load that misses the
     * memory cache fetches again. Only onBitmapLoaded is called, and only on success; a failed
     * load calls nothing.
     */
    public static void loadImageBitmap(Context context, Object iconUrl, OnImageLoadedListener callback) {
        Glide.with(context)
                .asBitmap()
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onBitmapLoaded(resource);
                    }
                });
    }

    /**
     * Drawable counterpart of loadImageBitmap. It calls only onDrawableLoaded, and it accepts a
     * null callback.
     */
    public static void loadImageDrawable(Context context, Object iconUrl, OnImageLoadedListener callback) {
        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The null check lets callers start a load without listening for its
                        // result.
                        if (callback != null) {
                            callback.onDrawableLoaded(resource);
                        }
                    }
                });
    }

    /**
     * Used by loadImageBitmap and loadImageDrawable, which each call only the method for their own
     * result type. Implementers must still provide both methods.
     */
    public interface OnImageLoadedListener {

        void onBitmapLoaded(Bitmap resource);

        void onDrawableLoaded(Drawable resource);
    }

    /**
     * Sets the result as the view's background even when the view is an ImageView, unlike
     * loadImageToView. A null view returns before any request starts.
     */
    public static void loadViewBackground(Context context, View view, Object iconUrl) {
        if (view == null) {
            return;
        }

        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Glide.with can throw, for example for a destroyed activity. The catch only logs the error,
     * and a null context does nothing.
     */
    private static void resumeRequest(Context context) {
        if (context != null) {
            try {
                Glide.with(context).resumeRequests();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses the requests tied to this context. As in resumeRequest, errors from Glide.with are
     * only logged.
     */
    private static void pauseRequest(Context context) {
        if (context != null) {
            try {
                Glide.with(context).pauseRequests();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onScrollStateChanged(Context context, int newState) {
    }

    /**
     * Both listener methods return false, so after the listener is told, Glide still shows the
     * image or its error state in imageView.
     */
    public static void loadLoadingPage(Context context, String url, int errorImageId, final ImageView imageView, final ImageRequestListener listener){
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if(listener != null)
                    listener.onLoadingPageException();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if(listener != null)
                    listener.onLoadingPageReady();
                return false;
            }
        }).dontAnimate().into(imageView);
    }


    /**
     * loadLoadingPage calls one of these methods when its request fails or succeeds.
     */
    public interface ImageRequestListener {
        void onLoadingPageException();
        void onLoadingPageReady();
    }

    /**
     * Returns the URL unchanged. Every method taking a String URL calls this first, except
     * loadPicture and loadLoadingPage.
     */
    private static String generateImageUrl(String locIconUrl) {
        return locIconUrl;
    }

    /**
     * 头像圆形+边框
     */
    public static class CropCircleBorderTransformation2 implements Transformation<Bitmap> {

        /**
         * Pool that supplies the output bitmap and takes it back when the returned resource is
         * released.
         */
        private BitmapPool mBitmapPool;

        /**
         * Stroke width in pixels. It also pulls the border circle inward by half a stroke.
         */
        private float mBorderWidth;
        /**
         * Stroke-only paint, built once in the constructor and reused by every transform call.
         */
        private Paint mBorderPaint;

        public CropCircleBorderTransformation2(Context context, int borderWidth, int borderColor) {
            // Takes the bitmap pool from the app-wide Glide instance.
            this(Glide.get(context).getBitmapPool(), borderWidth, borderColor);
        }

        public CropCircleBorderTransformation2(BitmapPool pool, int borderWidth, int borderColor) {
            this.mBitmapPool = pool;
            this.mBorderWidth = borderWidth;

            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(borderColor);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(this.mBorderWidth);
        }

        /**
         * Crops the centre square of the source, paints it as a filled circle, then strokes the
         * border on top. The output is size by size, where size is the shorter side, whatever
         * outWidth and outHeight are.
         */
        @Override
        public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
            Bitmap source = resource.get();
            // For example, a 300x200 source gives size 200, x 50 and y 0, so the middle 200
            // columns are kept.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // Takes an ARGB_8888 bitmap of matching size from the pool when one is available.
            Bitmap result = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP stretches edge pixels beyond the source bounds, but the circle lies inside the
            // square, so no stretched pixels are drawn.
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (x != 0 || y != 0) {
                // source isn't square, move viewport to center
                Matrix matrix = new Matrix();
                // Shifting the shader by -x and -y maps canvas point (0, 0) to source point (x,
                // y).
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            // 给它框上线
            if (mBorderPaint != null) {
                // A stroke is centred on its path, so shrinking the radius by half the width keeps
                // the whole border inside the bitmap. For example, r 100 and width 4 give a radius
                // of 98, which paints from 96 to 100.
                float borderRadius = r - mBorderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, mBorderPaint);
            }

            // Wrapping the bitmap with the pool lets Glide return it to mBitmapPool once it is no
            // longer displayed.
            return BitmapResource.obtain(result, mBitmapPool);
        }

        @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}
    }
}
