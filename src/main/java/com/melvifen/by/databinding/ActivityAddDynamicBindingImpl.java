/*
 * Supplies the concrete binding for activity_add_dynamic: it locates thirty views once and keeps a
 * dirty flag that only invalidation sets. mapBindings walks the root into a thirty-slot array.
 * Slot 0 is the root ConstraintLayout, and slots 1 to 29 come from the ids in sViewsWithIds. The
 * private constructor casts each slot into its base field. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class ActivityAddDynamicBindingImpl extends ActivityAddDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 29 in order; slot 0 is kept for the root. A new id needs slot 30 and
        // the count below raised to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view_rl, 1);
        sViewsWithIds.put(R.id.toolbar_img_left, 2);
        sViewsWithIds.put(R.id.toolbar_tv_title, 3);
        sViewsWithIds.put(R.id.toolbar_tv_right, 4);
        sViewsWithIds.put(R.id.voice_content_ll, 5);
        sViewsWithIds.put(R.id.mGifImageView, 6);
        sViewsWithIds.put(R.id.play_sound_iv, 7);
        sViewsWithIds.put(R.id.voice_time_tv, 8);
        sViewsWithIds.put(R.id.delete_voice_iv, 9);
        sViewsWithIds.put(R.id.add_ed_text_input, 10);
        sViewsWithIds.put(R.id.add_rv_imgs, 11);
        sViewsWithIds.put(R.id.video_content_cl, 12);
        sViewsWithIds.put(R.id.video_img_riv, 13);
        sViewsWithIds.put(R.id.delete_video_iv, 14);
        sViewsWithIds.put(R.id.select_chat_room, 15);
        sViewsWithIds.put(R.id.tv_empty, 16);
        sViewsWithIds.put(R.id.layout_select_circle, 17);
        sViewsWithIds.put(R.id.iv_img, 18);
        sViewsWithIds.put(R.id.tv_text, 19);
        sViewsWithIds.put(R.id.chat_room_list_rv, 20);
        sViewsWithIds.put(R.id.label_content_layout, 21);
        sViewsWithIds.put(R.id.label_name_tv, 22);
        sViewsWithIds.put(R.id.label_left_iv, 23);
        sViewsWithIds.put(R.id.label_next_tv, 24);
        sViewsWithIds.put(R.id.hot_label_rc, 25);
        sViewsWithIds.put(R.id.add_voice_iv, 26);
        sViewsWithIds.put(R.id.add_pic_iv, 27);
        sViewsWithIds.put(R.id.add_video_iv, 28);
        sViewsWithIds.put(R.id.set_privileges_tv, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots hold the root plus twenty-nine ids, so this count must equal the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAddDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the alphabetical parameters; for example, addEdTextInput comes
        // first but reads slot 10 (add_ed_text_input), and voiceTimeTv comes last and reads slot
        // 8.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (pl.droidsonroids.gif.GifImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The root here is a ConstraintLayout, so this cast must change if the layout's top
        // element changes.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole binding, since no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing only clears the bits so that hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
