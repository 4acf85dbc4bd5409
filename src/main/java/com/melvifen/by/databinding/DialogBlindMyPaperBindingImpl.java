/*
 * Binds the blind-paper dialog's views. mapBindings fills a nine-slot array with the
 * ConstraintLayout root at slot 0 and eight id-bearing children at slots 1 to 8, which the private
 * constructor casts and passes to the superclass. A single dirty bit then drives rebinding:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without updating any view.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class DialogBlindMyPaperBindingImpl extends DialogBlindMyPaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_put_in, 1);
        sViewsWithIds.put(R.id.group_receive, 2);
        sViewsWithIds.put(R.id.iv_title_put_in_unselect, 3);
        sViewsWithIds.put(R.id.iv_title_receive_unselect, 4);
        sViewsWithIds.put(R.id.refresh_put_in, 5);
        sViewsWithIds.put(R.id.refresh_receive, 6);
        sViewsWithIds.put(R.id.rv_put_in, 7);
        // rv_Receive, with its capital R, maps to slot 8, which is cast to RecyclerView and
        // becomes rvReceive.
        sViewsWithIds.put(R.id.rv_Receive, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBlindMyPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids above, and this count must stay one more than the
        // number of mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogBlindMyPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are Groups, 3 and 4 ImageViews, 5 and 6 PageRefreshLayouts, and 7 and 8
        // RecyclerViews, in the same order as the superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.drake.brv.PageRefreshLayout) bindings[5]
            , (com.drake.brv.PageRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Unlike the LinearLayout roots of the other bindings in this package, this root is a
        // ConstraintLayout, which the Group views require as their parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
