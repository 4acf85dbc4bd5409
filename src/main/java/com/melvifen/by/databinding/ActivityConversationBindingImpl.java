/*
 * Concrete binding for the conversation layout. A static id-to-slot table lets mapBindings fill an
 * 18-slot array in one walk of the inflated tree. The private constructor casts the slots into the
 * parent's fields and keeps the root LinearLayout itself. Because nothing is bound, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvifen.by.R;

public class ActivityConversationBindingImpl extends ActivityConversationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.iv_rule_match goes to slot 1, so the ImageView with that id becomes bindings[1] and
        // ends up in ivRuleMatch. Slot 0 has no id entry and is taken as the root LinearLayout.
        sViewsWithIds.put(R.id.iv_rule_match, 1);
        sViewsWithIds.put(R.id.report_person_iv, 2);
        sViewsWithIds.put(R.id.zoom_activity_iv, 3);
        sViewsWithIds.put(R.id.other_whew, 4);
        sViewsWithIds.put(R.id.iv_other_photo, 5);
        sViewsWithIds.put(R.id.other_name, 6);
        sViewsWithIds.put(R.id.my_whew, 7);
        sViewsWithIds.put(R.id.iv_photo, 8);
        sViewsWithIds.put(R.id.tv_nick_name, 9);
        sViewsWithIds.put(R.id.mRecyclerView, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.iv_publish, 12);
        sViewsWithIds.put(R.id.publish_tv, 13);
        sViewsWithIds.put(R.id.iv_microphone, 14);
        sViewsWithIds.put(R.id.send_gift_tv, 15);
        sViewsWithIds.put(R.id.iv_speaker, 16);
        sViewsWithIds.put(R.id.ivHandup, 17);
    }
    /**
     * Root LinearLayout from slot 0, held privately because the parent class declares no field for
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17, the highest one belonging to ivHandup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. ivHandup comes
        // first, from bindings[17], and a wrong index surfaces as ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (com.hjq.shape.view.ShapeImageView) bindings[5]
            , (com.hjq.shape.view.ShapeImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.melvifen.by.mvvm.widget.WhewView2) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.melvifen.by.mvvm.widget.WhewView2) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Leaves the binding pending until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit, set under the same lock that executeBindings uses to clear
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
