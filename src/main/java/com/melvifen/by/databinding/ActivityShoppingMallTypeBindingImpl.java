/*
 * Binds the shopping mall type screen's layout to typed view fields. Fifteen view ids get slots 1
 * to 15 in a bindings array and the root LinearLayout takes slot 0. These include a flow layout, a
 * bottom buy view, three RecyclerViews, screen and reset controls and several containers. One
 * mapBindings pass fills the array, and the constructor casts each slot and passes it to the
 * parent in the parent's own argument order, which is not slot order. No variables or observed
 * fields exist, so the dirty flag only tracks a pending pass, which binds nothing.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class ActivityShoppingMallTypeBindingImpl extends ActivityShoppingMallTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar gets slot 1 but is the sixth view argument below, while empty_data_ll in
        // slot 2 comes first; keep slot and argument matched by index when editing.
        sViewsWithIds.put(R.id.mCustomTitleBar, 1);
        sViewsWithIds.put(R.id.empty_data_ll, 2);
        sViewsWithIds.put(R.id.flow_layout, 3);
        sViewsWithIds.put(R.id.iv_screen, 4);
        sViewsWithIds.put(R.id.ll_screen, 5);
        sViewsWithIds.put(R.id.mBottomBuyView, 6);
        // Three RecyclerViews share this layout, in slots 7, 11 and 12, and are passed in that
        // order.
        sViewsWithIds.put(R.id.mRecyclerView, 7);
        sViewsWithIds.put(R.id.rl_background, 8);
        sViewsWithIds.put(R.id.rl_dialog, 9);
        sViewsWithIds.put(R.id.rl_title, 10);
        sViewsWithIds.put(R.id.rv_money_type, 11);
        sViewsWithIds.put(R.id.top_type_recycler_view, 12);
        sViewsWithIds.put(R.id.tv_finish, 13);
        sViewsWithIds.put(R.id.tv_reset, 14);
        sViewsWithIds.put(R.id.tv_screen, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShoppingMallTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in slot 0 plus the fifteen registered ids; a new id needs this size
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingMallTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Custom classes are cast too, for example bindings[3] must be a
        // FlowLayout and bindings[6] a CustomShopBottomBuyView, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.melvifen.by.mvvm.widget.flowLayout.FlowLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melvifen.by.mvvm.widget.CustomShopBottomBuyView) bindings[6]
            , (com.p.component_base.widget.CustomTitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag left on the root once mapping has finished.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be found from it.
        setRootTag(root);
        // Runs after every field is assigned; sets the dirty flag to 1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under this instance's lock, shared with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero means invalidateAll ran and executeBindings has not cleared it yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is not kept and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the pass does; no view is modified.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
