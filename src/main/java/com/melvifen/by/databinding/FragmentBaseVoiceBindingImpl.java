/*
 * Builds the binding for fragment_base_voice by walking the inflated tree once with mapBindings. A
 * static table of view id to array slot drives that walk, and each slot is cast to the matching
 * type and passed to the parent constructor. The layout has no variables and no expressions, so
 * the only state that changes is mDirtyFlags. invalidateAll sets the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. All three
 * touch the flag while holding the lock on this object.
 */
package com.melvifen.by.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class FragmentBaseVoiceBindingImpl extends FragmentBaseVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags to resolve, so mapBindings gets null here.
        sIncludes = null;
        // Slot 0 is kept for the root, so the thirteen ids take slots 1 to 13 and mapBindings is
        // asked for 14 slots. For example, R.id.collection_iv maps to 8, and bindings[8] becomes
        // collectionIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_cover, 1);
        sViewsWithIds.put(R.id.contentRl, 2);
        sViewsWithIds.put(R.id.fl_container, 3);
        sViewsWithIds.put(R.id.mTitleBarLayoutUI, 4);
        sViewsWithIds.put(R.id.view_title_bar_cover, 5);
        sViewsWithIds.put(R.id.mBottomLayout, 6);
        sViewsWithIds.put(R.id.is_game_show_tv, 7);
        sViewsWithIds.put(R.id.collection_iv, 8);
        sViewsWithIds.put(R.id.mFloatingMagnetView, 9);
        sViewsWithIds.put(R.id.mRoomVSRoomFloatingView, 10);
        sViewsWithIds.put(R.id.rl_loading, 11);
        sViewsWithIds.put(R.id.vv_room_loading, 12);
        sViewsWithIds.put(R.id.iv_gif, 13);
    }
    /**
     * This is the root FrameLayout from slot 0; no id entry points to it, so no public field
     * exposes it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBaseVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to exist before the parent constructor runs, so it is built in the
        // this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBaseVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because no observable fields are tracked, which is why onFieldChange always
        // returns false. The arguments follow the parent constructor's order, not slot order: slot
        // 8 goes first and slot 2 second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[13]
            , (com.melvifen.by.widget.chat.VoiceChatRoomBottomLayout) bindings[6]
            , (com.melvifen.by.widget.FloatingMagnetView) bindings[9]
            , (com.melvifen.by.widget.RoomVSRoomPKFloatingView) bindings[10]
            , (com.melvifen.by.widget.chat.VoiceChatRoomTitleBarLayoutUI) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.VideoView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it. setRootTag then records this
        // binding on the root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initialiser sets every bit of mDirtyFlags; this call narrows the flag to 0x1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes must be told
                // apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use when
            // writing it.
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
            // There is nothing to apply, so a pass only clears the flag; afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
