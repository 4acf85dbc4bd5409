/*
 * Concrete binding that looks up fifteen views beneath a LinearLayout root and hands them to its
 * parent, which keeps them; it has no variables, observables or expressions. The public
 * constructor resolves every view once through mapBindings using the id-to-slot table below, then
 * marks itself dirty. The rebind that follows only clears the dirty mask, so after construction
 * the class does nothing but hold view references.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class ActivityCallMatchingListBindingImpl extends ActivityCallMatchingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id names a slot in the array mapBindings returns; slot 0 is kept for the root, so
        // these run 1 to 15, e.g. the view with id status_tv lands in bindings[14].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel_match_call_ll, 1);
        sViewsWithIds.put(R.id.cancel_match_room_tv, 2);
        sViewsWithIds.put(R.id.head_img_civ, 3);
        sViewsWithIds.put(R.id.iv_matching_boy, 4);
        sViewsWithIds.put(R.id.iv_matching_girl, 5);
        sViewsWithIds.put(R.id.iv_matching_sex, 6);
        sViewsWithIds.put(R.id.iv_scan1, 7);
        sViewsWithIds.put(R.id.iv_scan2, 8);
        sViewsWithIds.put(R.id.iv_scan3, 9);
        sViewsWithIds.put(R.id.ll_matching_choice, 10);
        sViewsWithIds.put(R.id.minification_iv, 11);
        sViewsWithIds.put(R.id.start_match_call_ll, 12);
        sViewsWithIds.put(R.id.start_match_room_tv, 13);
        sViewsWithIds.put(R.id.status_tv, 14);
        sViewsWithIds.put(R.id.waiting_matching_call_time_tv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCallMatchingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: one more than the highest slot, 15, because the root takes slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCallMatchingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange can always
        // return false; each cast must match the real view class or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last, once every field is set, because it schedules a rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written to any view; clearing the mask is what ends hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
