/*
 * Binds dialog_pk by gathering its LinearLayout root and thirteen id-bearing children into a
 * fourteen-slot array. Each slot is cast to its widget type and handed to the base constructor.
 * The id table fixes each view's slot, and the casts in the private constructor use the same
 * numbering, so the two must change together. No expressions are bound, so each rebind only clears
 * the dirty flag.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class DialogPkBindingImpl extends DialogPkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 1 to 13. For example, R.id.cl_lianmai_pk maps to slot 1, which becomes
        // clLianmaiPk, R.id.view1 maps to slot 9, which becomes view1, and R.id.viewpager maps to
        // slot 13, which becomes viewpager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_lianmai_pk, 1);
        sViewsWithIds.put(R.id.cl_red_blue_pk, 2);
        sViewsWithIds.put(R.id.cl_room_pk, 3);
        sViewsWithIds.put(R.id.cl_room_to_room_pk, 4);
        sViewsWithIds.put(R.id.tv_lianmai_title, 5);
        sViewsWithIds.put(R.id.tv_red_blue_title, 6);
        sViewsWithIds.put(R.id.tv_room_pk_title, 7);
        sViewsWithIds.put(R.id.tv_room_to_room_title, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.view4, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots hold the root at 0 plus the thirteen ids above. Adding an id means
        // raising this count and extending the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogPkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The casts run in slot order 1 to 13, and each must match the
        // widget declared in the layout or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared once slot 0 has been taken.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a lookup from that view returns it.
        setRootTag(root);
        // Flag 0x1 marks a pending rebind until executeBindings runs.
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
            // Accepts any id and returns true, but no variable exists, so nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never schedules a rebind.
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
