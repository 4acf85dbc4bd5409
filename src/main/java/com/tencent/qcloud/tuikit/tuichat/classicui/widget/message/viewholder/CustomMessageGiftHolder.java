/*
 * Shows a gift message as a single picture. layoutVariableViews takes the image URL from a gift
 * bean, or keeps an empty string for any other message type. It then always calls GlideEngine's
 * corner loader on the one image view, with 4 dp converted to pixels.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageGiftBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * 礼物消息
 */

public class CustomMessageGiftHolder extends MessageContentHolder {

    public static final String TAG = CustomMessageGiftHolder.class.getSimpleName();
    private ImageView imageView;

    public CustomMessageGiftHolder(View itemView) {
        super(itemView);
        // The only child view, looked up once because the holder is reused across rows.
        imageView = itemView.findViewById(R.id.gift_img);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.layout_custom_message_gift;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Stays empty when msg is not a gift bean, and the load below still runs with it.
        String imgUrl = "";
        if (msg instanceof CustomMessageGiftBean){
            CustomMessageGiftBean customMessageGiftBean = (CustomMessageGiftBean) msg;
            imgUrl = customMessageGiftBean.getImageUrl();

        }
        // Both callbacks return false so Glide handles display and error drawables itself. A
        // failed load is logged with its exception, and no placeholder is used.
        GlideEngine.loadCornerImageWithoutPlaceHolder(
                imageView, imgUrl, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        TUIChatLog.e(TAG, "onLoadFailed e=" +e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }, ScreenUtil.dip2px(4));
    }
}
