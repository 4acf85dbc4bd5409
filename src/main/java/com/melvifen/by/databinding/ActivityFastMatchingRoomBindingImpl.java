/*
 * Builds the matching-room binding from an inflated tree. The id table assigns each of ten views a
 * slot from 1 to 10. mapBindings fills an 11-entry array in one walk, with the root in slot 0. The
 * private constructor casts the slots into the superclass fields. The remaining methods only move
 * the dirty flag, because executeBindings sets nothing on the views.
 */
package com.melvifen.by.databinding;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

@RestrictTo(LIBRARY_GROUP)
public class ActivityFastMatchingRoomBindingImpl extends ActivityFastMatchingRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of these entries, not field order: minification_iv gets
        // slot 1, while mRecyclerView gets the last slot, 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.minification_iv, 1);
        sViewsWithIds.put(R.id.titleBar_cancel_match_room_tv, 2);
        sViewsWithIds.put(R.id.iv_scan_1, 3);
        sViewsWithIds.put(R.id.iv_scan_2, 4);
        sViewsWithIds.put(R.id.iv_scan_3, 5);
        sViewsWithIds.put(R.id.waiting_matching_call_time_tv, 6);
        sViewsWithIds.put(R.id.head_img_civ, 7);
        sViewsWithIds.put(R.id.cancel_match_room_tv, 8);
        sViewsWithIds.put(R.id.select_other_room_ll, 9);
        sViewsWithIds.put(R.id.mRecyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityFastMatchingRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the ten table slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFastMatchingRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. For example, bindings[7] is head_img_civ, so it is cast to
        // CircleImageView and passed as headImgCiv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The root is a ConstraintLayout, held in slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Its tag is cleared, then setRootTag registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single used bit, so hasPendingBindings is true until executeBindings
                // runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored.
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
            // Marks the pending pass as done; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
