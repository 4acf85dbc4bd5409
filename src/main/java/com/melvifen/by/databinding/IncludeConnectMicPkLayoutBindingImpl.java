/*
 * Builds the PK layout binding from an inflated tree. mapBindings walks the root once and fills a
 * 30-slot array: slot 0 holds the root RelativeLayout, and slots 1 to 29 hold the views listed in
 * sViewsWithIds. The private constructor casts each slot into the matching base-class field. The
 * layout declares no variables or observed fields, so the dirty-flag code only sets and clears a
 * single bit, and executeBindings writes nothing to the views.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class IncludeConnectMicPkLayoutBindingImpl extends IncludeConnectMicPkLayoutBinding {

    /**
     * Null because this layout needs no separate binding for any nested include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes into the array that mapBindings returns. A
        // view whose id is missing here, other than the root, gets no slot and no field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.connect_mic_pk_content_view, 1);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_whewView, 2);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_whewView_svga, 3);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_ing_head_iv, 4);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_head_backbround, 5);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_head_backbround_svga, 6);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_ing_nikeName_tv, 7);
        sViewsWithIds.put(R.id.connect_mic_opponent_pk_ing_head_iv, 8);
        sViewsWithIds.put(R.id.connect_mic_opponent_pk_head_backbround, 9);
        sViewsWithIds.put(R.id.connect_mic_opponent_pk_head_backbround_svga, 10);
        sViewsWithIds.put(R.id.connect_mic_opponent_pk_whewView, 11);
        sViewsWithIds.put(R.id.connect_mic_opponent_pk_ing_nikeName_tv, 12);
        sViewsWithIds.put(R.id.left_winner_number_tv, 13);
        sViewsWithIds.put(R.id.right_winner_number_tv, 14);
        sViewsWithIds.put(R.id.left_pk_result_iv, 15);
        sViewsWithIds.put(R.id.right_pk_result_iv, 16);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_ing_type_tv, 17);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_ing_time_tv, 18);
        sViewsWithIds.put(R.id.end_connect_mic_pk_ing_tv, 19);
        sViewsWithIds.put(R.id.give_up_mic_pk_ing_tv, 20);
        sViewsWithIds.put(R.id.connect_mic_pk_ing_rule_tv, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
        sViewsWithIds.put(R.id.pk_a_gift_count_tv, 23);
        sViewsWithIds.put(R.id.pk_b_gift_count_tv, 24);
        sViewsWithIds.put(R.id.line_iv, 25);
        sViewsWithIds.put(R.id.connect_mic_send_boss_list_content_ll, 26);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_ing_boss_list_rv, 27);
        sViewsWithIds.put(R.id.connect_mic_opponent_pk_ing_boss_list_rv, 28);
        sViewsWithIds.put(R.id.view_minclude_cover, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public IncludeConnectMicPkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 30 is the root slot plus the 29 mapped ids; a slot index above 29 in the
        // map would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private IncludeConnectMicPkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because no observable is watched. Each cast must match its slot in
        // sViewsWithIds. For example, bindings[5] is R.id.connect_mic_apply_pk_head_backbround and
        // becomes connectMicApplyPkHeadBackbround.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.hjq.shape.view.ShapeImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.melvifen.by.mvvm.widget.WhewView2) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.hjq.shape.view.ShapeImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.melvifen.by.mvvm.widget.WhewView2) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[29]
            );
        // The root is kept in this class, since the base class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view, which leaves the tag free for
        // app code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Marks bindings as pending so a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes are guarded by this object's lock, the same lock that hasPendingBindings and
        // executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means invalidateAll has run but executeBindings has not cleared it
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; there are no expressions to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
