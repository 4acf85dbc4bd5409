/*
 * Concrete binding for include_boss_head_view. A static table assigns fourteen view ids to slots 1
 * to 14, and mapBindings fills a fifteen-slot array from the root. The private constructor casts
 * each slot to its type and passes it to IncludeBossHeadViewBinding, where the root LinearLayout
 * in slot 0 becomes layoutBossMic rather than a separate field. With no variables bound,
 * mDirtyFlags only records whether the first bind after construction has run.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class IncludeBossHeadViewBindingImpl extends IncludeBossHeadViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order differs from the superclass argument order, which is alphabetical by field;
        // for example R.id.boss_checked_iv maps to slot 10, and bindings[10] is the first view
        // argument, bossCheckedIv.
        sViewsWithIds.put(R.id.bossWhewView, 1);
        sViewsWithIds.put(R.id.bossWhewView_svga, 2);
        sViewsWithIds.put(R.id.boss_head, 3);
        sViewsWithIds.put(R.id.boss_head_backbround, 4);
        sViewsWithIds.put(R.id.boss_head_backbround_svga, 5);
        sViewsWithIds.put(R.id.boss_mute_iv, 6);
        sViewsWithIds.put(R.id.boss_svga, 7);
        sViewsWithIds.put(R.id.boss_gif, 8);
        sViewsWithIds.put(R.id.choose_status_tv, 9);
        sViewsWithIds.put(R.id.boss_checked_iv, 10);
        sViewsWithIds.put(R.id.tv_boss_user_type, 11);
        sViewsWithIds.put(R.id.boss_name, 12);
        sViewsWithIds.put(R.id.layout_boss_gift, 13);
        sViewsWithIds.put(R.id.boss_giftScore_tv, 14);
    }
    private long mDirtyFlags = -1L;

    public IncludeBossHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 covers the root at index 0 plus the fourteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncludeBossHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.hjq.shape.view.ShapeImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[7]
            , (com.melvifen.by.mvvm.widget.WhewView2) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            );
        // Slot 0 is the root, so this clears the root's plain tag before setRootTag attaches this
        // binding to it; invalidateAll comes last so the pending flag is set only after all fields
        // are assigned.
        this.layoutBossMic.setTag(null);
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
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: every id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag only; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
