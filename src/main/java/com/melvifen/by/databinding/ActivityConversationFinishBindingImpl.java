/*
 * Concrete binding for the conversation-finish layout. An id-to-slot table lets mapBindings
 * collect 15 views in one walk of the inflated tree. The constructor casts those views into the
 * parent's fields and keeps the root ConstraintLayout itself. Since nothing is bound, the rebind
 * methods only set, test and clear a single dirty flag.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvifen.by.R;

public class ActivityConversationFinishBindingImpl extends ActivityConversationFinishBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // back_iv maps to slot 1, so that ImageView lands in bindings[1] and is passed as backIv.
        // Slot 0, the root, has no id entry.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.match_call_rule_iv, 2);
        sViewsWithIds.put(R.id.match_call_report_iv, 3);
        sViewsWithIds.put(R.id.time_tv, 4);
        sViewsWithIds.put(R.id.head_img_civ, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.iv_arrow_top, 7);
        sViewsWithIds.put(R.id.call_detail_info_tv, 8);
        sViewsWithIds.put(R.id.getGiftCountLL, 9);
        sViewsWithIds.put(R.id.getGiftCountTv, 10);
        sViewsWithIds.put(R.id.pay_call_match_times_ll, 11);
        sViewsWithIds.put(R.id.pay_call_time_tv, 12);
        sViewsWithIds.put(R.id.pay_call_money_tv, 13);
        sViewsWithIds.put(R.id.pay_call_time_detail, 14);
    }
    /**
     * Root ConstraintLayout from slot 0, held privately because the parent declares no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConversationFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots span indices 0 to 14, the highest belonging to pay_call_time_detail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityConversationFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent constructor, not slot order. For example, callDetailInfoTv
        // comes second but is read from bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is reset to null after mapping.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        // Sets the flag and posts the first pass instead of running it now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing, and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
