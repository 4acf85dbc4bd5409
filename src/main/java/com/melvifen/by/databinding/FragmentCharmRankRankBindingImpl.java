/*
 * Builds the binding for fragment_charm_rank_rank: mapBindings collects the root and five id'd
 * views into a six-slot array, and each slot is cast and passed to the parent constructor. The one
 * variable, modelView, arrives through setVariable or setModelView and is only stored. No
 * expression reads it, so executeBindings has nothing to apply and just clears mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings all read or write that flag while holding
 * the lock on this object.
 */
package com.melvifen.by.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class FragmentCharmRankRankBindingImpl extends FragmentCharmRankRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids take slots 1 to 5. For example, R.id.week_rank_tv maps to
        // 1, and bindings[1] is passed last as weekRankTv.
        sViewsWithIds.put(R.id.week_rank_tv, 1);
        sViewsWithIds.put(R.id.month_rank_tv, 2);
        sViewsWithIds.put(R.id.rank_tips_tv, 3);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    /**
     * This is the root LinearLayout from slot 0; no public field refers to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCharmRankRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCharmRankRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: slot 4 comes first, as
        // mSmartRefreshLayout.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, then setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 0x2; any non-zero value makes hasPendingBindings return true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // 3 is the binding id of the modelView variable
        if (3 == variableId) {
            // When the id matches, the argument is cast, so an object of another type throws
            // ClassCastException; null passes through and clears the model.
            setModelView((com.melvifen.by.mvvm.modelview.CharmRankModelView) variable);
        }
        else {
            // Any other id is reported as not set, because this layout declares no other variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.melvifen.by.mvvm.modelview.CharmRankModelView ModelView) {
        // Only stores the reference: it does not change mDirtyFlags or call requestRebind, and
        // executeBindings never reads it.
        this.mModelView = ModelView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero ends the pending state that invalidateAll began.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
