/*
 * Maps a view tree with a LinearLayout root into a 25-slot array. Slots 1 to 24 are cast to the
 * typed views the parent class stores, and slot 0 is kept as the root. The id table below fixes
 * which slot each view lands in, and the private constructor's casts must follow the same order.
 * Dirty state is one long guarded by the binding's lock. Since no variables or observed fields
 * exist, a rebind only clears it.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class ActivityMedalWallBindingImpl extends ActivityMedalWallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every id maps to a slot between 1 and 24. For example, R.id.iv_back maps to 8, so
        // bindings[8] is cast to ImageView and stored as ivBack.
        sViewsWithIds.put(R.id.bg_slice_shadow, 1);
        sViewsWithIds.put(R.id.cl_my_medal, 2);
        sViewsWithIds.put(R.id.cl_my_medal1, 3);
        sViewsWithIds.put(R.id.cl_my_medal2, 4);
        sViewsWithIds.put(R.id.cl_my_medal3, 5);
        sViewsWithIds.put(R.id.cl_my_medal4, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.iv_current, 9);
        sViewsWithIds.put(R.id.iv_medal_plus1, 10);
        sViewsWithIds.put(R.id.iv_medal_plus2, 11);
        sViewsWithIds.put(R.id.iv_medal_plus3, 12);
        sViewsWithIds.put(R.id.iv_medal_plus4, 13);
        sViewsWithIds.put(R.id.iv_my_medal1, 14);
        sViewsWithIds.put(R.id.iv_my_medal2, 15);
        sViewsWithIds.put(R.id.iv_my_medal3, 16);
        sViewsWithIds.put(R.id.iv_my_medal4, 17);
        sViewsWithIds.put(R.id.nested_scroll_view, 18);
        sViewsWithIds.put(R.id.recycler_achievement, 19);
        sViewsWithIds.put(R.id.recycler_honer, 20);
        sViewsWithIds.put(R.id.tv_medial_total, 21);
        sViewsWithIds.put(R.id.tv_nick_name, 22);
        sViewsWithIds.put(R.id.tv_tip1, 23);
        sViewsWithIds.put(R.id.tv_title_right, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMedalWallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is slot 0 for the root plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts run in slot order, so each type here must match the view found under that slot's
     * id. A ConstraintLayout cast on an ImageView slot would throw ClassCastException.
     */
    private ActivityMedalWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root, which has no id entry. Its tag is cleared before setRootTag records
        // this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned under the lock, and requestRebind is called only after the lock is
                // released.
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that hasPendingBindings reads. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
