/*
 * Builds the concrete binding for activity_music_list. The constructor collects the tree into a
 * sixteen-slot array through the id table in sViewsWithIds and casts slots 1 to 15 to the parent's
 * view parameters. It keeps slot 0 as the root LinearLayout, tags the root and invalidates.
 * mDirtyFlags carries the pending state between invalidateAll, hasPendingBindings and
 * executeBindings, each of which touches it under the instance lock. Nothing is bound from
 * variables or observed fields, so executing bindings only clears the flag.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class ActivityMusicListBindingImpl extends ActivityMusicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered in the same order as the parent's constructor parameters, so slot n
        // becomes the nth view argument.
        sViewsWithIds.put(R.id.bottom_play_ll, 1);
        sViewsWithIds.put(R.id.count_song_number_tv, 2);
        sViewsWithIds.put(R.id.have_data_ll, 3);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
        sViewsWithIds.put(R.id.mSeekBar, 5);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 6);
        sViewsWithIds.put(R.id.no_data_ll, 7);
        sViewsWithIds.put(R.id.pay_curr_time_tv, 8);
        sViewsWithIds.put(R.id.play_last_music, 9);
        sViewsWithIds.put(R.id.play_next_music, 10);
        sViewsWithIds.put(R.id.play_pouse_ck, 11);
        sViewsWithIds.put(R.id.play_status_iv, 12);
        sViewsWithIds.put(R.id.play_total_time_tv, 13);
        sViewsWithIds.put(R.id.song_name_tv, 14);
        sViewsWithIds.put(R.id.song_singer_tv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 for the root and slots 1 to 15 for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[11], filled from R.id.play_pouse_ck, is cast to CheckBox and
        // becomes playPouseCk, the eleventh view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 1, so hasPendingBindings reports true
                // until executeBindings writes 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
