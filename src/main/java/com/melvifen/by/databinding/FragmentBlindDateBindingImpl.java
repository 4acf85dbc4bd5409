/*
 * Builds the binding for fragment_blind_date by mapping the inflated tree into a nine-slot array
 * and casting each slot to its field type. Here the root view is itself one of the public fields:
 * blindDateMicContentRl comes from slot 0, so no separate root field is kept. The layout has no
 * variables, so only mDirtyFlags changes. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.melvifen.by.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class FragmentBlindDateBindingImpl extends FragmentBlindDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags exist, so there is nothing to resolve inside included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 8 and slot 0 is the root, which gives 9 slots in all. For example,
        // R.id.girl_mic_rl maps to 6, so bindings[6] becomes girlMicRl.
        sViewsWithIds.put(R.id.smallAnimation_iv, 1);
        sViewsWithIds.put(R.id.blind_date_step_iv, 2);
        sViewsWithIds.put(R.id.star_blind_Date_tv, 3);
        sViewsWithIds.put(R.id.back_last_step_iv, 4);
        sViewsWithIds.put(R.id.blind_date_mic_list_ll, 5);
        sViewsWithIds.put(R.id.girl_mic_rl, 6);
        sViewsWithIds.put(R.id.ll_cover, 7);
        sViewsWithIds.put(R.id.boy_mic_rl, 8);
    }

    public FragmentBlindDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 must cover the highest slot in the table plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBlindDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes bindings[0], the root RelativeLayout, as blindDateMicContentRl; 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through the field that super has just set, so this step has to come
        // after the super call.
        this.blindDateMicContentRl.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules one
        // executeBindings pass.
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
            // This is true from construction until the first executeBindings pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // No expressions exist, so a pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
