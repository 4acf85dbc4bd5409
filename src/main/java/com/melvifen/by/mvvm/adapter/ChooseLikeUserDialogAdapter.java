/*
 * Binds microphone seat entries into rows of a like-picking dialog, hiding empty seats and the
 * local user's own seat so that only other occupants' rows show. For each visible row, convert
 * loads the avatar and sets a seat badge from the adapter position and gender. It then either
 * starts a looping SVGA like animation decoded from assets or stops it when the item is not
 * selected. Empty rows and the own row are collapsed by shrinking the content view's layout params
 * to zero, so they take no space. micType is only stored through setMicType.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.MicroInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.File;
import java.util.List;

/**
 * << 选择喜欢麦位用户弹框适配>>
 */
public class ChooseLikeUserDialogAdapter extends BaseQuickAdapter<MicroInfo, BaseViewHolder> {
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    private ChatRoomModelView chatRoomModelView;
    /**
     * Holds the like view from the most recent selected bind; every selected bind reassigns it.
     */
    private SVGAImageView mSVGAImageView;
    private SVGAParser parser;
    private int micType;

    public void setMicType( int micType){
        this.micType=micType;
    }

    public ChooseLikeUserDialogAdapter(List<MicroInfo> data) {
        super(R.layout.item_choose_like_user_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroInfo item) {

        chatRoomModelView = new ChatRoomModelView(ReflectionUtils.getActivity());
        View contentLl=helper.getView(R.id.content_ll);
        // The same LayoutParams object is edited in place below. Width and height are reset to
        // match/wrap first because a recycled row may still be shrunk to 0x0 from an empty or own
        // item.
        ViewGroup.LayoutParams params=contentLl.getLayoutParams();

        if (!TextUtils.isEmpty(item.getUid())) {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width= ViewGroup.LayoutParams.MATCH_PARENT;
            helper.setGone(R.id.content_ll, true);
            ImageView headPortraitIv = helper.getView(R.id.user_head);
            PicUtils.showPic(mContext, headPortraitIv, item.getHeadPortrait() + "", R.drawable.ic_default_face);
            TextView microNumberTv = helper.getView(R.id.mic_num_tv);

            // The local user's own seat gets the "我" label but is then hidden and shrunk to 0x0,
            // so it never shows in the dialog.
            if (mLocalUserUtils.getUid().equals(item.getUid()) ) {
                helper.setText(R.id.user_name_tv, "我");
                helper.setGone(R.id.select_like_iv, false);
                helper.setGone(R.id.content_ll, false);

                params.height = 0;
                params.width=0;
            } else {
                helper.setText(R.id.user_name_tv, item.getNickname());
                helper.setGone(R.id.select_like_iv, true);
            }

            // Position 0 shows the vip background with no text. Other positions show their
            // position number on a background chosen by gender: 1 gives boys, 2 gives grals, and
            // any other value gives boys. For example, position 3 with gender 2 reads "3" on
            // grals. A null gender only sets the boys background and leaves the text as it was.
            if (item.getGender() != null) {
                microNumberTv.setText(String.valueOf(helper.getAdapterPosition()));
                if (helper.getAdapterPosition() == 0) {
                    microNumberTv.setBackgroundResource(R.mipmap.vip);
                    microNumberTv.setText("");
                } else {
                    if (item.getGender()==1) {
                        microNumberTv.setBackgroundResource(R.mipmap.boys);
                    } else if (item.getGender()==2) {
                        microNumberTv.setBackgroundResource(R.mipmap.grals);
                    }else{
                        microNumberTv.setBackgroundResource(R.mipmap.boys);
                    }
                }
            } else {
                microNumberTv.setBackgroundResource(R.mipmap.boys);
            }

            if(item.isSelectLike()){
                parser = new SVGAParser(CrashReport.getContext());
                mSVGAImageView = helper.getView(R.id.select_like_iv);
                // The callback draws into this final local, so the animation lands on this bind's
                // view even if a later bind reassigns mSVGAImageView before decoding finishes.
                final SVGAImageView likeIv = mSVGAImageView;
                // A loop count of -1 keeps the animation repeating, and clearsAfterStop false
                // leaves the last frame drawn when it stops.
                mSVGAImageView.setLoops(-1);
                mSVGAImageView.setClearsAfterStop(false);

                parser.decodeFromAssets("chosose.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        likeIv.setImageDrawable(drawable);
                        likeIv.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NonNull List<? extends File> list) {

                    }
                });
            } else {
                SVGAImageView likeIv = helper.getView(R.id.select_like_iv);
                // Passing true clears the drawn frame, so a recycled row does not keep showing a
                // selection from an earlier item.
                likeIv.stopAnimation(true);
            }

        } else {
            // No uid means an empty seat, so the row is hidden and shrunk to 0x0.
            helper.getView(R.id.content_ll).setVisibility(View.GONE);
            params.height = 0;
            params.width=0;
        }
    }
}
