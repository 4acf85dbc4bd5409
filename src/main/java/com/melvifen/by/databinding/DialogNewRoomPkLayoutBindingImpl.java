/*
 * Binds dialog_new_room_pk_layout by collecting its root and ten id-bearing children into an
 * eleven-slot array. The slots are then passed, cast to their widget types, to the base
 * constructor. The static id table maps each view id to its slot, and the constructor's casts must
 * follow the same numbering. No variables or expressions exist, so a rebind only clears the dirty
 * flag.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class DialogNewRoomPkLayoutBindingImpl extends DialogNewRoomPkLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot. For example, R.id.cancle_tv maps to slot 1, which the
        // constructor casts to TextView and stores as cancleTv, and R.id.tv_title maps to slot 10
        // and becomes tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancle_tv, 1);
        sViewsWithIds.put(R.id.et_theme, 2);
        sViewsWithIds.put(R.id.host_head_iv, 3);
        sViewsWithIds.put(R.id.hostMicLl, 4);
        sViewsWithIds.put(R.id.host_name_tv, 5);
        sViewsWithIds.put(R.id.iv_select, 6);
        sViewsWithIds.put(R.id.rv_select_pk, 7);
        sViewsWithIds.put(R.id.rv_select_time, 8);
        sViewsWithIds.put(R.id.start_room_pk_tv, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogNewRoomPkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold index 0 for the root plus the ten ids mapped above, numbered 1 to 10.
        // A new id needs a larger count and a new entry in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogNewRoomPkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 and the casts follow slot order 1 to 10. A cast that does not
        // match the widget in the layout fails here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used to locate the root while mapping is cleared once the root is held.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later lookups from the view find it.
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings stays true until executeBindings runs.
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
            // Returns true for any id without storing anything, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
