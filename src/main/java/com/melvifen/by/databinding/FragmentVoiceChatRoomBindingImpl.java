/*
 * Binds the voice chat room fragment layout: a static table maps 146 binding slots to view ids and
 * two included layouts, the public constructor fills an array from the inflated tree, and the
 * private constructor hands each slot to the base class as a typed view field. The binding has no
 * variables or expressions of its own, so its dirty flags only track the two included bindings.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle the local
 * state first and then forward to those includes. mDirtyFlags is shared by all of these methods
 * and is read and written under the instance lock.
 */
package com.melvifen.by.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hjq.shape.view.ShapeImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Banner;
import com.melvifen.by.BR;
import com.melvifen.by.mvp.view.gift.GiftItemLayout;
import com.melvifen.by.mvp.view.gift.GiftRootLayout;
import com.melvifen.by.mvvm.widget.BarrageView;
import com.melvifen.by.mvvm.widget.RecycleViewCustomer;
import com.melvifen.by.mvvm.widget.WhewView2;
import com.melvifen.by.widget.chat.VoiceChatRoomGiftLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Concrete binding for the layout; the superclass receives the typed view references through the
 * super call in the private constructor.
 */
public class FragmentVoiceChatRoomBindingImpl extends FragmentVoiceChatRoomBinding  {

