/*
 * Concrete binding that locates the layout's views, stores them in the parent's fields and tracks
 * rebinding with a dirty flag. The static id table maps each view id to a slot in an array that
 * mapBindings fills in one walk of the view tree; the private constructor then casts each slot to
 * its widget type. The class holds no variables and observes no fields, so a rebind only clears
 * the dirty flag and never writes to a view.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class DialogChatUpChooseMicApplyListLayoutBindingImpl extends DialogChatUpChooseMicApplyListLayoutBinding {

    /**
     * No included layouts, so mapBindings has nothing to descend into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root; the highest slot, 22, plus the
        // root gives the array size of 23 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.boss_head_rl, 1);
        sViewsWithIds.put(R.id.cancelTv, 2);
        sViewsWithIds.put(R.id.commit_tv, 3);
        sViewsWithIds.put(R.id.host_head_rl, 4);
        sViewsWithIds.put(R.id.iv_unselect, 5);
        sViewsWithIds.put(R.id.iv_unselect_boss, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
        sViewsWithIds.put(R.id.rl_have_head, 8);
        sViewsWithIds.put(R.id.rl_have_head_boss, 9);
        sViewsWithIds.put(R.id.rl_select, 10);
        sViewsWithIds.put(R.id.rl_select_boss, 11);
        sViewsWithIds.put(R.id.rl_unselect, 12);
        sViewsWithIds.put(R.id.rl_unselect_boss, 13);
        sViewsWithIds.put(R.id.tv_select, 14);
        sViewsWithIds.put(R.id.tv_select_boss, 15);
        sViewsWithIds.put(R.id.tv_uncollect, 16);
        sViewsWithIds.put(R.id.tv_uncollect_boss, 17);
        sViewsWithIds.put(R.id.user_head, 18);
        sViewsWithIds.put(R.id.user_head_boss, 19);
        sViewsWithIds.put(R.id.user_name, 20);
        sViewsWithIds.put(R.id.user_name_boss, 21);
        sViewsWithIds.put(R.id.view, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry used when the binding is created for a view; mapBindings must finish before the
     * private constructor can read the array.
     */
    public DialogChatUpChooseMicApplyListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogChatUpChooseMicApplyListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which never reports a change. Each cast
        // throws ClassCastException if the view with that id is of another type, and an id absent
        // from the tree leaves its slot null.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the root view, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root view now that it has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding as a tag on the root so DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag used; the lock keeps the write consistent with the
                // read in hasPendingBindings and the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // requestRebind posts the pending bindings to run on a later frame rather than running
        // them now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the result is true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flags; hasPendingBindings then returns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
