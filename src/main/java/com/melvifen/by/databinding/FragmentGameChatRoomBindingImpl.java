/*
 * Binds the game chat room layout to typed view references and keeps a dirty flag for rebinding.
 * The static table gives each view with an id a slot number. mapBindings fills an eleven-slot
 * array from the inflated root, and the private constructor casts each slot to its widget type and
 * hands the views to the superclass. The layout has no variables, so setVariable, onFieldChange
 * and executeBindings touch no views. The only shared state is mDirtyFlags, guarded by this:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class FragmentGameChatRoomBindingImpl extends FragmentGameChatRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array, with slot 0 kept for the
        // root. For example, R.id.card maps to 3, so bindings[3] is cast to ImageView in the
        // constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrageview, 1);
        sViewsWithIds.put(R.id.bar_view, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.fl_container, 4);
        sViewsWithIds.put(R.id.gift_rrot, 5);
        sViewsWithIds.put(R.id.mBannerListLayout, 6);
        sViewsWithIds.put(R.id.mChatListLayout, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
        sViewsWithIds.put(R.id.mVoiceChatRoomGiftLayout, 9);
        sViewsWithIds.put(R.id.speak_all_room_barrageview, 10);
    }
    // views

    public FragmentGameChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is one more than the highest slot in sViewsWithIds (10), so every mapped
        // index fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGameChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.melvifen.by.mvvm.widget.BarrageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.melvifen.by.mvp.view.gift.GiftRootLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.melvifen.by.widget.chat.VoiceChatRoomBannerListLayout) bindings[6]
            , (com.melvifen.by.widget.chat.VoiceChatRoomChatListLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.melvifen.by.widget.chat.VoiceChatRoomGiftLayout) bindings[9]
            , (com.melvifen.by.mvvm.widget.BarrageView) bindings[10]
            );
        // Slot 0 is the root FrameLayout, passed up as layoutRoot. Its tag is cleared before
        // setRootTag tags the root with this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 is the single dirty bit. requestRebind then schedules
                // executeBindings, which clears it again.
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
            // The layout declares no variables, so every id is reported as set and nothing is
            // stored.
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
