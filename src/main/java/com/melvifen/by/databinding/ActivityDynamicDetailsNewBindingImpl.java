/*
 * Binds the dynamic-details screen layout to typed view fields. A static table gives each
 * identified view a slot, mapBindings fills a 41-slot array from the root view, and the private
 * constructor casts each slot and hands the views to the superclass. No variables or observed
 * fields exist, so a rebind is only bookkeeping: invalidateAll sets one dirty bit and asks for a
 * rebind, and executeBindings clears it without touching any view. mDirtyFlags is the only mutable
 * state, and it is read and written under the instance lock.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class ActivityDynamicDetailsNewBindingImpl extends ActivityDynamicDetailsNewBinding  {

    /**
     * Null because no slot comes from an included layout, so mapBindings finds every view directly
     * under this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 40 are taken here and
        // slot 0 is left for the root; for example, R.id.chat_room_vp lands in slot 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mCustomTitleBar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_collect, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.smartRefresh, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.tool_bar_layout, 9);
        sViewsWithIds.put(R.id.voice_content_ll, 10);
        sViewsWithIds.put(R.id.mGifImageView, 11);
        sViewsWithIds.put(R.id.play_sound_iv, 12);
        sViewsWithIds.put(R.id.voice_time_tv, 13);
        sViewsWithIds.put(R.id.video_content_cl, 14);
        sViewsWithIds.put(R.id.video_img_riv, 15);
        sViewsWithIds.put(R.id.mBanner, 16);
        sViewsWithIds.put(R.id.tv_comment, 17);
        sViewsWithIds.put(R.id.tv_watch_all_content, 18);
        sViewsWithIds.put(R.id.layout_select_circle, 19);
        sViewsWithIds.put(R.id.iv_img, 20);
        sViewsWithIds.put(R.id.tv_text, 21);
        sViewsWithIds.put(R.id.label_name_tv, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.layout_share, 24);
        sViewsWithIds.put(R.id.layout_zan, 25);
        sViewsWithIds.put(R.id.iv_zan, 26);
        sViewsWithIds.put(R.id.tv_like_count, 27);
        sViewsWithIds.put(R.id.tv_comment_count, 28);
        sViewsWithIds.put(R.id.tv_all_comment_count, 29);
        sViewsWithIds.put(R.id.chat_room_vp, 30);
        sViewsWithIds.put(R.id.view, 31);
        sViewsWithIds.put(R.id.dynamic_ll_comment_input, 32);
        sViewsWithIds.put(R.id.send_voice_or_text_iv, 33);
        sViewsWithIds.put(R.id.dynamic_ed_comment_input, 34);
        sViewsWithIds.put(R.id.dynamic_voice_input, 35);
        sViewsWithIds.put(R.id.iv_pic, 36);
        sViewsWithIds.put(R.id.iv_share, 37);
        sViewsWithIds.put(R.id.voice_recording_view, 38);
        sViewsWithIds.put(R.id.recording_icon, 39);
        sViewsWithIds.put(R.id.recording_tips, 40);
    }

    public ActivityDynamicDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the slot count, indexes 0 through 40. It is one more than the highest slot in
        // sViewsWithIds, so the root fits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. The casts follow the superclass
        // parameter order, not slot order, so bindings[8] for the app bar comes first and the root
        // at bindings[0] is third. A view whose type no longer matches its cast throws
        // ClassCastException here during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.Button) bindings[35]
            , (android.widget.ImageView) bindings[2]
            , (com.hjq.shape.view.ShapeImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[20]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (com.youth.banner.Banner) bindings[16]
            , (com.p.component_base.widget.CustomTitleBar) bindings[1]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[33]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag on the root ConstraintLayout, which the superclass holds as contentCl,
        // after mapping has read the views.
        this.contentCl.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit. It narrows the flags to 0x1
        // and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag can be set by one caller while a pending rebind clears it, so both sides take
        // this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings: 0x1 after invalidateAll,
            // then 0 once the rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so the id and value are ignored and true is returned for every id.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero nothing is observed, so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind because no expression writes to any view. After
        // this, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
