/*
 * Binds the chat-room fragment layout's views to typed fields and keeps two included layouts'
 * bindings in step with it. A static block describes 97 binding slots: slot 0 is the root, slots 1
 * and 2 are containers that host included layouts whose bindings go into slots 3 and 4, and slots
 * 5 to 96 are views looked up by resource id. The public constructor has mapBindings fill an
 * Object[] from the view tree with these tables, and the private constructor casts each slot into
 * the superclass fields. No variables are bound here, so the rest of the class passes
 * invalidation, lifecycle owner and execution on to the two included bindings. It tracks what
 * changed in the bit mask mDirtyFlags.
 */
package com.melvifen.by.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.BR;
import com.melvifen.by.R;

public class FragmentChatRoomBindingImpl extends FragmentChatRoomBinding  {

    /**
     * Tells mapBindings which slots hold included layouts, so their views get a child binding
     * object instead of a plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 97 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor, or the slot numbers below would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(97);
        // The container in slot 1 includes the boss head layout, whose binding is stored in slot
        // 3; the three arrays are parallel, one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"include_boss_head_view"},
            new int[] {3},
            new int[] {R.layout.include_boss_head_view});
        // Same shape for the container in slot 2: one include, whose binding lands in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"include_connect_mic_pk_layout"},
            new int[] {4},
            new int[] {R.layout.include_connect_mic_pk_layout});
        // Maps view ids to slots for views reached by id rather than by a binding tag; each slot
        // from 5 to 96 appears once, so no two ids share a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_cover, 5);
        sViewsWithIds.put(R.id.content_rl, 6);
        sViewsWithIds.put(R.id.ll_head, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.room_name, 9);
        sViewsWithIds.put(R.id.tv_collect, 10);
        sViewsWithIds.put(R.id.to_circle_tv, 11);
        sViewsWithIds.put(R.id.tv_root_info_ll, 12);
        sViewsWithIds.put(R.id.tv_root_info, 13);
        sViewsWithIds.put(R.id.tv_root_info_hot_value, 14);
        sViewsWithIds.put(R.id.iv_network_status, 15);
        sViewsWithIds.put(R.id.thum_fans_v, 16);
        sViewsWithIds.put(R.id.iv_pop_rank, 17);
        sViewsWithIds.put(R.id.iv_more_room, 18);
        sViewsWithIds.put(R.id.rl_host, 19);
        sViewsWithIds.put(R.id.host_whewView_svga, 20);
        sViewsWithIds.put(R.id.layout_host_head, 21);
        sViewsWithIds.put(R.id.host_head, 22);
        sViewsWithIds.put(R.id.host_head_backbround, 23);
        sViewsWithIds.put(R.id.host_head_backbround_svga, 24);
        sViewsWithIds.put(R.id.host_mute_ll, 25);
        sViewsWithIds.put(R.id.mute_iv, 26);
        sViewsWithIds.put(R.id.whewView, 27);
        sViewsWithIds.put(R.id.host_svga, 28);
        sViewsWithIds.put(R.id.host_checked_iv, 29);
        sViewsWithIds.put(R.id.tv_user_type, 30);
        sViewsWithIds.put(R.id.host_name, 31);
        sViewsWithIds.put(R.id.layout_gift, 32);
        sViewsWithIds.put(R.id.giftScore_tv, 33);
        sViewsWithIds.put(R.id.layout_notice_tv, 34);
        sViewsWithIds.put(R.id.more_room_ll, 35);
        sViewsWithIds.put(R.id.mic_content_fl, 36);
        sViewsWithIds.put(R.id.allSendGiftMsgLl, 37);
        sViewsWithIds.put(R.id.all_send_name_tv, 38);
        sViewsWithIds.put(R.id.last_gift_tv, 39);
        sViewsWithIds.put(R.id.all_recive_name_tv, 40);
        sViewsWithIds.put(R.id.all_gift_name_tv, 41);
        sViewsWithIds.put(R.id.chat_rv_view, 42);
        sViewsWithIds.put(R.id.gift_rrot, 43);
        sViewsWithIds.put(R.id.first_gift, 44);
        sViewsWithIds.put(R.id.second_gift, 45);
        sViewsWithIds.put(R.id.look_new_msg_tv, 46);
        sViewsWithIds.put(R.id.ll_bottom, 47);
        sViewsWithIds.put(R.id.iv_small_emoji, 48);
        sViewsWithIds.put(R.id.close_mic, 49);
        sViewsWithIds.put(R.id.iv_mic_status, 50);
        sViewsWithIds.put(R.id.send_message, 51);
        sViewsWithIds.put(R.id.iv_first_charge, 52);
        sViewsWithIds.put(R.id.send_gift_iv, 53);
        sViewsWithIds.put(R.id.v_chat_msg, 54);
        sViewsWithIds.put(R.id.iv_listen, 55);
        sViewsWithIds.put(R.id.iv_pop_more, 56);
        sViewsWithIds.put(R.id.tv_apply_seat, 57);
        sViewsWithIds.put(R.id.look_apply_list_content_rl, 58);
        sViewsWithIds.put(R.id.layout_apply_list, 59);
        sViewsWithIds.put(R.id.v_msg, 60);
        sViewsWithIds.put(R.id.apply_status_tv, 61);
        sViewsWithIds.put(R.id.layout_look_apply_list, 62);
        sViewsWithIds.put(R.id.v_msg_num, 63);
        sViewsWithIds.put(R.id.right_content_ll, 64);
        sViewsWithIds.put(R.id.mBanner_game, 65);
        sViewsWithIds.put(R.id.iv_interstellar, 66);
        sViewsWithIds.put(R.id.mBanner, 67);
        sViewsWithIds.put(R.id.bn_activity, 68);
        sViewsWithIds.put(R.id.mFloatingMagnetView, 69);
        sViewsWithIds.put(R.id.mRoomVSRoomFloatingView, 70);
        sViewsWithIds.put(R.id.card, 71);
        sViewsWithIds.put(R.id.room_vs_room_accept_rl, 72);
        sViewsWithIds.put(R.id.apply_pk_head_iv, 73);
        sViewsWithIds.put(R.id.apply_pk_name_tv, 74);
        sViewsWithIds.put(R.id.refuse_tv, 75);
        sViewsWithIds.put(R.id.accept_tv, 76);
        sViewsWithIds.put(R.id.room_vs_room_apply_rl, 77);
        sViewsWithIds.put(R.id.accept_pk_head_iv, 78);
        sViewsWithIds.put(R.id.accept_pk_name_tv, 79);
        sViewsWithIds.put(R.id.accept_time_tv, 80);
        sViewsWithIds.put(R.id.cancel_room_vs_room_pk_tv, 81);
        sViewsWithIds.put(R.id.connect_mic_pk_accept_rl, 82);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_head_iv, 83);
        sViewsWithIds.put(R.id.connect_mic_apply_pk_name_tv, 84);
        sViewsWithIds.put(R.id.connect_mic_refuse_tv, 85);
        sViewsWithIds.put(R.id.connect_mic_accept_tv, 86);
        sViewsWithIds.put(R.id.connect_mic_pk_apply_rl, 87);
        sViewsWithIds.put(R.id.connect_mic_pk_head_iv, 88);
        sViewsWithIds.put(R.id.connect_mic_pk_name_tv, 89);
        sViewsWithIds.put(R.id.connect_mic_pk_time_tv, 90);
        sViewsWithIds.put(R.id.cancel_connect_mic_pk_tv, 91);
        sViewsWithIds.put(R.id.collection_iv, 92);
        sViewsWithIds.put(R.id.upgrade_svga, 93);
        sViewsWithIds.put(R.id.mVoiceChatRoomGiftLayout, 94);
        sViewsWithIds.put(R.id.barrageview, 95);
        sViewsWithIds.put(R.id.speak_all_room_barrageview, 96);
    }

    /**
     * mapBindings walks the root's view tree and puts each view or include binding into the slot
     * its tables name; the filled array is handed on whole.
     */
    public FragmentChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 97, sIncludes, sViewsWithIds));
    }
    private FragmentChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two include bindings, matching
        // localFieldId 0 and 1 in onFieldChange. Each cast must match the type and position of the
        // superclass constructor parameter; a slot of a different type would throw
        // ClassCastException here.
        super(bindingComponent, root, 2
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[61]
            , (com.melvifen.by.mvvm.widget.BarrageView) bindings[95]
            , (com.youth.banner.Banner) bindings[68]
            , (com.melvifen.by.databinding.IncludeBossHeadViewBinding) bindings[3]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[81]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.FrameLayout) bindings[2]
            , (com.melvifen.by.mvvm.widget.RecycleViewCustomer) bindings[42]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.TextView) bindings[86]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[87]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[85]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.melvifen.by.mvp.view.gift.GiftItemLayout) bindings[44]
            , (com.melvifen.by.mvp.view.gift.GiftRootLayout) bindings[43]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[29]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.TextView) bindings[34]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.TextView) bindings[46]
            , (com.youth.banner.Banner) bindings[67]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[65]
            , (com.melvifen.by.widget.FloatingMagnetView) bindings[69]
            , (com.melvifen.by.widget.RoomVSRoomPKFloatingView) bindings[70]
            , (com.melvifen.by.widget.chat.VoiceChatRoomGiftLayout) bindings[94]
            , (android.widget.FrameLayout) bindings[36]
            , (com.melvifen.by.databinding.IncludeConnectMicPkLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[75]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[77]
            , (com.melvifen.by.mvp.view.gift.GiftItemLayout) bindings[45]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (com.melvifen.by.mvvm.widget.BarrageView) bindings[96]
            , (com.melvifen.by.mvp.view.fragment.chatroom.ThumPeopleLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[93]
            , (cn.bingoogolapple.badgeview.BGABadgeImageView) bindings[54]
            , (cn.bingoogolapple.badgeview.BGABadgeImageView) bindings[60]
            , (cn.bingoogolapple.badgeview.BGABadgeImageView) bindings[63]
            , (com.melvifen.by.mvvm.widget.WhewView2) bindings[27]
            );
        // Attaches the included binding as a child so its invalidations reach onFieldChange and
        // its bindings run from executeBindings.
        setContainedBinding(this.bossMicContentInclude);
        // Clears the tag that mapBindings used to locate this view, so the view's tag is left
        // free.
        this.chatRoomVisitorRl.setTag(null);
        this.hostHeadViewRl.setTag(null);
        this.layoutRoot.setTag(null);
        setContainedBinding(this.minclude);
        // Stores this binding on the root view so it can later be fetched from the view.
        setRootTag(root);
        // Schedules the first bind pass; until it runs hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the change callbacks also write.
        synchronized(this) {
                // Plain assignment rather than OR: bit 2 (0x4) means rebind everything, so earlier
                // single bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so a full rebind also covers their views.
        bossMicContentInclude.invalidateAll();
        minclude.invalidateAll();
        // Asks for executeBindings to run on a later frame instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the children are then checked outside it, and any one
        // with pending work makes the whole binding pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bossMicContentInclude.hasPendingBindings()) {
            return true;
        }
        if (minclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bossMicContentInclude.setLifecycleOwner(lifecycleOwner);
        minclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMinclude((com.melvifen.by.databinding.IncludeConnectMicPkLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBossMicContentInclude((com.melvifen.by.databinding.IncludeBossHeadViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice, meaning the whole include was invalidated, sets bit 0 and returns
     * true to request a rebind; other field ids return false.
     */
    private boolean onChangeMinclude(com.melvifen.by.databinding.IncludeConnectMicPkLayoutBinding Minclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the boss head include, using bit 1 (0x2).
     */
    private boolean onChangeBossMicContentInclude(com.melvifen.by.databinding.IncludeBossHeadViewBinding BossMicContentInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch executeBindings
        executeBindingsOn(bossMicContentInclude);
        // With no expressions of its own, the pass only runs each include's pending bindings; the
        // flag values are never read here.
        executeBindingsOn(minclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Minclude
        flag 1 (0x2L): bossMicContentInclude
    flag mapping end*/
}
