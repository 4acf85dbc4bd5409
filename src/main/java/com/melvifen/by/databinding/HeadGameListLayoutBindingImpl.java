/*
 * Binds the views of a game list header layout by slot. A static table maps eight view ids to
 * slots 1 to 8, and mapBindings fills a nine-slot array from the inflated root, with slot 0
 * holding the root LinearLayout. The private constructor casts each slot to its view type and
 * hands it to the superclass. No variable or observable field is bound, so the dirty-flag methods
 * only track whether a first bind is still pending: the constructor marks it and executeBindings
 * clears it.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class HeadGameListLayoutBindingImpl extends HeadGameListLayoutBinding {

    /**
     * Always null here, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings; for example R.id.refresh goes to slot
        // 6, which the constructor casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mBanner, 1);
        sViewsWithIds.put(R.id.bannerIndicatorView, 2);
        sViewsWithIds.put(R.id.mGameChatRoomTypeLayout, 3);
        sViewsWithIds.put(R.id.game_title_cl, 4);
        sViewsWithIds.put(R.id.game_title_tv, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.gameListRecyclerView, 7);
        sViewsWithIds.put(R.id.title_content_tv, 8);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1; any
     * non-zero value means a bind is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadGameListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers the root in slot 0 plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeadGameListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvifen.by.mvvm.widget.PageIndicatorView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.youth.banner.Banner) bindings[1]
            , (com.melvifen.by.mvvm.widget.GameChatRoomTypeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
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
        // Only clears the pending flag; no view property is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
