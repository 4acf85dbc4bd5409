/*
 * Fills the chat-room layout's 27 view fields in one pass over the inflated tree. The public
 * constructor calls mapBindings with a 28-slot array. The private constructor then casts each slot
 * to its field type and passes them to the parent in parameter order, keeping the root
 * LinearLayout locally. With no variables, observed fields or expressions, the dirty flag only
 * records whether a rebind is pending, and executeBindings just clears it.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvifen.by.R;

public class CommChatRoomLayoutBindingImpl extends CommChatRoomLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot its view is written to. Slot 0 is reserved for the root,
        // so the 27 ids use slots 1 through 27. Adding a view means adding an id here, growing the
        // size passed to mapBindings, and adding a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.ct_cover, 2);
        sViewsWithIds.put(R.id.content_rl, 3);
        sViewsWithIds.put(R.id.mTitleBarLayoutUI, 4);
        sViewsWithIds.put(R.id.chat_room_cim_ll, 5);
        sViewsWithIds.put(R.id.chat_room_visitor_rl, 6);
        sViewsWithIds.put(R.id.mic_content_fl, 7);
        sViewsWithIds.put(R.id.allSendGiftMsgLl, 8);
        sViewsWithIds.put(R.id.all_send_name_tv, 9);
        sViewsWithIds.put(R.id.last_gift_tv, 10);
        sViewsWithIds.put(R.id.all_recive_name_tv, 11);
        sViewsWithIds.put(R.id.all_gift_name_tv, 12);
        sViewsWithIds.put(R.id.chat_rv_view, 13);
        sViewsWithIds.put(R.id.gift_rrot, 14);
        sViewsWithIds.put(R.id.first_gift, 15);
        sViewsWithIds.put(R.id.second_gift, 16);
        sViewsWithIds.put(R.id.look_new_msg_tv, 17);
        sViewsWithIds.put(R.id.right_content_ll, 18);
        sViewsWithIds.put(R.id.mBanner_game, 19);
        sViewsWithIds.put(R.id.iv_interstellar, 20);
        sViewsWithIds.put(R.id.mBanner, 21);
        sViewsWithIds.put(R.id.bn_activity, 22);
        sViewsWithIds.put(R.id.mBottomLayoutUI, 23);
        sViewsWithIds.put(R.id.upgrade_svga, 24);
        sViewsWithIds.put(R.id.video_content_rl, 25);
        sViewsWithIds.put(R.id.barrageview, 26);
        sViewsWithIds.put(R.id.speak_all_room_barrageview, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommChatRoomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 equals the root plus the 27 ids above, whose highest slot is 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CommChatRoomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The first argument,
        // allGiftNameTv, reads slot 12 because all_gift_name_tv was mapped there, and layoutRoot
        // reads slot 1. The 0 is the count of observed fields, which fits onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.melvifen.by.mvvm.widget.BarrageView) bindings[26]
            , (com.youth.banner.Banner) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.melvifen.by.mvvm.widget.RecycleViewCustomer) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.melvifen.by.mvp.view.gift.GiftItemLayout) bindings[15]
            , (com.melvifen.by.mvp.view.gift.GiftRootLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (com.youth.banner.Banner) bindings[21]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[19]
            , (com.melvifen.by.widget.chat.VoiceChatRoomBottomLayout) bindings[23]
            , (com.melvifen.by.widget.chat.VoiceChatRoomTitleBarLayoutUI) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (com.melvifen.by.mvp.view.gift.GiftItemLayout) bindings[16]
            , (com.melvifen.by.mvvm.widget.BarrageView) bindings[27]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view was inflated with; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks the one pending rebind. requestRebind runs outside the
                // lock and asks for executeBindings to run.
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
        // Reports success for any variable id, but nothing is stored because this binding has no
        // variable fields.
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
            // Only resets the flag. There are no expressions to evaluate, so the views keep
            // whatever state other code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
