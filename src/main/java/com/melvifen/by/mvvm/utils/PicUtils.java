/*
 * Static helpers that load images into ImageViews through Glide, from URLs or drawable resource
 * ids, with options for rounded corners, a circle crop, blur, a fixed size or screen-based sizing.
 * There are also small string helpers for comma-separated image lists. Most loaders first run
 * checkContextAvailable and a null check on the view. They then either show the placeholder
 * directly when there is nothing to load, or build a Glide request on the application context. A
 * placeholder id of 0 means "none", and several loaders then fall back to the main_e6 colour. Most
 * loaders wrap the work in a try/catch that only prints the stack trace, so exceptions raised
 * while building a request never reach the caller.
 */
package com.melvifen.by.mvvm.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.utils.GlideBlurTransformation;
import com.p.component_base.utils.GlideRatioScaleTransForm;
import com.melvifen.by.R;

import java.util.ArrayList;
import java.util.List;

public class PicUtils {

    /**
     * Fixed query suffix appended verbatim by getCircleUrl; it begins with '?', so it is added as
     * a new query string rather than merged into one the URL may already have.
     */
    private static String circle_url = "?x-oss-process=image/circle,r_100/format,png";

    /**
     * Builds the result by appending circle_url to url with no checks, so "a.jpg" becomes "a.jpg"
     * followed by the suffix; a null url throws NullPointerException from the StringBuffer
     * constructor.
     */
    public static String getCircleUrl(String url){
        StringBuffer sb = new StringBuffer(url);
        sb.append(circle_url);
        return sb.toString();
    }

    /**
     * 检测Context类型是否可用
     */
    private static boolean checkContextAvailable( Context context) {
        // A null context means no request can be made, so every loader that calls this returns
        // without touching the view.
        if (context == null) {
            return false;
        }
        // Only an Activity can be finished or destroyed here; loading into a screen that is going
        // away would only waste work on a dead view.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Application, service and other non-Activity contexts are always treated as usable, so
        // callers that pass getApplicationContext() always get past this check.
        return true;
    }

