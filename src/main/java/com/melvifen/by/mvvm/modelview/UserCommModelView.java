/*
 * Turns user actions into requests on one UserCommModel and publishes each reply through LiveData
 * for the UI to observe. The actions cover gift dress-up, lottery, chat backgrounds and bubbles,
 * email and WeChat binding, VIP purchase, friend recommendations, bank cards and withdrawal
 * channels. Each request method builds a parameter map or JSON body and hands it to the model with
 * an anonymous MySubscriber or MineSubscriber. In next, the reply or its data goes into one
 * holder, while every error callback posts nothing. Holders are shared: six methods write
 * baseMutableLiveData and two write checkBannedMutableLiveData, so an observer of a shared holder
 * cannot tell which call produced a value.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatBackGroundBean;
import com.p.component_data.bean.ChatBackGroundOrBubbleBean;
import com.p.component_data.bean.ChatBubbleBean;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.VipInfoBean;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvp.bean.ShelfChannelBean;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.BankInfoBean;
import com.melvifen.by.mvvm.bean.FirstChargeBean;
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean;
import com.melvifen.by.mvvm.bean.LotteryBean;
import com.melvifen.by.mvvm.bean.PersonalIncomeTaxInfoBean;
import com.melvifen.by.mvvm.bean.WithdrawalBindingBean;
import com.melvifen.by.mvvm.model.UserCommModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCommModelView extends BaseViewModel {
    /**
     * Single model instance used by every request method below; it is created with the view model
     * rather than passed in.
     */
    private UserCommModel userCommModel = new UserCommModel();
    /**
     * Receives the reply from both the update branch and the restore-default branch of
     * updateHomepageBackground, so observers get the same signal either way.
     */
    private MutableLiveData<BaseData> updateHomepageBackgroundMutableLiveData = new MutableLiveData<>();

    /**
     * Shared result for six unrelated write calls (chat background, chat bubble, email code, email
     * binding, WeChat unbinding, stealth footprint); a value here only says one of them answered,
     * and the next reply overwrites it.
     */
    private MutableLiveData<BaseData> baseMutableLiveData = new MutableLiveData<>();
    /**
     * Written by both checkBanned and checkChatBanned, and only for replies whose code is 0.
     */
    private MutableLiveData<BaseData> checkBannedMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ChatBackGroundBean>> chatBgImageListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ChatBubbleBean>> chatBubbleListMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<ChatBackGroundOrBubbleBean> chatBackGroundOrBubbleBeanMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<VipInfoBean> vipInfoBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<WxPayInfo> wxPayInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AliPayInfo> aliPayInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<FriendsListInfo.DataBean.FriendsListBean>> getFriendsListBeanMutableLiveData = new MutableLiveData<>();

    /**
     * The holders from here down are public, so callers can observe them directly and could also
     * set them; the private ones above are reached through getters.
     */
    public MutableLiveData<List<LotteryBean>> lotteryBeanMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<FirstChargeGiftBean>> firstChargeGiftBeanMutableLiveData = new MutableLiveData<>();
    /**
     * dressUpSuccess and giveUpSuccess carry an empty string as a pure event: only the arrival of
     * a value matters, not its content.
     */
    public MutableLiveData<String> dressUpSuccess = new MutableLiveData<>();
    public MutableLiveData<List<FirstChargeGiftBean>> lotteryListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> haveFirstLotteryData = new MutableLiveData<>();
    public MutableLiveData<String> giveUpSuccess = new MutableLiveData<>();
    public MutableLiveData<FirstChargeBean> mFirstChargeBeanPopMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> checkAwardWindow = new MutableLiveData<>();

    /**
     * Holds at most one element: the requested switch type when the server reports it as on,
     * otherwise an empty list.
     */
    public MutableLiveData<List<Integer>> getFunctionSwitchStatusMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseData> bankCardMutableLiveData = new MutableLiveData<>();
    /**
     * Private, unlike its neighbours; read it through getBuyVipMutableLiveData.
     */
    private MutableLiveData<BaseData> buyVipMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<BankInfoBean>> bankListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<WithdrawalBindingBean>> userWithdrawalBilndingMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ShelfChannelBean>> shelfChannelLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseData> operationAgreementLiveData = new MutableLiveData<>();
    public MutableLiveData<PersonalIncomeTaxInfoBean> personalIncomeTaxInfoBeanMutableLiveData = new MutableLiveData<>();

    /**
     * The Application goes to BaseViewModel; no request starts here, each runs only when its
     * method is called.
     */
    public UserCommModelView(Application application) {
        super(application);
    }

    /**
     * Builds a body shaped like {"dressUpList":[{"propId":..,"propType":..},...]} in list order
     * and sends it as a raw body, not as a parameter map. With two gifts the entries get indexes 0
     * and 1, the same as appending. An empty list sends an empty array, and a null list throws
     * before any request.
     */
    public void dressUpGift(List<FirstChargeGiftBean> list) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("propId", list.get(i).getPropId());
                jsonObject.put("propType", list.get(i).getPropType());
                jsonArray.put(i, jsonObject);
            } catch (JSONException e) {
                // A failure while filling an entry aborts the whole call as an unchecked
                // exception, so a partial list is never sent.
                throw new RuntimeException(e);
            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put("dressUpList", jsonArray);
            // The JSON is turned into text at this point, so dressUpList must already be in the
            // object.
            userCommModel.dressUpGift(BuildParams.getInstance().getBodyByStr(object.toString()), new MySubscriber() {
                @Override
                public void next(BaseData baseData) {
                    // Posts on every successful reply without looking at its code.
                    dressUpSuccess.setValue("");
                }

                @Override
                public void error(BaseData baseData) {

                }

            });
        } catch (JSONException e) {
            // Reached only if adding dressUpList fails; it is rethrown unchecked, the same as a
            // failure on a single entry.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends an empty parameter map and publishes the gift list as received, with no code check; a
     * null data field is posted as null.
     */
    public void getFirstRechargeGiftList() {
        Map<String, Object> params = new HashMap<>();
        userCommModel.getFirstChargeList(params, new MineSubscriber<List<FirstChargeGiftBean>>() {
            @Override
            public void next(BaseObject<List<FirstChargeGiftBean>> baseObject) {
                firstChargeGiftBeanMutableLiveData.setValue(baseObject.getData());
            }

            @Override
            public void error(BaseObject<List<FirstChargeGiftBean>> baseObject) {

            }
        });
    }

    /**
     * 获取抽奖礼物列表
     */
    public void getLotteryGiftList() {
        Map<String, Object> params = new HashMap<>();
        // Uses the same FirstChargeGiftBean type as the first-recharge list but a separate holder,
        // so the two lists never overwrite each other.
        userCommModel.getLotteryList(params, new MineSubscriber<List<FirstChargeGiftBean>>() {
            @Override
            public void next(BaseObject<List<FirstChargeGiftBean>> baseObject) {
                lotteryListMutableLiveData.setValue(baseObject.getData());
            }

            @Override
            public void error(BaseObject<List<FirstChargeGiftBean>> baseObject) {

            }
        });
    }

    /**
     * 获取抽奖档位
     */

    public void getLotteryIndex() {
        Map<String, Object> params = new HashMap<>();
        userCommModel.getLotteryIndex(params, new MineSubscriber<List<LotteryBean>>() {
            @Override
            public void next(BaseObject<List<LotteryBean>> baseObject) {
                // Unlike the gift lists, the tiers are published only when code is 0; any other
                // code leaves the previous value in place.
                if (baseObject.getCode() == 0) {
                    lotteryBeanMutableLiveData.setValue(baseObject.getData());
                }
            }

            @Override
            public void error(BaseObject<List<LotteryBean>> baseObject) {

            }
        });
    }

    /**
     * Request with no parameters; success is signalled on giveUpSuccess with an empty string,
     * regardless of the reply code.
     */
    public void giveUpLottery() {
        Map<String, Object> params = new HashMap<>();
        userCommModel.giveUpLottery(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                giveUpSuccess.setValue("");
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public void haveFirstLottery() {
        Map<String, Object> params = new HashMap<>();
        userCommModel.haveFirstLottery(params, new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> baseObject) {
                // The string data is passed on unparsed, so observers must interpret it
                // themselves.
                haveFirstLotteryData.setValue(baseObject.getData());
            }

            @Override
            public void error(BaseObject<String> baseObject) {

            }
        });
    }

    public void getCheckAwardWindow() {
        Map<String, Object> params = new HashMap<>();
        userCommModel.getCheckAwardWindow(params, new MineSubscriber<Integer>() {
            @Override
            public void next(BaseObject<Integer> baseObject) {
                // The Integer is posted as received, null included.
                checkAwardWindow.setValue(baseObject.getData());
            }

            @Override
            public void error(BaseObject<Integer> baseObject) {

            }
        });
    }

    public void chatBgImageList() {
        // The map stays empty, so this request carries no parameters.
        Map<String, Object> addFriendParams = new HashMap<>();

        userCommModel.chatBgImageList(addFriendParams, new MineSubscriber<List<ChatBackGroundBean>>() {
            @Override
            public void next(BaseObject<List<ChatBackGroundBean>> baseObject) {
                // Only a zero code publishes; otherwise observers keep the last list.
                if (baseObject.getCode() == 0) {
                    chatBgImageListMutableLiveData.setValue(baseObject.getData());
                }

            }

            @Override
            public void error(BaseObject<List<ChatBackGroundBean>> baseObject) {

            }
        });
    }

    /**
     * The getters expose the private holders for observation; the objects they return are mutable
     * LiveData, so callers could also post into them.
     */
    public MutableLiveData<List<ChatBackGroundBean>> getChatBgImageListMutableLiveData() {
        return chatBgImageListMutableLiveData;
    }

    public void checkBanned() {
        Map<String, Object> addFriendParams = new HashMap<>();

        // checkBanned and checkChatBanned call different model methods but publish into the same
        // holder, so an observer cannot tell which check answered. Each posts only replies with
        // code 0.
        userCommModel.checkBanned(addFriendParams, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                if (baseData.getCode() == 0)
                    checkBannedMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public void checkChatBanned() {
        Map<String, Object> addFriendParams = new HashMap<>();

        userCommModel.checkChatBanned(addFriendParams, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    checkBannedMutableLiveData.setValue(baseData);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getCheckBannedMutableLiveData() {
        return checkBannedMutableLiveData;
    }

    /**
     * Sends bgId as a string and cancel as the given int on every call; for example, id 12 with
     * cancel 0 gives {bgId:"12", cancel:0}. The reply reaches the shared holder only when its code
     * is 0.
     */
    public void setChatBgImageList(int id, int cancel) {
        Map<String, Object> addFriendParams = new HashMap<>();
        addFriendParams.put("bgId", String.valueOf(id));
        addFriendParams.put("cancel", cancel);

        userCommModel.setChatBgImageList(addFriendParams, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                if (baseData.getCode() == 0)
                    baseMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getBaseMutableLiveData() {
        return baseMutableLiveData;
    }

    public void chatBubbleList() {
        Map<String, Object> addFriendParams = new HashMap<>();
        // Mirrors chatBgImageList: an empty request, with the list published only for code 0.
        userCommModel.chatBubbleList(addFriendParams, new MineSubscriber<List<ChatBubbleBean>>() {
            @Override
            public void next(BaseObject<List<ChatBubbleBean>> baseObject) {
                if (baseObject.getCode() == 0)
                    chatBubbleListMutableLiveData.setValue(baseObject.getData());
            }

            @Override
            public void error(BaseObject<List<ChatBubbleBean>> baseObject) {

            }
        });
    }

    public MutableLiveData<List<ChatBubbleBean>> getChatBubbleListMutableLiveData() {
        return chatBubbleListMutableLiveData;
    }

    public void setChatBubbleList(String id, boolean revoke) {
        Map<String, Object> addFriendParams = new HashMap<>();
        addFriendParams.put("chatBubbleId", id);
        // cancel is sent only when revoke is true, and then always as 1. When revoke is false the
        // key is absent rather than 0, unlike setChatBgImageList, which always sends it.
        if (revoke)
            addFriendParams.put("cancel", 1);
        userCommModel.setChatBubbleList(addFriendParams, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Posted without a code check, so observers of the shared holder must read getCode
                // themselves.
                baseMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * 请求对方设置的聊天背景和聊天气泡信息
     */
    public void getChatBubbleOrBg(String otherId) {
        Map<String, Object> addFriendParams = new HashMap<>();
        addFriendParams.put("otherUserId", otherId);
        // Published only for code 0; any other code keeps the previous value.
        userCommModel.getChatBubbleOrBg(addFriendParams, new MineSubscriber<ChatBackGroundOrBubbleBean>() {
            @Override
            public void next(BaseObject<ChatBackGroundOrBubbleBean> baseObject) {
                if (baseObject.getCode() == 0)
                    chatBackGroundOrBubbleBeanMutableLiveData.setValue(baseObject.getData());
            }

            @Override
            public void error(BaseObject<ChatBackGroundOrBubbleBean> baseObject) {

            }
        });
    }

    public MutableLiveData<ChatBackGroundOrBubbleBean> getChatBackGroundOrBubbleBeanMutableLiveData() {
        return chatBackGroundOrBubbleBeanMutableLiveData;
    }

    //发送邮箱验证码
    public void sendEmailCode(String email) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        // The reply goes to the shared baseMutableLiveData, like bindEmail, unbindWechat and
        // operateStealthFootprint, all without a code check.
        userCommModel.sendEmailCode(params,
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {

                        baseMutableLiveData.setValue(baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    /**
     * Takes the address and the code together in one map; nothing from sendEmailCode is kept in
     * this class, so the caller must supply both again.
     */
    public void bindEmail(String email, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("code", code);
        userCommModel.bindEmail(params,
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        baseMutableLiveData.setValue(baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    public void unbindWechat() {
        Map<String, Object> params = new HashMap<>();
        userCommModel.unbindWechat(params,
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        baseMutableLiveData.setValue(baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    public void operateStealthFootprint(int type, String otherId) {
        Map<String, Object> params = new HashMap<>();
        // type and stealthUserId are sent as given, with no range or empty check here.
        params.put("type", type);
        params.put("stealthUserId", otherId);
        userCommModel.operateStealthFootprint(params,
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        baseMutableLiveData.setValue(baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    public void getVipInfo() {
        Map<String, Object> params = new HashMap<>();
        // platform is a fixed string sent with every VIP info request.
        params.put("platform", "2");
        userCommModel.getVipInfo(params,
                new MineSubscriber<VipInfoBean>() {
                    @Override
                    public void next(BaseObject<VipInfoBean> baseObject) {
                        //更新一下vip状态
                        if (baseObject.getData().isVip()){
                            // cmi_isVip becomes 1 and cmi_vip_level takes the server's level.
                            // Nothing is written when isVip is false, so a stored 1 stays until
                            // something else changes it. A null data field or a null user VIP
                            // object throws here, before the holder is set.
                            SPUserUtils.putInt("cmi_isVip",1);
                            SPUserUtils.putInt("cmi_vip_level",baseObject.getData().getUserVip().getVipLevel());
                        }
                        // Posted whether or not the user is VIP.
                        vipInfoBeanMutableLiveData.setValue(baseObject.getData());

                    }

                    @Override
                    public void error(BaseObject<VipInfoBean> baseObject) {
                    }
                });
    }

    public MutableLiveData<VipInfoBean> getVipInfoBeanMutableLiveData() {
        return vipInfoBeanMutableLiveData;
    }


    /**
     * product_id goes out as financePlatform and financeType as subscriptionId. The three purchase
     * methods build this same map and differ only in the model call and the holder they fill.
     */
    public void buyWeChatPayVip(int product_id, String financeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("financePlatform", product_id);
        params.put("subscriptionId", financeType);
        userCommModel.buyWeChatPayVip(params,
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        // The reply is cast to WxPayInfo, so the model must deliver that subtype
                        // here; any other BaseData makes the cast throw ClassCastException.
                        wxPayInfoMutableLiveData.setValue((WxPayInfo) baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {
                    }
                });
    }

    public MutableLiveData<WxPayInfo> getWxPayInfoMutableLiveData() {
        return wxPayInfoMutableLiveData;
    }

    /**
     * Same parameters as the WeChat and Alipay variants, but the reply is stored uncast as plain
     * BaseData.
     */
    public void buyVipPay(int product_id, String financeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("financePlatform", product_id);
        params.put("subscriptionId", financeType);
        userCommModel.buyVipPay(params,
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        buyVipMutableLiveData.setValue(baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {
                    }
                });
    }

    public MutableLiveData<BaseData> getBuyVipMutableLiveData() {
        return buyVipMutableLiveData;
    }

    public void buyAliPayVip(int product_id, String financeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("financePlatform", product_id);
        params.put("subscriptionId", financeType);
        userCommModel.buyAliPayVip(params,
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        // Same cast rule as the WeChat path, here with AliPayInfo.
                        aliPayInfoMutableLiveData.setValue((AliPayInfo) baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    public MutableLiveData<AliPayInfo> getAliPayInfoMutableLiveData() {
        return aliPayInfoMutableLiveData;
    }

    public void getRecommendFriendsList(int loadType) {
        Map<String, Object> params = new HashMap<>();
        // loadType goes out as type. The list is published only for code 0 and replaces the
        // previous value rather than adding to it.
        params.put("type", loadType);

        userCommModel.getRecommendFriendsList(params,
                new MineSubscriber<List<FriendsListInfo.DataBean.FriendsListBean>>() {
                    @Override
                    public void next(BaseObject<List<FriendsListInfo.DataBean.FriendsListBean>> baseObject) {
                        if (baseObject.getCode() == 0)
                            getFriendsListBeanMutableLiveData.setValue(baseObject.getData());
                    }

                    @Override
                    public void error(BaseObject<List<FriendsListInfo.DataBean.FriendsListBean>> baseObject) {

                    }
                });

    }

    public MutableLiveData<List<FriendsListInfo.DataBean.FriendsListBean>> getGetFriendsListBeanMutableLiveData() {
        return getFriendsListBeanMutableLiveData;
    }

    public void updateHomepageBackground(String url) {
        Map<String, Object> addFriendParams = new HashMap<>();
        // One subscriber serves both branches below, so both results land in the same holder.
        MySubscriber mySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                updateHomepageBackgroundMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        };
        // TextUtils.isEmpty is true for null and for "", and either one switches to the
        // restore-default request with an empty map; any other string is sent as
        // homepageBackground.
        if (!TextUtils.isEmpty(url)) {
            addFriendParams.put("homepageBackground", url);
            userCommModel.updateHomepageBackground(addFriendParams, mySubscriber);
        } else {
            userCommModel.recoveryDefaultBackground(addFriendParams, mySubscriber);
        }
    }

    public MutableLiveData<BaseData> getUpdateHomepageBackgroundMutableLiveData() {
        return updateHomepageBackgroundMutableLiveData;
    }

    public void getFunctionSwitchStatus(final int functionType) {
        Map<String, Object> addFriendParams = new HashMap<>();
        addFriendParams.put("switchType", functionType);

        userCommModel.getFunctionSwitchStatus(addFriendParams,
                new MineSubscriber<Boolean>() {
                    @Override
                    public void next(BaseObject<Boolean> baseObject) {
                        List<Integer> data = new ArrayList<>();
                        // The Boolean data is unboxed, so a null data field throws here. For
                        // example, functionType 3 with data true posts [3], and with false posts
                        // [], so observers test membership instead of reading a flag.
                        if (baseObject.getData()) {
                            data.add(functionType);
                        }
                        getFunctionSwitchStatusMutableLiveData.setValue(data);
                    }

                    @Override
                    public void error(BaseObject<Boolean> baseObject) {

                    }
                });

    }

    public MutableLiveData<List<Integer>> getGetFunctionSwitchStatusMutableLiveData() {
        return getFunctionSwitchStatusMutableLiveData;
    }

    public void bindBankCard(String bankCard, String bankName, int bankId, String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("bankCard", bankCard);
        params.put("bankName", bankName);
        // bankId is sent under number and pwd under mobile; all four values are passed on without
        // local checks.
        params.put("number", bankId);
        params.put("mobile", pwd);
        userCommModel.bindBankCard(params,
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        // Posted without a code check; observers read the outcome from the
                        // BaseData itself.
                        bankCardMutableLiveData.setValue(baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    public MutableLiveData<BaseData> getBankCardMutableLiveData() {
        return bankCardMutableLiveData;
    }

    public void getBankList(String keyword) {
        Map<String, Object> addFriendParams = new HashMap<>();
        //关键字为空时不传bankName
        if (!TextUtils.isEmpty(keyword))
            addFriendParams.put("bankName", keyword);
        userCommModel.getBankList(addFriendParams,
                new MineSubscriber<List<BankInfoBean>>() {
                    @Override
                    public void next(BaseObject<List<BankInfoBean>> baseObject) {
                        // Posted as received, null included; each search replaces the previous
                        // result.
                        bankListMutableLiveData.setValue(baseObject.getData());

                    }

                    @Override
                    public void error(BaseObject<List<BankInfoBean>> baseObject) {

                    }
                });

    }

    public MutableLiveData<List<BankInfoBean>> getBankListMutableLiveData() {
        return bankListMutableLiveData;
    }

    public void getUserWithdrawalBindingInfo() {
        // The model call takes no parameter map, only the subscriber.
        userCommModel.getUserWithdrawalBindingInfo(
                new MineSubscriber<List<WithdrawalBindingBean>>() {
                    @Override
                    public void next(BaseObject<List<WithdrawalBindingBean>> baseObject) {
                        // Posted without a code check, null data included.
                        userWithdrawalBilndingMutableLiveData.setValue(baseObject.getData());

                    }

                    @Override
                    public void error(BaseObject<List<WithdrawalBindingBean>> baseObject) {

                    }
                });

    }

    public MutableLiveData<List<WithdrawalBindingBean>> getUserWithdrawalBilndingMutableLiveData() {
        return userWithdrawalBilndingMutableLiveData;
    }

    //    获取上架的提现方式
    public void getOnShelfChannel() {
        // Like the withdrawal binding call, this sends no parameters; the channel list is posted
        // as received.
        userCommModel.getOnShelfChannel(
                new MineSubscriber<List<ShelfChannelBean>>() {
                    @Override
                    public void next(BaseObject<List<ShelfChannelBean>> baseObject) {
                        shelfChannelLiveData.setValue(baseObject.getData());
                    }

                    @Override
                    public void error(BaseObject<List<ShelfChannelBean>> baseObject) {

                    }
                });

    }

    public MutableLiveData<List<ShelfChannelBean>> getShelfChannelLiveData() {
        return shelfChannelLiveData;
    }

    public void operationAgreement() {
        // Also takes only a subscriber; the reply is posted without checking its code.
        userCommModel.operationAgreement(
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        operationAgreementLiveData.setValue(baseData);

                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });

    }

    public MutableLiveData<BaseData> getOperationAgreementLiveData() {
        return operationAgreementLiveData;
    }

    //    计算税费
    public void queryCashOrderTax(Map<String, Object> addFriendParams) {
        // The caller's map is handed to the model as given, so the caller decides every key; the
        // tax result is posted as received.
        userCommModel.queryCashOrderTax(addFriendParams,
                new MineSubscriber<PersonalIncomeTaxInfoBean>() {
                    @Override
                    public void next(BaseObject<PersonalIncomeTaxInfoBean> baseObject) {
                        personalIncomeTaxInfoBeanMutableLiveData.setValue(baseObject.getData());

                    }

                    @Override
                    public void error(BaseObject<PersonalIncomeTaxInfoBean> baseObject) {

                    }
                });

    }

    public MutableLiveData<PersonalIncomeTaxInfoBean> getPersonalIncomeTaxInfoBeanMutableLiveData() {
        return personalIncomeTaxInfoBeanMutableLiveData;
    }
}
