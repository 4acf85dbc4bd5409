/*
 * Concrete binding that finds eleven views under a LinearLayout root and passes them to
 * ActivityChatSetBinding, with no variables or expressions. The static table gives each view id a
 * slot, and the constructor reads those slots in the parent's parameter order and marks itself
 * dirty. executeBindings later just clears that mark.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class ActivityChatSetBindingImpl extends ActivityChatSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title bar takes slot 1 and the others follow in slots 2 to 11; slot 0 is the root,
        // so these slots fix the array indices used in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mCustomTitleBar, 1);
        sViewsWithIds.put(R.id.add_person_black_list_cl, 2);
        sViewsWithIds.put(R.id.chat_message_background_img_cl, 3);
        sViewsWithIds.put(R.id.chat_message_item_background_img_cl, 4);
        sViewsWithIds.put(R.id.fans_count_tv, 5);
        sViewsWithIds.put(R.id.head_img_iv, 6);
        sViewsWithIds.put(R.id.nike_name_tv, 7);
        sViewsWithIds.put(R.id.noble_medal_level_iv, 8);
        sViewsWithIds.put(R.id.report_person_cl, 9);
        sViewsWithIds.put(R.id.show_user_id_tv, 10);
        sViewsWithIds.put(R.id.user_remarks_name, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus eleven ids; a view added to the table needs this raised to keep its
        // slot inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChatSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's sorted parameters: bindings[2] through
        // bindings[6] first, then bindings[1] for the title bar, then bindings[7] onward.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.p.component_base.widget.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

    /**
     * Any id yields true; the value is neither checked nor kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Zero local fields were registered, so there is never a change to report.
     */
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
