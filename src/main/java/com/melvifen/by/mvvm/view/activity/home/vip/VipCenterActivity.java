/*
 * Shows the VIP membership screen: it loads the user's VIP status and price plans through
 * UserCommModelView, then styles a status card for three cases: active VIP, expired, or never
 * opened. It also offers purchase, renewal and previews of chat perks. Data flows one way:
 * initData fires model requests, and LiveData observers rebuild the views, while initViews and
 * setListener wire the price grid, the agreement link and the buttons. The VIP observer writes
 * cmi_isVip into SPUserUtils, and the title bar's left button and the buy button read that flag
 * later. A PayEvent with code 0 reloads VIP info, which re-runs the observer and redraws the card.
 */
package com.melvifen.by.mvvm.view.activity.home.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.ChatBackGroundBean;
import com.p.component_data.bean.ChatBubbleBean;
import com.p.component_data.bean.VipAuthTitleBean;
import com.p.component_data.bean.VipInfoBean;
import com.p.component_data.bean.VipPriceBean;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityVipCenterBinding;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvp.view.design.DividerGridItemDecoration;
import com.melvifen.by.mvvm.adapter.SetChatBackgroundSmallListAdapter;
import com.melvifen.by.mvvm.adapter.SetChatMessageItemBackgroundSmallListAdapter;
import com.melvifen.by.mvvm.adapter.VipAuthTitleListAdapter;
import com.melvifen.by.mvvm.adapter.VipBuyMoneyListAdapter;
import com.melvifen.by.mvvm.adapter.VipPrivilegeListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.view.activity.home.message.SetChatBackgroundActivity;
import com.melvifen.by.mvvm.view.activity.home.message.SetChatMessageItemBackgroundActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.CloseBuyVIPDialog;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogBuyVIPTip;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogOpenVipPriceList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogOpenVipSuccess;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen state is split between the view binding, the price adapter, the last VipInfoBean and the
 * currently chosen price plan; the observers and click handlers below read and overwrite these
 * fields.
 */
public class VipCenterActivity extends MyBaseActivity {
    private ActivityVipCenterBinding binding;
    private VipBuyMoneyListAdapter buyMoneyListAdapter;
    /**
     * Latest VIP info from the model; null until the first LiveData delivery, which is why the buy
     * button checks it before reading isIsFirst.
     */
    private VipInfoBean mVipInfoBean;
    /**
     * Set once the leave-confirmation dialog has been shown, so a second press of the left title
     * button closes the screen without asking again.
     */
    private boolean isShowTips = false;
    private UserCommModelView modelView;
    /**
     * Holds the perk names read from R.array.vip_names; Arrays.asList gives a fixed-size list
     * backed by that array.
     */
    private List<String> list;
    /**
     * Price plan passed to the purchase dialog; it is set to the first plan when data arrives and
     * replaced on each grid tap, and stays null while no plans have been loaded.
     */
    private VipPriceBean mVipPriceBean;