    /**
     * 加载图片,圆角
     * <p>
     *
     * @param context        环境
     * @param imageView      加载图片的控件
     * @param url            图片地址
     * @param round          圆角度数
     * @param placeholderRes 占位图资源
     */
    public static void showPicWithRound( Context context, ImageView imageView, String url, int round,
                                        @DrawableRes int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        // The catch below only logs, so any exception from Glide or the view calls ends the method
        // silently.
        try {
            // Empty and null URLs both count as "nothing to load"; the view keeps its old image
            // unless a placeholder id is given.
            if (TextUtils.isEmpty(url)) {
                if (placeholderRes != 0) imageView.setImageResource(placeholderRes);

            } else {
                // Binding to the application context ties the request to the app's lifecycle
                // rather than the Activity's, so it is not cancelled when the screen stops.
                RequestManager glide = GlideApp.with(context.getApplicationContext());
                if (placeholderRes != 0) {
                    // The GIF check is a case-sensitive suffix test and only runs when a
                    // placeholder is set; without one, every URL, ".gif" included, takes the
                    // default load below.
                    if (url.endsWith(".gif")) {
                        glide.asGif().load(url).placeholder(placeholderRes).apply(RequestOptions.bitmapTransform(new RoundedCorners(round))).into(imageView);
                    } else {
                        glide.load(url).placeholder(placeholderRes).apply(RequestOptions.bitmapTransform(new RoundedCorners(round))).into(imageView);
                    }
                } else
                    glide.load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(round))).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Same branching as the URL form of showPicWithRound, but every URL is decoded as a Bitmap and
     * center-cropped. The result goes to a GlideRatioScaleTransForm target wrapping the view
     * instead of straight into the view, and there is no separate GIF path.
     */
    public static void showPicWithRoundScale( Context context, ImageView imageView, String url, int round,
                                         @DrawableRes int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(url)) {
                if (placeholderRes != 0) imageView.setImageResource(placeholderRes);

            } else {
                RequestManager glide = GlideApp.with(context.getApplicationContext());
                // The two branches differ only in whether a placeholder is attached.
                if (placeholderRes != 0) {
                    glide.asBitmap()
                            .load(url)
                            .placeholder(placeholderRes)
                            .centerCrop()
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(round)))
                            .into(new GlideRatioScaleTransForm(imageView));
                } else
                    glide.asBitmap()
                            .load(url)
                            .centerCrop()
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(round)))
                            .into(new GlideRatioScaleTransForm(imageView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 加载图片,圆角
     * <p>
     *
     * @param context        环境
     * @param imageView      加载图片的控件
     * @param res            图片资源
     * @param round          圆角度数
     * @param placeholderRes 占位图资源
     */
    public static void showPicWithRound( Context context, ImageView imageView, int res, int round,
                                        @DrawableRes int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        try {

            // A resource id of 0 is treated as "no image", and then only a non-zero placeholder is
            // shown directly, without Glide.
            if (res != 0) {
                RequestManager glide = GlideApp.with(context.getApplicationContext());
                if (placeholderRes != 0) {
                    // round is passed to RoundedCorners as the corner radius, and the transform is
                    // applied after decoding, so the placeholder itself is not rounded.
                    glide.load(res).placeholder(placeholderRes).apply(RequestOptions.bitmapTransform(new RoundedCorners(round))).into(imageView);
                } else
                    glide.load(res).apply(RequestOptions.bitmapTransform(new RoundedCorners(round))).into(imageView);
            } else {
                if (placeholderRes != 0) imageView.setImageResource(placeholderRes);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 加载图片 圆角+圆型
     * <p>
     *
     * @param imageView 加载图片的控件
     * @param url       图片地址
     */
    public static void showPicWithCircle( ImageView imageView, String url) {
        // Uses ic_default_play_with as the default placeholder and passes the application context,
        // so the liveness check in the target method always passes; imageView must not be null
        // here because getContext() is called first.
        showPicWithCircle(imageView.getContext().getApplicationContext(), imageView, url, R.drawable.ic_default_play_with);
    }

    /**
     * 加载图片 圆角+圆型
     * <p>
     *
     * @param context        环境
     * @param imageView      加载图片的控件
     * @param url            图片地址
     * @param placeholderRes 占位图资源
     */
    public static void showPicWithCircle( Context context, ImageView imageView, String url, int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        try {
            // Empty URL with placeholder 0 leaves the view untouched; with a placeholder, the
            // placeholder is set as-is, not circle-cropped.
            if (TextUtils.isEmpty(url)) {
                if (placeholderRes != 0) imageView.setImageResource(placeholderRes);

            } else {
                RequestManager glide = GlideApp.with(context.getApplicationContext());
                if (placeholderRes != 0) {
                    // As in showPicWithRound, the GIF-specific request is built only when a
                    // placeholder exists.
                    if (url.endsWith(".gif")) {
                        glide.asGif().load(url).placeholder(placeholderRes).apply(RequestOptions.circleCropTransform()).into(imageView);
                    } else {
                        glide.load(url).placeholder(placeholderRes).apply(RequestOptions.circleCropTransform()).into(imageView);
                    }
                } else
                    glide.load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载图片 圆角+圆型
     * <p>
     *
     * @param context        环境
     * @param imageView      加载图片的控件
     * @param res            图片资源
     * @param placeholderRes 占位图资源
     */
    public static void showPicWithCircle( Context context, ImageView imageView, int res, int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        try {

            // Same res == 0 rule as the rounded resource loader.
            if (res != 0) {
                RequestManager glide = GlideApp.with(context.getApplicationContext());
                // Unlike the URL form, a missing placeholder is replaced by the main_e6 colour
                // rather than left out.
                if (placeholderRes != 0) {
                    glide.load(res).placeholder(placeholderRes).apply(RequestOptions.circleCropTransform()).into(imageView);
                } else
                    glide.load(res).placeholder(R.color.main_e6).apply(RequestOptions.circleCropTransform()).into(imageView);
            } else {
                if (placeholderRes != 0) imageView.setImageResource(placeholderRes);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 加载图片
     * <p>
     *
     * @param context        环境
     * @param imageView      加载图片的控件
     * @param url            图片地址
     * @param placeholderRes 占位图资源
     */
    public static void showPic( Context context, ImageView imageView, String url, int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        try {
            // Here an empty URL always changes the view: either the placeholder image or, for
            // placeholder 0, a main_e6 background colour.
            if (TextUtils.isEmpty(url)) {
                if (placeholderRes != 0) imageView.setImageResource(placeholderRes);
                else imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_e6));
            } else {
                // Uses Glide.with directly, unlike the GlideApp calls elsewhere; the
                // application-context binding is the same.
                RequestManager glide = Glide.with(context.getApplicationContext());
                if (placeholderRes != 0) {
                    if (url.endsWith(".gif")) {
                        // If decoding as a GIF fails, the error request loads the same URL again
                        // through the default path with the same placeholder, so a ".gif" URL that
                        // is not animated can still display.
                        glide.asGif().load(url).placeholder(placeholderRes).error( glide.load(url).placeholder(placeholderRes)).into(imageView);
                    } else
                        glide.load(url).placeholder(placeholderRes).into(imageView);
                } else {
                    // With no placeholder, the main_e6 colour stands in, and GIF URLs have no
                    // fallback request.
                    if (url.endsWith(".gif")) {
                        glide.asGif().load(url).placeholder(R.color.main_e6).into(imageView);
                    } else
                        glide.load(url).placeholder(R.color.main_e6).into(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 加载头像
     * <p>
     *
     * @param context        环境
     * @param imageView      加载图片的控件
     * @param url            图片地址
     * @param placeholderRes 占位图资源
     */
    public static void showHeadPic( Context context, ImageView imageView, String url, int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        // Unlike the other loaders, the RequestManager is obtained before the try block.
        RequestManager glide = Glide.with(context.getApplicationContext());
        try {
            if (TextUtils.isEmpty(url)) {
                // The default avatar goes through Glide rather than setImageResource so that it is
                // circle-cropped like a loaded head picture.
                if (placeholderRes != 0)
                    glide.asBitmap().load(placeholderRes).circleCrop().into(imageView);
                else
                    imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_e6));
            } else {
                if (placeholderRes != 0) {
                    if (url.endsWith(".gif")) {
                        // circleCrop applies to the GIF request; the still-image error fallback
                        // for the same URL carries only its own placeholder and centerCrop.
                        glide.asGif().load(url).placeholder(placeholderRes).error(glide.load(url).placeholder(placeholderRes).centerCrop()).circleCrop().into(imageView);
                    } else
                        glide.load(url).placeholder(placeholderRes).circleCrop().into(imageView);
                } else {
                    if (url.endsWith(".gif")) {
                        glide.asGif().load(url).placeholder(R.color.main_e6).error(glide.load(url).placeholder(R.color.main_e6).centerCrop()).circleCrop().into(imageView);
                    } else
                        glide.load(url).placeholder(R.color.main_e6).circleCrop().into(imageView);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 加载图片
     *
     * @param context        环境
     * @param imageView      控件
     * @param url            地址
     * @param placeholderRes 占位符
     * @param wight          宽
     * @param height         高
     */
    public static void showPic( Context context, ImageView imageView, String url, int placeholderRes, int wight, int height) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        try {
            // Same empty-URL handling as the four-argument showPic.
            if (TextUtils.isEmpty(url)) {
                if (placeholderRes != 0) imageView.setImageResource(placeholderRes);
                else imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_e6));
            } else {
                RequestManager glide = GlideApp.with(context.getApplicationContext());
                if (placeholderRes != 0) {
                    // override makes Glide decode and resize to wight by height pixels instead of
                    // the view's measured size.
                    glide.load(url).override(wight, height).placeholder(placeholderRes).into(imageView);
                } else
                    glide.load(url).override(wight, height).placeholder(R.color.main_e6).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 普通方法加载图片
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void showStaticPic( Context context, ImageView imageView, String url) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        // Unlike the other loaders, this binds the request to the given context itself, has no
        // placeholder or try/catch, and always decodes as a Bitmap, so GIFs show a single frame.
        GlideApp.with(context).asBitmap().load(url).into(imageView);
    }

    /**
     * 加载图片
     * <p>
     * * @param imageView 加载图片的控件
     *
     * @param url 图片地址
     */
    public static void showPic( Context context, ImageView imageView, String url) {
        // Passes the application context, so the Activity liveness check in the target never fails
        // for this overload; ic_default_play_with is the default placeholder.
        showPic(context.getApplicationContext(), imageView, url, R.drawable.ic_default_play_with);
    }

    /**
     * 加载图片
     * <p>
     * * @param imageView 加载图片的控件
     *
     * @param url 图片地址
     */
    public static void showPic( ImageView imageView, String url) {
        // Takes the context from the view, so imageView must be non-null even though the target
        // method checks for null.
        showPic(imageView.getContext().getApplicationContext(), imageView, url, R.drawable.ic_default_play_with);
    }

    /**
     * 加载图片
     * <p>
     *
     * @param context        环境
     * @param imageView      加载图片的控件
     * @param res            图片资源
     * @param placeholderRes 占位图资源
     */
    public static void showPic( Context context, ImageView imageView, int res, int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        try {

            // A resource id of 0 falls back to the placeholder when given; with both at 0, nothing
            // changes.
            if (res != 0) {
                RequestManager glide = GlideApp.with(context.getApplicationContext());
                if (placeholderRes != 0) {
                    glide.load(res).placeholder(placeholderRes).into(imageView);
                } else
                    glide.load(res).into(imageView);
            } else {
                if (placeholderRes != 0) imageView.setImageResource(placeholderRes);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 加载图片
     * <p>
     *
     * @param imageView      加载图片的控件
     * @param url            图片地址
     * @param placeholderRes 占位图资源
     */
    public static void showPic( ImageView imageView, String url, int placeholderRes) {
        // Passes the view's own context rather than its application context, so if that context is
        // a finishing Activity the load is skipped.
        showPic(imageView.getContext(), imageView, url, placeholderRes);
    }


    /**
     * 加载高斯模糊背景图
     *
     * @param context
     * @param bgPic
     * @param url
     * @param placeholderRes
     */
    public static void blurBgPic( Context context, ImageView bgPic, String url, int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || bgPic == null) {
            return;
        }
        // The placeholder shortcut needs both an empty URL and a non-zero placeholder; every other
        // case goes to Glide.
        if (TextUtils.isEmpty(url) && placeholderRes != 0) {
            bgPic.setImageResource(placeholderRes);
        } else {
            // GlideBlurTransformation receives the original context while the request itself is
            // bound to the application context; there is no try/catch around this call.
            GlideApp.with(context.getApplicationContext()).load(url).apply(new RequestOptions().transform(new GlideBlurTransformation(context))).into(bgPic);
        }
    }

    /**
     * 加载高斯模糊背景图
     *
     * @param context
     * @param bgPic
     */
    public static void blurBgPic( Context context, ImageView bgPic, int res, int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || bgPic == null) {
            return;
        }
        // Mirrors the URL version: only res == 0 together with a placeholder avoids Glide.
        if (res == 0 && placeholderRes != 0) {
            bgPic.setImageResource(placeholderRes);
        } else {
            GlideApp.with(context.getApplicationContext()).load(res).apply(new RequestOptions().transform(new GlideBlurTransformation(context))).into(bgPic);
        }
    }

    /**
     * Returns the text before the first comma, or the whole string if there is none; null or ""
     * gives "".
     */
    public static String getImgInList(String imgs) {
        if (!TextUtils.isEmpty(imgs)) {
            if (imgs.contains(",")) {
                // The limit -1 keeps empty pieces, so ",b" gives "" and "a,b,c" gives "a".
                String[] split = imgs.split(",", -1);
                return split[0];
            } else {
                return imgs;
            }
        }
        return "";
    }

    /**
     * Always returns a new ArrayList, empty for null or "", so callers can iterate or add without
     * a null check.
     */
    public static List<String> getImgList(String imgs) {
        List<String> urls = new ArrayList<>();
        // A single url without a comma gives [a]. "a,b" gives [a, b]; "a,,b" keeps the empty
        // middle entry; trailing commas are dropped by split.
        if (!TextUtils.isEmpty(imgs)) {
            String[] split = imgs.split(",");
            for (String url : split) {
                urls.add(url);
            }
        }
        return urls;
    }

    /**
     * 加载图片
     *
     * @param context        上下文
     * @param imageView      要加载的控件
     * @param url            图片地址
     * @param width          图片原始宽度
     * @param height         图片原始高度
     * @param placeholderRes 占位图片
     */
    public static void showCompressPic( Context context, ImageView imageView, String url, int width, int height, @DrawableRes int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        // The screen size, not the view or image size, decides the final dimensions; width and
        // height only choose the orientation branch.
        float screenWidth = DisplayUtil.getScreenWidth(context);
        float screenHeight = DisplayUtil.getScreenHeight(context);
        try {
            // frame(1000000) asks Glide for the frame at one second (the value is in microseconds)
            // when the URL is a video; for still images it has no effect.
            RequestOptions requestOptions = new RequestOptions()
                    .frame(1000000).centerCrop();
            int picWidth;
            int picHeight;
            // Square or taller images (height >= width) take the portrait branch; on a 1080x1920
            // screen that is 540 by (int)(1920 / 2.9) = 662 px.
            if (height >= width) {
                picWidth = (int) (screenWidth / 2);
                picHeight = (int) (screenHeight / 2.9);
            } else {
                picWidth = (int) screenWidth;
                // Wider images span the full screen width at a fixed aspect; on a 1080-wide screen
                // that is 1080 by (int)(1080 / 2.3) = 469 px.
                picHeight = (int) (screenWidth / 2.3);
            }
            // Writes directly into the existing layout params and then requests layout, so the
            // view's size changes even when the URL is empty and no image is loaded.
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            para.width = picWidth;
            para.height = picHeight;
            imageView.requestLayout();
            if (TextUtils.isEmpty(url)) {
                if (placeholderRes != 0)
                    imageView.setImageResource(placeholderRes);
            } else {
                RequestManager glide = GlideApp.with(context.getApplicationContext());
                // Both branches apply requestOptions last, so its centerCrop and frame setting are
                // added to whichever placeholder is set.
                if (placeholderRes != 0) {
                    glide.load(url)
                            .placeholder(placeholderRes)
                            .apply(requestOptions).into(imageView);
                } else
                    glide.load(url)
                            .centerCrop()
                            .placeholder(R.color.main_e6)
                            .apply(requestOptions).into(imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * glide加载图片gif图
     */
    public static void showCompressPicGif(Context context, ImageView imageView, String url, @DrawableRes int placeholderRes) {
        //避免非activity
        if (!checkContextAvailable(context) || imageView == null) {
            return;
        }
        DisplayUtil.getScreenWidth(context);
        DisplayUtil.getScreenHeight(context);
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop();
            // RESOURCE caches only the decoded, transformed result on disk, not the original
            // download; the return value is not assigned, so the call relies on RequestOptions
            // being changed in place.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (TextUtils.isEmpty(url)) {
                if (placeholderRes != 0)
                    imageView.setImageResource(placeholderRes);
            } else {
                // The default load is used with no asGif, so Glide picks the decoded type from the
                // data itself; with no placeholder nothing is shown until the load finishes.
                RequestManager glide = GlideApp.with(context.getApplicationContext());
                if (placeholderRes != 0) {
                    glide.load(url)
                            .placeholder(placeholderRes)
                            .apply(requestOptions).into(imageView);
                } else {
                    glide.load(url)
                            .centerCrop()
                            .apply(requestOptions).into(imageView);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
