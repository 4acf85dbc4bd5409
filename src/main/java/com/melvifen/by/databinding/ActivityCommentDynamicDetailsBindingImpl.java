/*
 * Concrete binding for the comment-details layout. A static table maps view ids to slots, and the
 * constructor walks the inflated tree once to fill a 22-slot array. It then casts each slot to the
 * type the parent constructor expects. With no variables or observed fields, the rebind cycle only
 * tracks a dirty flag: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvifen.by.R;

public class ActivityCommentDynamicDetailsBindingImpl extends ActivityCommentDynamicDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.refresh maps to 2, so
     * mapBindings stores the SmartRefreshLayout at bindings[2], which the constructor casts and
     * passes as refresh. Slots 0 and 1 have no entry here; the constructor takes them as contentCl
     * and mboundView1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.layout_head_title, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_author, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.content_pic_riv, 9);
        sViewsWithIds.put(R.id.layout_play_voice, 10);
        sViewsWithIds.put(R.id.iv_play_anim, 11);
        sViewsWithIds.put(R.id.tv_voice_time, 12);
        sViewsWithIds.put(R.id.recycler, 13);
        sViewsWithIds.put(R.id.dynamic_ll_comment_input, 14);
        sViewsWithIds.put(R.id.send_voice_or_text_iv, 15);
        sViewsWithIds.put(R.id.dynamic_ed_comment_input, 16);
        sViewsWithIds.put(R.id.dynamic_voice_input, 17);
        sViewsWithIds.put(R.id.iv_pic, 18);
        sViewsWithIds.put(R.id.voice_recording_view, 19);
        sViewsWithIds.put(R.id.recording_icon, 20);
        sViewsWithIds.put(R.id.recording_tips, 21);
    }
    /**
     * LinearLayout taken from slot 1 and kept privately, since the parent class declares no field
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCommentDynamicDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, 21, so the array covers indices 0 to 21.
        // mapBindings has to finish before the private constructor runs because its super call
        // needs the resolved views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCommentDynamicDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor's parameter list, not slot order. A
        // mismatched index would throw ClassCastException here or put the wrong view into a field
        // of the same type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.EditText) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.Button) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            );
        // Tags on the two views without ids are reset to null once mapBindings has read them.
        this.contentCl.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup such as
        // DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit and stands for a full rebind. The lock pairs with the
                // ones in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // requestRebind posts the pass instead of running it now, so several invalidations before
        // the next frame lead to one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent was given a local field count of
        // 0, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or expressions, nothing is written to the views. The pass only
            // clears the flag, which makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
