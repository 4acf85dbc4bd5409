/*
 * Shows a draggable collection of group circles, each with a name, a cover and a delete button,
 * and makes each item wobble while in manage mode. convert starts the shake through
 * startShakeByPropertyAnim when isManage is true and otherwise cancels it. Both paths find the
 * running ObjectAnimator in the item view's tag keyed by the view's own id. That tag is what lets
 * a rebind stop or replace the animation on a recycled view.
 */
package com.melvifen.by.mvvm.adapter;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

/**
 * << 群圈集合适配器>>
 */
public class CollectChatRoomAdapter extends BaseItemDraggableAdapter<CircleTabListBean.DataBean, BaseViewHolder> {

    /**
     * The layout comes from the caller; convert expects it to contain tv_name, iv_img and iv_del.
     */
    public CollectChatRoomAdapter(int mLayoutResId, List<CircleTabListBean.DataBean> data) {
        super(mLayoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleTabListBean.DataBean item) {
        holder.setText(R.id.tv_name, StringUtils.stringSub(item.getCircleName()));
        PicUtils.showPic((ImageView) holder.getView(R.id.iv_img), item.getCover());
        // The delete button is visible only in manage mode, and its clicks go to the adapter's
        // child click listener.
        holder.setVisible(R.id.iv_del, item.isManage())//显示删除按钮
                .addOnClickListener(R.id.iv_del);

        if (item.isManage()) {
            startShakeByPropertyAnim(holder.getConvertView(), 1f, 1f, 2, 1500);
        } else {
            // Leaving manage mode cancels any animator stored on the recycled view and resets
            // rotation to 0, because cancel leaves the view at whatever tilt it had reached.
            if (holder.getConvertView().getTag(holder.getConvertView().getId()) != null) {
                ((ObjectAnimator) holder.getConvertView().getTag(holder.getConvertView().getId())).cancel();
            }
            holder.getConvertView().setRotation(0);
        }

    }

    /**
     * Builds one infinite, linear animation of scale and rotation. Scale passes through 1,
     * scaleSmall, scaleLarge, scaleLarge and 1 at quarters of the cycle; with the 1f, 1f that
     * convert passes, there is no visible scaling. Rotation alternates at each tenth between
     * -shakeDegrees and +shakeDegrees and returns to 0 at the end. With 2 degrees and 1500 ms,
     * each step lasts 150 ms and swings between -2 and 2.
     */
    private void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        if (view == null) return;
        // Cancelling the previous animator first keeps two animators from driving the same view
        // when it is bound again.
        Object oldAnimator = view.getTag(view.getId());
        if (oldAnimator != null) {
            ((ObjectAnimator) oldAnimator).cancel();
        }
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleSmall), Keyframe.ofFloat(0.5f, scaleLarge), Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleSmall), Keyframe.ofFloat(0.5f, scaleLarge), Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));
        Property<View, Float> rotation = View.ROTATION;
        Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
        Keyframe kf1 = Keyframe.ofFloat(.1f, -shakeDegrees);
        Keyframe kf2 = Keyframe.ofFloat(.2f, shakeDegrees);
        Keyframe kf3 = Keyframe.ofFloat(.3f, -shakeDegrees);
        Keyframe kf4 = Keyframe.ofFloat(.4f, shakeDegrees);
        Keyframe kf5 = Keyframe.ofFloat(.5f, -shakeDegrees);
        Keyframe kf6 = Keyframe.ofFloat(.6f, shakeDegrees);
        Keyframe kf7 = Keyframe.ofFloat(.7f, -shakeDegrees);
        Keyframe kf8 = Keyframe.ofFloat(.8f, shakeDegrees);
        Keyframe kf9 = Keyframe.ofFloat(.9f, -shakeDegrees);
        Keyframe kf10 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(rotation, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(duration);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();
        // Stored under the view id so that convert and the next call here can find and cancel it.
        view.setTag(view.getId(), objectAnimator);
    }
}
