/*
 * Fills the fast-strategy binding's view fields. The id map assigns each of fifteen views a slot,
 * mapBindings fills a sixteen-slot array from the root, and the private constructor casts each
 * slot to its field. No expressions or variables are bound, so the dirty flag is the only state
 * and a rebind just resets it.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class ActivityAddFastStrategyBindingImpl extends ActivityAddFastStrategyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this map, not the order of the parent's fields. The title bar takes
        // slot 1 but is the ninth view handed to the parent, and add_fast_strategy takes slot 2
        // but goes first.
        sViewsWithIds.put(R.id.mCustomTitleBar, 1);
        sViewsWithIds.put(R.id.add_fast_strategy, 2);
        sViewsWithIds.put(R.id.add_img_iv, 3);
        sViewsWithIds.put(R.id.add_voice_tv, 4);
        sViewsWithIds.put(R.id.delete_img_iv, 5);
        sViewsWithIds.put(R.id.delete_name_iv, 6);
        sViewsWithIds.put(R.id.delete_text_msg_iv, 7);
        sViewsWithIds.put(R.id.delete_voice_iv, 8);
        sViewsWithIds.put(R.id.fast_strategy_name_edt, 9);
        sViewsWithIds.put(R.id.mGifImageView, 10);
        sViewsWithIds.put(R.id.play_sound_iv, 11);
        sViewsWithIds.put(R.id.text_msg_content_count_tv, 12);
        sViewsWithIds.put(R.id.text_msg_content_edt, 13);
        sViewsWithIds.put(R.id.voice_content_ll, 14);
        sViewsWithIds.put(R.id.voice_time_tv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddFastStrategyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus the fifteen mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddFastStrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has nothing to
        // handle. Each cast must match the view's type in the layout, or this line throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.p.component_base.widget.CustomTitleBar) bindings[1]
            , (pl.droidsonroids.gif.GifImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; whatever the id, the value goes unused and true is returned.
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
            // Clearing the flag is all a rebind does here; the views are left as inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