    /**
     * Records which slots hold included layouts. It is sized for the same 146 slots that
     * mapBindings allocates, so the two counts must agree.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so mapBindings knows where to
     * place each view it finds by id. Slots 0 to 4 have no entry here, and slots 3 and 4 come from
     * sIncludes instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 146 is the total slot count: the highest index used, 145, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(146);
        // The view in slot 1 contains include_connect_mic_pk_layout. Its binding lands in slot 3
        // and is cast to IncludeConnectMicPkLayoutBinding (minclude) in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"include_connect_mic_pk_layout"},
            new int[] {3},
            new int[] { com.melvifen.by.R.layout.include_connect_mic_pk_layout});
        // Likewise, slot 2 contains include_boss_head_view, whose binding lands in slot 4 and is
        // cast to IncludeBossHeadViewBinding (bossMicContentInclude).
        sIncludes.setIncludes(2, 
            new String[] {"include_boss_head_view"},
            new int[] {4},
            new int[] { com.melvifen.by.R.layout.include_boss_head_view});
        // Every entry is read back in the private constructor as bindings[slot]. For example,
        // ct_cover is put in slot 5 and later read as bindings[5], cast to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvifen.by.R.id.ct_cover, 5);
        // Slots run in ascending order from 5 to 145 with no gaps. Adding a view means a new slot
        // here, a larger count in both 146 literals, and a matching cast at the right parameter
        // position in the constructor.
        sViewsWithIds.put(com.melvifen.by.R.id.content_rl, 6);
        sViewsWithIds.put(com.melvifen.by.R.id.bar_view, 7);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_dispatch_configuration, 8);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_invitation_count, 9);
        sViewsWithIds.put(com.melvifen.by.R.id.tv_time_count, 10);
        sViewsWithIds.put(com.melvifen.by.R.id.tv_distribute_requirements, 11);
        sViewsWithIds.put(com.melvifen.by.R.id.iv_distribute_leaflets, 12);
        sViewsWithIds.put(com.melvifen.by.R.id.iv_finish_distribute_leaflets, 13);
        sViewsWithIds.put(com.melvifen.by.R.id.rl_host, 14);
        sViewsWithIds.put(com.melvifen.by.R.id.host_whewView_svga, 15);
        sViewsWithIds.put(com.melvifen.by.R.id.layout_host_head, 16);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_info, 17);
        sViewsWithIds.put(com.melvifen.by.R.id.tv_user_type, 18);
        sViewsWithIds.put(com.melvifen.by.R.id.host_name, 19);
        sViewsWithIds.put(com.melvifen.by.R.id.layout_gift, 20);
        sViewsWithIds.put(com.melvifen.by.R.id.giftScore_tv, 21);
        sViewsWithIds.put(com.melvifen.by.R.id.view_cover, 22);
        sViewsWithIds.put(com.melvifen.by.R.id.whewView, 23);
        sViewsWithIds.put(com.melvifen.by.R.id.host_head, 24);
        sViewsWithIds.put(com.melvifen.by.R.id.host_checked_iv, 25);
        sViewsWithIds.put(com.melvifen.by.R.id.host_head_backbround, 26);
        sViewsWithIds.put(com.melvifen.by.R.id.host_head_backbround_svga, 27);
        sViewsWithIds.put(com.melvifen.by.R.id.host_mute_ll, 28);
        sViewsWithIds.put(com.melvifen.by.R.id.mute_iv, 29);
        sViewsWithIds.put(com.melvifen.by.R.id.host_svga, 30);
        sViewsWithIds.put(com.melvifen.by.R.id.host_gif, 31);
        sViewsWithIds.put(com.melvifen.by.R.id.svga_host_select, 32);
        sViewsWithIds.put(com.melvifen.by.R.id.svga_host_select_one, 33);
        sViewsWithIds.put(com.melvifen.by.R.id.view_cover1, 34);
        sViewsWithIds.put(com.melvifen.by.R.id.view_cover_head, 35);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_head_view_rl, 36);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_whewView_svga, 37);
        sViewsWithIds.put(com.melvifen.by.R.id.layout_boss_head, 38);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_info_boss, 39);
        sViewsWithIds.put(com.melvifen.by.R.id.tv_user_type_boss, 40);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_name, 41);
        sViewsWithIds.put(com.melvifen.by.R.id.layout_gift_boss, 42);
        sViewsWithIds.put(com.melvifen.by.R.id.giftScore_tv_boss, 43);
        sViewsWithIds.put(com.melvifen.by.R.id.view_cover2, 44);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_whewView, 45);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_head, 46);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_checked_iv, 47);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_head_backbround, 48);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_head_backbround_svga, 49);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_mute_ll, 50);
        sViewsWithIds.put(com.melvifen.by.R.id.mute_iv_boss, 51);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_svga, 52);
        sViewsWithIds.put(com.melvifen.by.R.id.boss_gif, 53);
        sViewsWithIds.put(com.melvifen.by.R.id.svga_boss_select, 54);
        sViewsWithIds.put(com.melvifen.by.R.id.svga_boss_select_one, 55);
        sViewsWithIds.put(com.melvifen.by.R.id.view_cover3, 56);
        sViewsWithIds.put(com.melvifen.by.R.id.view_cover_boss, 57);
        sViewsWithIds.put(com.melvifen.by.R.id.rl_red_blue_title, 58);
        sViewsWithIds.put(com.melvifen.by.R.id.tv_red_blue_title, 59);
        sViewsWithIds.put(com.melvifen.by.R.id.iv_finish_pk, 60);
        sViewsWithIds.put(com.melvifen.by.R.id.view_red_blue_cover, 61);
        sViewsWithIds.put(com.melvifen.by.R.id.rl_bg_pk, 62);
        sViewsWithIds.put(com.melvifen.by.R.id.rl_pk_progress, 63);
        sViewsWithIds.put(com.melvifen.by.R.id.progressBar, 64);
        sViewsWithIds.put(com.melvifen.by.R.id.pk_red_gift_count_tv, 65);
        sViewsWithIds.put(com.melvifen.by.R.id.pk_blue_gift_count_tv, 66);
        sViewsWithIds.put(com.melvifen.by.R.id.line_iv, 67);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_send_gift_mans, 68);
        sViewsWithIds.put(com.melvifen.by.R.id.rv_red_gift_mans, 69);
        sViewsWithIds.put(com.melvifen.by.R.id.tv_time, 70);
        sViewsWithIds.put(com.melvifen.by.R.id.rv_blue_gift_mans, 71);
        sViewsWithIds.put(com.melvifen.by.R.id.chat_room_visitor_rl, 72);
        // Slot 73 is read back as a FrameLayout, so the view carrying this id must be one, or the
        // cast in the constructor throws.
        sViewsWithIds.put(com.melvifen.by.R.id.mic_content_fl, 73);
        sViewsWithIds.put(com.melvifen.by.R.id.allSendGiftMsgLl, 74);
        sViewsWithIds.put(com.melvifen.by.R.id.all_send_name_tv, 75);
        sViewsWithIds.put(com.melvifen.by.R.id.last_gift_tv, 76);
        sViewsWithIds.put(com.melvifen.by.R.id.all_recive_name_tv, 77);
        sViewsWithIds.put(com.melvifen.by.R.id.all_gift_name_tv, 78);
        sViewsWithIds.put(com.melvifen.by.R.id.view_bottom_cover, 79);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_open, 80);
        sViewsWithIds.put(com.melvifen.by.R.id.chat_rv_view, 81);
        sViewsWithIds.put(com.melvifen.by.R.id.gift_rrot, 82);
        sViewsWithIds.put(com.melvifen.by.R.id.first_gift, 83);
        sViewsWithIds.put(com.melvifen.by.R.id.second_gift, 84);
        sViewsWithIds.put(com.melvifen.by.R.id.look_new_msg_tv, 85);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_bottom, 86);
        sViewsWithIds.put(com.melvifen.by.R.id.look_apply_list_content_rl, 87);
        sViewsWithIds.put(com.melvifen.by.R.id.layout_apply_list, 88);
        sViewsWithIds.put(com.melvifen.by.R.id.v_msg, 89);
        sViewsWithIds.put(com.melvifen.by.R.id.apply_status_tv, 90);
        sViewsWithIds.put(com.melvifen.by.R.id.layout_look_apply_list, 91);
        sViewsWithIds.put(com.melvifen.by.R.id.v_msg_num, 92);
        sViewsWithIds.put(com.melvifen.by.R.id.right_content_ll, 93);
        sViewsWithIds.put(com.melvifen.by.R.id.mBanner_game, 94);
        sViewsWithIds.put(com.melvifen.by.R.id.iv_interstellar, 95);
        sViewsWithIds.put(com.melvifen.by.R.id.mBanner, 96);
        sViewsWithIds.put(com.melvifen.by.R.id.bn_activity, 97);
        sViewsWithIds.put(com.melvifen.by.R.id.first_rechange_iv, 98);
        sViewsWithIds.put(com.melvifen.by.R.id.card, 99);
        sViewsWithIds.put(com.melvifen.by.R.id.room_vs_room_accept_rl, 100);
        sViewsWithIds.put(com.melvifen.by.R.id.apply_pk_head_iv, 101);
        sViewsWithIds.put(com.melvifen.by.R.id.apply_pk_name_tv, 102);
        sViewsWithIds.put(com.melvifen.by.R.id.refuse_tv, 103);
        sViewsWithIds.put(com.melvifen.by.R.id.accept_tv, 104);
        sViewsWithIds.put(com.melvifen.by.R.id.room_vs_room_apply_rl, 105);
        sViewsWithIds.put(com.melvifen.by.R.id.accept_pk_head_iv, 106);
        sViewsWithIds.put(com.melvifen.by.R.id.accept_pk_name_tv, 107);
        sViewsWithIds.put(com.melvifen.by.R.id.accept_time_tv, 108);
        sViewsWithIds.put(com.melvifen.by.R.id.cancel_room_vs_room_pk_tv, 109);
        sViewsWithIds.put(com.melvifen.by.R.id.connect_mic_pk_accept_rl, 110);
        sViewsWithIds.put(com.melvifen.by.R.id.connect_mic_apply_pk_head_iv, 111);
        sViewsWithIds.put(com.melvifen.by.R.id.connect_mic_apply_pk_name_tv, 112);
        sViewsWithIds.put(com.melvifen.by.R.id.connect_mic_refuse_tv, 113);
        sViewsWithIds.put(com.melvifen.by.R.id.connect_mic_accept_tv, 114);
        sViewsWithIds.put(com.melvifen.by.R.id.connect_mic_pk_apply_rl, 115);
        sViewsWithIds.put(com.melvifen.by.R.id.connect_mic_pk_head_iv, 116);
        sViewsWithIds.put(com.melvifen.by.R.id.connect_mic_pk_name_tv, 117);
        sViewsWithIds.put(com.melvifen.by.R.id.connect_mic_pk_time_tv, 118);
        sViewsWithIds.put(com.melvifen.by.R.id.cancel_connect_mic_pk_tv, 119);
        sViewsWithIds.put(com.melvifen.by.R.id.upgrade_svga, 120);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_chat_view, 121);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_open_chat_view, 122);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_close, 123);
        sViewsWithIds.put(com.melvifen.by.R.id.chat_rv_view1, 124);
        sViewsWithIds.put(com.melvifen.by.R.id.iv_new_gift_record, 125);
        sViewsWithIds.put(com.melvifen.by.R.id.llProgramControl, 126);
        sViewsWithIds.put(com.melvifen.by.R.id.tvProgramList, 127);
        sViewsWithIds.put(com.melvifen.by.R.id.iv_program, 128);
        sViewsWithIds.put(com.melvifen.by.R.id.ll_program_info, 129);
        sViewsWithIds.put(com.melvifen.by.R.id.iv_program_head, 130);
        sViewsWithIds.put(com.melvifen.by.R.id.tv_order, 131);
        sViewsWithIds.put(com.melvifen.by.R.id.tv_program_name, 132);
        sViewsWithIds.put(com.melvifen.by.R.id.tvOrderProgram, 133);
        sViewsWithIds.put(com.melvifen.by.R.id.llAllMicInteractionControl, 134);
        sViewsWithIds.put(com.melvifen.by.R.id.tv_program_count_time, 135);
        sViewsWithIds.put(com.melvifen.by.R.id.fOrderControl, 136);
        sViewsWithIds.put(com.melvifen.by.R.id.tvStartProgram, 137);
        sViewsWithIds.put(com.melvifen.by.R.id.tvEndProgram, 138);
        sViewsWithIds.put(com.melvifen.by.R.id.game_container, 139);
        sViewsWithIds.put(com.melvifen.by.R.id.svga_join_room, 140);
        sViewsWithIds.put(com.melvifen.by.R.id.view_game_cover, 141);
        sViewsWithIds.put(com.melvifen.by.R.id.rv_game_chat_view, 142);
        sViewsWithIds.put(com.melvifen.by.R.id.mVoiceChatRoomGiftLayout, 143);
        sViewsWithIds.put(com.melvifen.by.R.id.barrageview, 144);
        // Slot 145 is the last one, so the 146 in sIncludes and in mapBindings must stay exactly
        // one above it.
        sViewsWithIds.put(com.melvifen.by.R.id.speak_all_room_barrageview, 145);
    }

    /**
     * mapBindings walks the view tree under root and returns a 146-entry array indexed by the
     * slots above. The array includes the two include bindings at slots 3 and 4, and slot 0 is
     * passed on as the root-level FrameLayout.
     */
    public FragmentVoiceChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 146, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and unpacks it; it runs only through the public constructor, after
     * mapBindings.
     */
    private FragmentVoiceChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: observer slots 0 and 1, which onFieldChange maps to
        // minclude and bossMicContentInclude. Each later argument is one array slot cast to its
        // widget type, in the parameter order the superclass constructor declares. A mistyped cast
        // throws ClassCastException during binding, and a swapped slot of the same type silently
        // wires a field to the wrong view.
        super(bindingComponent, root, 2
            , (ImageView) bindings[106]
            , (TextView) bindings[107]
            , (TextView) bindings[108]
            , (TextView) bindings[104]
            , (TextView) bindings[78]
            , (TextView) bindings[77]
            , (LinearLayout) bindings[74]
            , (TextView) bindings[75]
            , (ImageView) bindings[101]
            , (TextView) bindings[102]
            , (TextView) bindings[90]
            , (View) bindings[7]
            , (BarrageView) bindings[144]
            , (Banner) bindings[97]
            , (ImageView) bindings[47]
            , (GifImageView) bindings[53]
            , (ShapeImageView) bindings[46]
            , (ImageView) bindings[48]
            , (SVGAImageView) bindings[49]
            , (RelativeLayout) bindings[36]
            , (IncludeBossHeadViewBinding) bindings[4]
            , (RelativeLayout) bindings[50]
            , (TextView) bindings[41]
            , (SVGAImageView) bindings[52]
            , (WhewView2) bindings[45]
            , (SVGAImageView) bindings[37]
            , (TextView) bindings[119]
            , (TextView) bindings[109]
            , (ImageView) bindings[99]
            , (FrameLayout) bindings[72]
            , (RecycleViewCustomer) bindings[81]
            , (RecycleViewCustomer) bindings[124]
            , (TextView) bindings[114]
            , (ImageView) bindings[111]
            , (TextView) bindings[112]
            , (RelativeLayout) bindings[110]
            , (RelativeLayout) bindings[115]
            , (ImageView) bindings[116]
            , (TextView) bindings[117]
            , (TextView) bindings[118]
            , (TextView) bindings[113]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[136]
            , (GiftItemLayout) bindings[83]
            , (ImageView) bindings[98]
            , (FrameLayout) bindings[139]
            , (GiftRootLayout) bindings[82]
            , (TextView) bindings[21]
            , (TextView) bindings[43]
            , (ImageView) bindings[25]
            , (GifImageView) bindings[31]
            , (ShapeImageView) bindings[24]
            , (ImageView) bindings[26]
            , (SVGAImageView) bindings[27]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[28]
            , (TextView) bindings[19]
            , (SVGAImageView) bindings[30]
            , (SVGAImageView) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[60]
            , (ImageView) bindings[95]
            , (ImageView) bindings[125]
            , (ImageView) bindings[128]
            , (ShapeImageView) bindings[130]
            , (TextView) bindings[76]
            , (RelativeLayout) bindings[88]
            , (RelativeLayout) bindings[38]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[42]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[91]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[67]
            , (LinearLayout) bindings[134]
            , (LinearLayout) bindings[86]
            , (LinearLayout) bindings[121]
            , (LinearLayout) bindings[123]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[80]
            , (LinearLayout) bindings[122]
            , (FrameLayout) bindings[126]
            , (LinearLayout) bindings[129]
            , (LinearLayout) bindings[68]
            , (RelativeLayout) bindings[87]
            , (TextView) bindings[85]
            , (Banner) bindings[96]
            , (UltraViewPager) bindings[94]
            , (VoiceChatRoomGiftLayout) bindings[143]
            , (FrameLayout) bindings[73]
            , (IncludeConnectMicPkLayoutBinding) bindings[3]
            , (ImageView) bindings[29]
            , (ImageView) bindings[51]
            , (TextView) bindings[66]
            , (TextView) bindings[65]
            , (ProgressBar) bindings[64]
            , (TextView) bindings[103]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[93]
            , (RelativeLayout) bindings[62]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[63]
            , (RelativeLayout) bindings[58]
            , (RelativeLayout) bindings[100]
            , (RelativeLayout) bindings[105]
            , (RecyclerView) bindings[71]
            , (RecycleViewCustomer) bindings[142]
            , (RecyclerView) bindings[69]
            , (GiftItemLayout) bindings[84]
            , (BarrageView) bindings[145]
            , (SVGAImageView) bindings[54]
            , (SVGAImageView) bindings[55]
            , (SVGAImageView) bindings[32]
            , (SVGAImageView) bindings[33]
            , (SVGAImageView) bindings[140]
            , (TextView) bindings[11]
            , (ImageView) bindings[138]
            , (TextView) bindings[131]
            , (ImageView) bindings[133]
            , (TextView) bindings[135]
            , (ConstraintLayout) bindings[127]
            , (TextView) bindings[132]
            , (TextView) bindings[59]
            , (ImageView) bindings[137]
            , (TextView) bindings[70]
            , (TextView) bindings[10]
            , (ImageView) bindings[18]
            , (ImageView) bindings[40]
            , (SVGAImageView) bindings[120]
            , (BGABadgeImageView) bindings[89]
            , (BGABadgeImageView) bindings[92]
            , (View) bindings[79]
            , (View) bindings[22]
            , (RelativeLayout) bindings[34]
            , (View) bindings[44]
            , (RelativeLayout) bindings[56]
            , (View) bindings[57]
            , (View) bindings[35]
            , (View) bindings[141]
            , (View) bindings[61]
            , (WhewView2) bindings[23]);
        // Marks the include as contained by this binding, so its rebind requests go through this
        // root binding instead of being scheduled separately.
        setContainedBinding(this.bossMicContentInclude);
        // These three setTag(null) calls clear the tags left on these container views once mapping
        // is done, so later tag lookups on them return null.
        this.hostHeadViewRl.setTag(null);
        this.layoutRoot.setTag(null);
        setContainedBinding(this.minclude);
        this.relativeLayoutHost.setTag(null);
        // Stores this binding on the root view, so a later lookup from the root, such as
        // DataBindingUtil.getBinding, returns this instance.
        setRootTag(root);
        // Schedules the first bind. It also replaces the all-ones starting value of mDirtyFlags
        // with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write and read of mDirtyFlags happens inside synchronized(this), so a change
        // callback on another thread cannot interleave with it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, since their bindings are executed from this
        // binding's executeBindings.
        minclude.invalidateAll();
        bossMicContentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x4 from invalidateAll and the all-ones starting value
            // before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (minclude.hasPendingBindings()) {
            return true;
        }
        if (bossMicContentInclude.hasPendingBindings()) {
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
        minclude.setLifecycleOwner(lifecycleOwner);
        bossMicContentInclude.setLifecycleOwner(lifecycleOwner);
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
     * Only a whole-object notice (BR._all) sets bit 0 and returns true; any other fieldId is
     * ignored and returns false. For example, starting from 0x0, a BR._all notice here gives 0x1,
     * and a later one for the boss include raises it to 0x3.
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
     * Applies the same rule to the boss head include, setting bit 1 (0x2) only for BR._all.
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
        // The flags are cleared under the lock before the includes run. A change that arrives
        // while they execute therefore sets fresh bits and keeps hasPendingBindings true, instead
        // of being wiped afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The contained includes execute here, inside this binding's pass, rather than on a
        // schedule of their own.
        executeBindingsOn(minclude);
        executeBindingsOn(bossMicContentInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): minclude
        flag 1 (0x2L): bossMicContentInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
