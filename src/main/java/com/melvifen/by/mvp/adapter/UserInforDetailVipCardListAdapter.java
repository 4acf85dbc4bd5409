/*
 * Binds each VIP card entry to a row of the user-detail privilege list. It loads the entry's image
 * URL with Glide as a bitmap with 5px rounded corners at the source's full size. When the bitmap
 * arrives, it sets the image and picks the view's width from the image's shape: near-square, wide
 * or tall. The height is left to the layout file.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;

import java.util.List;

public class UserInforDetailVipCardListAdapter extends MyBaseQuickAdapter<ChatRoomVipCardList.DataBean, BaseViewHolder> {

    public UserInforDetailVipCardListAdapter(Context context, List<ChatRoomVipCardList.DataBean> data) {
        super(context, R.layout.item_user_info_privilege, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomVipCardList.DataBean item) {
        ImageView privilege_img = helper.getView(R.id.privilege_img);
        // The application context ties this request to the application's lifecycle rather than to
        // the hosting screen's.
        Glide.with(mContext.getApplicationContext())
                .asBitmap()
                .load(item.getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(privilege_img) {
                    // This override sets the bitmap itself and resizes the view in the same
                    // callback, so it replaces the target's default handling.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        privilege_img.setImageBitmap(resource);
                        ViewGroup.LayoutParams params = privilege_img.getLayoutParams();
                        // Sides within 10 pixels of each other count as square. For example,
                        // 120x128 differs by 8 and gets the dp_112 width. 300x120 is wide and gets
                        // dp_200, and 120x300 is tall and gets dp_78. getDimension returns pixels
                        // as a float, and the cast truncates it.
                        if (Math.abs(resource.getWidth() - resource.getHeight()) < 10){
                            params.width = (int) mContext.getResources().getDimension(R.dimen.dp_112);
                            privilege_img.setLayoutParams(params);
                        } else {
                            if (resource.getWidth() > resource.getHeight()) {
                                params.width = (int) mContext.getResources().getDimension(R.dimen.dp_200);

                                privilege_img.setLayoutParams(params);
                            } else {
                                params.width = (int) mContext.getResources().getDimension(R.dimen.dp_78);
                                privilege_img.setLayoutParams(params);
                            }
                        }
                    }
                });
    }
}