    /**
     * A null requestCode starts the screen normally; any other value starts it for a result with
     * that code.
     */
    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, VipCenterActivity.class);
        if (null == requestCode) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initViews() {
        // binding is the base class's dataBinding cast to this layout's generated binding type, so
        // initViews must run before any code that touches binding.
        initWindow(true);
        binding = (ActivityVipCenterBinding) dataBinding;
        // The price adapter starts with an empty list; the VIP info observer fills it later with
        // setNewData.
        buyMoneyListAdapter = new VipBuyMoneyListAdapter(R.layout.item_buy_vip_money_list_layout, new ArrayList<VipPriceBean>());
        // Two columns, so plans are laid out in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(mContext, ContextCompat.getDrawable(BanyouApplication.getInstance(), R.drawable.shape_rv_decoration_fff));
        binding.buyMoneyRcv.addItemDecoration(itemDecoration);
        binding.buyMoneyRcv.setLayoutManager(gridLayoutManager);
        binding.buyMoneyRcv.setAdapter(buyMoneyListAdapter);
        buyMoneyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the selection single: every plan is unchecked, then only the tapped one is
                // checked. For example, tapping position 1 in a list of 3 leaves only item 1
                // checked. A full notifyDataSetChanged redraws all cells so the old highlight
                // disappears.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((VipPriceBean) adapter.getData().get(i)).setChecked(false);
                }
                ((VipPriceBean) adapter.getData().get(position)).setChecked(true);
                // Remembers the tapped plan so the buy button hands this exact plan to
                // DialogBuyVIPTip.
                mVipPriceBean = ((VipPriceBean) adapter.getData().get(position));
                adapter.notifyDataSetChanged();
            }
        });
        // Runs here rather than in the observer, so the agreement text exists even before VIP data
        // loads; the observer only toggles its visibility.
        setAgreement(binding.agreementTv);
    }

    @Override
    protected void initData() {
        // The request is fired before the observer is attached. LiveData hands the latest value to
        // an observer once its lifecycle is active, so a fast response is not lost.
        modelView = new UserCommModelView(getApplication());
        modelView.getVipInfo();
        modelView.getVipInfoBeanMutableLiveData().observe(this, new Observer<VipInfoBean>() {
            @Override
            public void onChanged(VipInfoBean vipInfoBean) {
                mVipInfoBean = vipInfoBean;
                // Active VIP: it stores the flag and level in SPUserUtils for other screens and
                // handlers, changes the button to "Renew now", hides the price section and the
                // agreement, and shows the expiry date.
                if (mVipInfoBean.isVip()) {
                    SPUserUtils.putInt("cmi_isVip", 1);
                    binding.buyVIPTv.setText("立即续费");
                    SPUserUtils.putInt("cmi_vip_level", vipInfoBean.getUserVip().getVipLevel());
                    Drawable drawable;
                    binding.unOpenVipStatusContentLl.setVisibility(View.GONE);
                    binding.openVipStatusContentLl.setVisibility(View.VISIBLE);
                    binding.vipLevelTv.setText("VIP" + mVipInfoBean.getUserVip().getVipLevel() + "");
                    // Keeps only the date part of the end time and swaps dashes for slashes. For
                    // example, yyyy-MM-dd HH:mm:ss becomes yyyy/MM/dd, and the "到期" (expires)
                    // suffix is appended.
                    binding.endTimeTv.setText((mVipInfoBean.getUserVip().getEndTime()).replace("-", "/").split(" ")[0] + "到期");
                    binding.openStatusTv.setText("已开通");
                    binding.priceContentLl.setVisibility(View.GONE);
                    binding.textview1.setVisibility(View.GONE);
                    binding.agreementTv.setVisibility(View.GONE);
                    // isUpgrade comes from the server response; when it is true, a congratulation
                    // dialog for the new level pops up each time this data is delivered.
                    if (mVipInfoBean.isUpgrade()) {
                        new DialogOpenVipSuccess(mVipInfoBean.getUserVip().getVipLevel()).show(getSupportFragmentManager());
                    }
                    // Levels 6 and above get the dark theme with gold-tinted text and progress
                    // bar, while lower levels get the light theme; both paths assign drawable so
                    // it is non-null below.
                    if (mVipInfoBean.getUserVip().getVipLevel() >= 6) {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_vip_yellow_txt);
                        binding.openStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_e9e0ca));
                        binding.vipLevelTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_e9e0ca));
                        binding.vipInfoContentBgLl.setBackgroundResource(R.drawable.icon_vip_black_type_bg);
                        binding.vipUpgradeRuleTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_baaa80));
                        binding.vipUpgradeRuleView.setImageResource(R.drawable.icon_vip_upgrade_rule1);
                        binding.endTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_baaa80));
                        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progerss_vip_black_type));
                    } else {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_vip_gray_txt);
                        binding.openStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_2f2f34));
                        binding.vipLevelTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_2f2f34));
                        binding.vipInfoContentBgLl.setBackgroundResource(R.drawable.icon_vip_king_type_bg);
                        binding.vipUpgradeRuleTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_7b725b));
                        binding.vipUpgradeRuleView.setImageResource(R.drawable.icon_vip_upgrade_rule);
                        binding.endTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_7b725b));
                        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progerss_vip_king_type));
                    }
                    // Compound drawables set through setCompoundDrawablesRelative need explicit
                    // bounds, or they are not drawn; the intrinsic minimum size is used here.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.openStatusTv.setCompoundDrawablesRelative(drawable, null, null, null);
                    // The cast makes the division floating-point, so a ratio below one does not
                    // truncate to 0 when the experience values are integral. For example, 30 of
                    // 200 gives 0.15, which becomes progress 15 out of 100.
                    double px = (double) mVipInfoBean.getUserVip().getNowExperience() / mVipInfoBean.getUserVip().getNextExperience();
                    int progress = (int) (px * 100);
                    binding.countTv.setText(mVipInfoBean.getUserVip().getNowExperience() + "/" + mVipInfoBean.getUserVip().getNextExperience());
                    binding.countTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this, R.color.c_ffffff_70));
                    binding.progressBar.setProgress(progress);
                } else {
                    // Not an active VIP: the stored flag is cleared, so the back button will offer
                    // the retention dialog and the buy button will open the first-purchase tip.
                    SPUserUtils.putInt("cmi_isVip", 0);
                    // No VIP record at all: the card shows the never-opened look with level VIP1,
                    // the introductory offer text, an empty progress bar, and the price section
                    // and agreement visible.
                    if (mVipInfoBean.getUserVip() == null) {
                        binding.openVipStatusContentLl.setVisibility(View.VISIBLE);
                        binding.buyVIPTv.setText("立即开通");
                        binding.priceContentLl.setVisibility(View.VISIBLE);
                        binding.textview1.setVisibility(View.VISIBLE);
                        binding.agreementTv.setVisibility(View.VISIBLE);
                        binding.openStatusTv.setText("还未开通");
                        binding.vipLevelTv.setText("VIP1");
                        binding.vipUpgradeRuleView.setImageResource(R.drawable.icon_vip_upgrade_rule_lose);
                        binding.vipUpgradeRuleTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this.mContext, R.color.c_55555c));
                        binding.endTimeTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this.mContext, R.color.c_55555c));
                        binding.endTimeTv.setText("首购超值特惠,开通立享8大VIP特权");
                        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(VipCenterActivity.this.mContext, R.drawable.progerss_vip_lose_type));
                        binding.openStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_2f2f34));
                        binding.vipLevelTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_2f2f34));
                        binding.vipInfoContentBgLl.setBackgroundResource(R.drawable.icon_vip_lose_type_bg);
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_vip_gray_txt2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.openStatusTv.setCompoundDrawablesRelative(drawable, null, null, null);
                        binding.progressBar.setProgress(0);
                        // Fixed placeholder text, so no experience division happens when there is
                        // no record.
                        binding.countTv.setText("0/1");
                        binding.countTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this, R.color.txt_ff));
                    } else if (mVipInfoBean.getUserVip().getNowExperience() > 0) {
                        binding.unOpenVipStatusContentLl.setVisibility(View.GONE);
                        binding.openVipStatusContentLl.setVisibility(View.VISIBLE);
                        binding.buyVIPTv.setText("立即续费");
                        binding.openStatusTv.setText("已过期");
                        binding.vipLevelTv.setText("VIP" + mVipInfoBean.getUserVip().getVipLevel() + "");
                        binding.vipUpgradeRuleView.setImageResource(R.drawable.icon_vip_upgrade_rule_lose);
                        binding.vipUpgradeRuleTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this.mContext, R.color.c_55555c));
                        binding.endTimeTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this.mContext, R.color.c_55555c));
                        binding.endTimeTv.setText((mVipInfoBean.getUserVip().getEndTime()).replace("-", "/").split(" ")[0] + "到期");
                        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(VipCenterActivity.this.mContext, R.drawable.progerss_vip_lose_type));
                        binding.openStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_2f2f34));
                        binding.vipLevelTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_2f2f34));
                        // Expired members below level 6 get the plain faded background; level 6
                        // and above keep a faded version of the dark background.
                        if (mVipInfoBean.getUserVip().getVipLevel() < 6) {
                            binding.vipInfoContentBgLl.setBackgroundResource(R.drawable.icon_vip_lose_type_bg);
                        } else {
                            binding.vipInfoContentBgLl.setBackgroundResource(R.drawable.icon_vip_king_lose_type_bg);
                        }
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_vip_gray_txt2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.openStatusTv.setCompoundDrawablesRelative(drawable, null, null, null);
                        binding.priceContentLl.setVisibility(View.VISIBLE);
                        binding.textview1.setVisibility(View.VISIBLE);
                        binding.agreementTv.setVisibility(View.VISIBLE);
                        double px = (double) mVipInfoBean.getUserVip().getNowExperience() / mVipInfoBean.getUserVip().getNextExperience();
                        int progress = (int) (px * 100);
                        binding.progressBar.setProgress(progress);
                        binding.countTv.setText(mVipInfoBean.getUserVip().getNowExperience() + "/" + mVipInfoBean.getUserVip().getNextExperience());
                        binding.countTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this, R.color.txt_ff));
                    } else {
                        binding.openVipStatusContentLl.setVisibility(View.VISIBLE);
                        binding.buyVIPTv.setText("立即开通");
                        binding.priceContentLl.setVisibility(View.VISIBLE);
                        binding.textview1.setVisibility(View.VISIBLE);
                        binding.agreementTv.setVisibility(View.VISIBLE);
                        binding.openStatusTv.setText("还未开通");
                        binding.vipLevelTv.setText("VIP1");
                        binding.vipUpgradeRuleView.setImageResource(R.drawable.icon_vip_upgrade_rule_lose);
                        binding.vipUpgradeRuleTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this.mContext, R.color.c_55555c));
                        binding.endTimeTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this.mContext, R.color.c_55555c));
                        binding.endTimeTv.setText("首购超值特惠,开通立享8大VIP特权");
                        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(VipCenterActivity.this.mContext, R.drawable.progerss_vip_lose_type));
                        binding.openStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_2f2f34));
                        binding.vipLevelTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_2f2f34));
                        binding.vipInfoContentBgLl.setBackgroundResource(R.drawable.icon_vip_lose_type_bg);
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_vip_gray_txt2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.openStatusTv.setCompoundDrawablesRelative(drawable, null, null, null);
                        binding.progressBar.setProgress(0);
                        binding.countTv.setText("0/1");
                        binding.countTv.setTextColor(ContextCompat.getColor(VipCenterActivity.this, R.color.txt_ff));
                    }
                }
                // Tells the price adapter whether first-purchase pricing applies, before the new
                // data is bound.
                buyMoneyListAdapter.setFirstBuy(vipInfoBean.isIsFirst());
                // Preselects the first plan so the buy button has a plan even if the user taps
                // nothing; an empty list leaves the previous mVipPriceBean in place.
                if (vipInfoBean.getVipList().size() > 0) {
                    mVipPriceBean = vipInfoBean.getVipList().get(0);
                    vipInfoBean.getVipList().get(0).setChecked(true);
                }
                buyMoneyListAdapter.setNewData(vipInfoBean.getVipList());
            }
        });
        // A WeChat Pay order from the model is handed straight to the WeChat SDK wrapper; the
        // result is expected to come back as a PayEvent.
        modelView.getWxPayInfoMutableLiveData().observe(this, new Observer<WxPayInfo>() {
            @Override
            public void onChanged(WxPayInfo payInfo) {
                WxpayUtil.getInstance().sendReq(VipCenterActivity.this, payInfo.getData());
            }
        });
        modelView.getAliPayInfoMutableLiveData().observe(this, new Observer<AliPayInfo>() {
            @Override
            public void onChanged(AliPayInfo aliPayInfo) {
                // Alipay runs through AliPayUtil; on success a PayEvent is posted to the default
                // EventBus, and errors produce no UI feedback here.
                AliPayUtil.getInstance().payV2(aliPayInfo.getData(), VipCenterActivity.this, new PayCallback() {
                    @Override
                    public void Succeess() {
                        EventBus.getDefault().post(new PayEvent());
                    }

                    @Override
                    public void Error() {

                    }
                });
            }
        });
        // Loads the chat-background preview first, matching the "聊天背景" tab that starts out
        // checked.
        modelView.chatBgImageList();
        // The chat-background and chat-bubble observers share authContentRecyclerView. Each
        // delivery replaces its layout manager and adapter, so whichever list arrives last is what
        // the user sees.
        modelView.getChatBgImageListMutableLiveData().observe(this, new Observer<List<ChatBackGroundBean>>() {
            @Override
            public void onChanged(List<ChatBackGroundBean> chatBackGroundBeanList) {
                binding.authContentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                List<ChatBackGroundBean> list;
                // Only a three-item preview is shown. subList returns a view over the delivered
                // list, so shorter lists are used as they are.
                if (chatBackGroundBeanList.size() >= 3) {
                    list = chatBackGroundBeanList.subList(0, 3);
                } else {
                    list = chatBackGroundBeanList;
                }
                SetChatBackgroundSmallListAdapter smallListAdapter = new SetChatBackgroundSmallListAdapter(list);
                smallListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the full background settings screen with the tapped background;
                        // the item is read back from the adapter by position.
                        SetChatBackgroundActivity.startActivity(VipCenterActivity.this, smallListAdapter.getData().get(position), null);
                    }
                });
                binding.authContentRecyclerView.setAdapter(smallListAdapter);
            }
        });
        modelView.getChatBubbleListMutableLiveData().observe(this, new Observer<List<ChatBubbleBean>>() {
            @Override
            public void onChanged(List<ChatBubbleBean> chatBubbleBeanList) {
                binding.authContentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                List<ChatBubbleBean> list;
                if (chatBubbleBeanList.size() >= 3) {
                    // Same three-item cap as the background preview.
                    list = chatBubbleBeanList.subList(0, 3);
                } else {
                    list = chatBubbleBeanList;
                }
                SetChatMessageItemBackgroundSmallListAdapter itemBackgroundSmallListAdapter = new SetChatMessageItemBackgroundSmallListAdapter(list);
                itemBackgroundSmallListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SetChatMessageItemBackgroundActivity.startActivity(VipCenterActivity.this, itemBackgroundSmallListAdapter.getData().get(position), null);
                    }
                });
                binding.authContentRecyclerView.setAdapter(itemBackgroundSmallListAdapter);
            }
        });
        // The perk grid is static and comes from a string-array resource, laid out four per row.
        String[] vipNames = getResources().getStringArray(R.array.vip_names);
        list = Arrays.asList(vipNames);
        VipPrivilegeListAdapter vipPrivilegeListAdapter = new VipPrivilegeListAdapter(R.layout.item_vip_privilege_list_layout, list);
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.mRecyclerView.setAdapter(vipPrivilegeListAdapter);
        // Two tabs, "聊天背景" (chat background) checked first and "聊天气泡" (chat bubble). The labels
        // double as keys in the click handler, so renaming one means changing the comparison as
        // well.
        List<VipAuthTitleBean> title = new ArrayList<>();
        title.add(new VipAuthTitleBean("聊天背景", true));
        title.add(new VipAuthTitleBean("聊天气泡"));
        VipAuthTitleListAdapter vipAuthTitleListAdapter = new VipAuthTitleListAdapter(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.authTitleRecyclerView.setLayoutManager(linearLayoutManager);
        binding.authTitleRecyclerView.setAdapter(vipAuthTitleListAdapter);
        vipAuthTitleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-select tabs: it clears every tab, checks the tapped one, redraws, then
                // requests the matching list, whose observer swaps the preview grid.
                for (int i = 0; i < title.size(); i++) {
                    title.get(i).setChecked(false);
                }
                title.get(position).setChecked(true);
                vipAuthTitleListAdapter.notifyDataSetChanged();
                if (TextUtils.equals(title.get(position).getTitle(), "聊天背景")) {
                    modelView.chatBgImageList();
                } else {
                    modelView.chatBubbleList();
                }
            }
        });
    }

    private void setAgreement(TextView agreementLtv) {
        SpannableStringBuilder agreementSsb = new SpannableStringBuilder();
        // The clickable range 9 to 19 covers the title in brackets. Counting from the "·" at index
        // 0, "《" sits at index 9 and "》" at index 18, and the 19-character string ends at 19.
        // Editing the text means recomputing both numbers.
        agreementSsb.append("· 开通即代表同意《个人信息保护政策》");
        agreementSsb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the privacy policy page in the in-app web view.
                WebViewActivity.newStart(getActivity(), ConstantsUtil.PRIVICY_POLICY, "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling, then forces white text and removes the underline
                // so the link matches the surrounding text.
                super.updateDrawState(ds);
                ds.setColor(getActivity().getResources().getColor(R.color.white));
                ds.setUnderlineText(false);
            }
        }, 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementLtv.setText(agreementSsb);
        // Without LinkMovementMethod, the ClickableSpan would receive no touches.
        agreementLtv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected Activity getActivity() {
        // Supplies this activity to base-class code and to callbacks that call getActivity.
        return this;
    }

    @Override
    protected void setListener() {
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                // Closes at once for VIPs, based on the stored flag, and on the second press after
                // the tip. Otherwise the first press shows a retention dialog, and its confirm
                // button finishes the screen.
                if (isShowTips || SPUserUtils.getInt("cmi_isVip") == 1) {
                    finish();
                } else {
                    isShowTips = true;
                    CloseBuyVIPDialog closeBuyVIPDialog = new CloseBuyVIPDialog(new CloseBuyVIPDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }, getActivity());
                    closeBuyVIPDialog.show(getSupportFragmentManager());
                }
            }

            @Override
            public void rightClick() {
            }
        });
        // Each click subscription is handed to addDisPosable so it can be disposed with the
        // screen, and every handler logs an analytics event before navigating.
        addDisPosable(RxView.clicks(binding.vipBuyIntroduceTv).subscribe(v -> {
            MobclickAgentUtils.onEventClickObject(VipCenterActivity.this,
                    MobclickAgentUtils.PAGE_PERSONAL_VIP_CENTER_PAGE_ACTION,
                    MobclickAgentUtils.CLICK_VIP_CENTER_DETAIL_BUTTON);
            VipBuyIntroduceActivity.startActivity(VipCenterActivity.this, null);
        }));
        addDisPosable(RxView.clicks(binding.vipUpgradeRuleTv).subscribe(v -> {
            MobclickAgentUtils.onEventClickObject(VipCenterActivity.this,
                    MobclickAgentUtils.PAGE_PERSONAL_VIP_CENTER_PAGE_ACTION,
                    MobclickAgentUtils.CLICK_VIP_CENTER_GROW_RULE_BUTTON);
            // Passes the current VIP info, which may still be null if the user taps before data
            // has loaded.
            VipGrowUpRuleActivity.startActivity(VipCenterActivity.this, mVipInfoBean, null);
        }));
        addDisPosable(RxView.clicks(binding.vipUpgradeRuleView).subscribe(v -> {
            MobclickAgentUtils.onEventClickObject(VipCenterActivity.this,
                    MobclickAgentUtils.PAGE_PERSONAL_VIP_CENTER_PAGE_ACTION,
                    MobclickAgentUtils.CLICK_VIP_CENTER_GROW_RULE_BUTTON);
            VipGrowUpRuleActivity.startActivity(VipCenterActivity.this, mVipInfoBean, null);
        }));
        addDisPosable(RxView.clicks(binding.buyVIPTv).subscribe(v -> {
            // The default of -1 treats a missing flag as non-VIP. VIPs get the renewal price list,
            // while others get the purchase tip with the selected plan and the first-buy flag.
            if (SPUserUtils.getInt("cmi_isVip", -1) == 1) {
                DialogOpenVipPriceList.with(this).showDialog(getSupportFragmentManager(), this);
            } else {
                DialogBuyVIPTip.with(VipCenterActivity.this).setVipPriceBean(mVipPriceBean).setFirstBuy(mVipInfoBean != null && mVipInfoBean.isIsFirst()).showDialog(getSupportFragmentManager(), this);
            }
            // The analytics event re-reads the flag, so it records "renew" or "activate" to match
            // the dialog just chosen.
            MobclickAgentUtils.onEventClickObject(VipCenterActivity.this,
                    MobclickAgentUtils.PAGE_PERSONAL_VIP_CENTER_PAGE_ACTION,
                    SPUserUtils.getInt("cmi_isVip", -1) == 1 ? MobclickAgentUtils.CLICK_VIP_CENTER_RENEW_NOW_BUTTON : MobclickAgentUtils.CLICK_VIP_CENTER_ACTIVATE_NOW_BUTTON);
        }));
        // throttleFirst lets only the first click in each two-second window through, so a quick
        // double tap opens the dress-up center once.
        addDisPosable(RxView.clicks(binding.vipMoreIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            MobclickAgentUtils.onEventClickObject(VipCenterActivity.this,
                    MobclickAgentUtils.PAGE_PERSONAL_VIP_CENTER_PAGE_ACTION,
                    MobclickAgentUtils.CLICK_VIP_CENTER_MORE_BUTTON);
            VipUserDressUpCenterActivity.startActivity(this, 0, null);
        }));
    }

    @Subscribe
    public void reEvent(PayEvent payEvent) {
        if (payEvent.code == 0) {
            ToastUtils.showToastShort("支付成功");
            modelView.getVipInfo();
        } else if (payEvent.code == -1) {
            ToastUtils.showToastShort("支付失败");
        } else {
            ToastUtils.showToastShort("支付取消");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same page event is logged on start and on stop, with a null action in both cases.
        MobclickAgentUtils.onEventClickObject(VipCenterActivity.this, MobclickAgentUtils.PAGE_PERSONAL_VIP_CENTER_PAGE_ACTION, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        MobclickAgentUtils.onEventClickObject(VipCenterActivity.this, MobclickAgentUtils.PAGE_PERSONAL_VIP_CENTER_PAGE_ACTION, null);
    }
}
