/*
 * Loads the current settings of one game skill, lets the user change them, and sends them back.
 * The game id and hid come from the intent; the first request's result fills the attribute groups,
 * rank, price, unit, schedule and images through reModifyGameInfo. Each dialog writes its choice
 * into activity fields: price, unit, time, weekSeries, mDan and the selections in mSelectMap.
 * Confirming runs startUpdate. With no new screenshot it sends the update straight away; otherwise
 * it uploads the image first and uploadSuccess sends the update with the returned path.
 * updateSuccess then closes the screen.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.utils.WeekFormatUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ModifyGameInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.ModifyAttributeListAdapter;
import com.melvifen.by.mvp.adapter.ModifySkillListAdapter;
import com.melvifen.by.mvp.contract.GetModifyGameInfoContract;
import com.melvifen.by.mvp.contract.UpdateSkillContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.presenter.ModifySkillPresenter;
import com.melvifen.by.mvp.view.design.OrderTimeDialog;
import com.melvifen.by.mvp.view.design.PriceDialog;
import com.melvifen.by.mvp.view.design.WeekSelectDialog;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.WeekUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements all three presenter view contracts, so one ModifySkillPresenter reports load, update
 * and upload results back to this activity.
 */
public class ModifySkillActivity extends BaseActivity implements GetModifyGameInfoContract.GameModifyGameInfoView,
        UpdateSkillContract.UpdateSkillView, UploadFileContract.UploadFileView {

    private final int REQUEST_PIC_CODE = 23;
    private RecyclerView mRvSkillList;
    private ModifySkillListAdapter mModifySkillListAdapter;
    //按属性别名分组的全部属性
    private Map<String, List<ModifyGameInfo.DataBean.AttributeBean>> mMap;
    //按属性别名记录已选择的属性
    private Map<String, List<ModifyGameInfo.DataBean.AttributeBean>> mSelectMap;
    /**
     * Holds the whole "dan" group, including its first title entry, because addAll runs before the
     * title is removed from the shared list; showDanSelect reads the alias from index 0.
     */
    private List<ModifyGameInfo.DataBean.AttributeBean> mDanList;

    private ModifySkillPresenter mModifySkillPresenter;

    private ImageView mImgDan;
    private LinearLayout mLlDan, mLlPrice, mLlTime;
    private TextView mTvDan, mTvConfirm, mTvSelectPrice, mTvSelecTime;
    /**
     * Local path of a newly picked screenshot; while empty, confirming skips the upload step.
     */
    private String mMImgPath;

    /**
     * Request codes that http() switches on to choose which presenter call to make.
     */
    private final int GET_MODIFY_SKILL_INFO = 1;
    private final int UPDATE_SKILL = 2;
    private final int UPLOAD_FILE = 3;

    private ImageView mIvImgCover;


    /**
     * Both are -1 when the intent lacks the extra, and both are added to every request.
     */
    private int mHid, mGameId;
    /**
     * mDan is the id of the chosen rank as a string, and mUploadPath is the server path returned
     * by the upload; the schedule is sent as weekSeries and time joined by "|".
     */
    private String mOrdertime, mPrice, mUnit, mDan, mUploadPath, time;
    private LinearLayout layoutModifyWeek;

    private TextView modifyTvSelect_week;
    /**
     * Raw week part of the schedule, sent as is; only the label shown on screen is converted for
     * display.
     */
    private String weekSeries;
    //上传截图用
    private List<MultipartBody.Part> mPartList;
    //技能属性
    private List<String> mSelectAtrributeList;

    @Override
    protected void initView() {
        mRvSkillList = findViewById(R.id.modify_skills_rv);
        mImgDan = findViewById(R.id.modify_skill_img);
        mLlDan = findViewById(R.id.modify_ll_dan);
        mTvDan = findViewById(R.id.modify_tv_dan);
        mTvConfirm = findViewById(R.id.modify_tv_confirm);
        mLlPrice = findViewById(R.id.modify_ll_price);
        mTvSelectPrice = findViewById(R.id.modify_tv_select_price);
        mLlTime = findViewById(R.id.modify_ll_time);
        mTvSelecTime = findViewById(R.id.modify_tv_select_time);
        mIvImgCover = findViewById(R.id.iv_game_cover);
        layoutModifyWeek = findViewById(R.id.layout_modify_week);
        modifyTvSelect_week = findViewById(R.id.modify_tv_select_week);

    }

    /**
     * The extras must be read before http runs, because every request map copies mGameId and mHid.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        mHid = intent.getIntExtra("hid", -1);
        mGameId = intent.getIntExtra("gameId", -1);
        bindTitleMiddle("修改技能");
        initFinishByImgLeft();
        //请求数据
        http(GET_MODIFY_SKILL_INFO);
    }

    /**
     * Each click stream keeps only the first tap in any 2-second window, so a double tap opens one
     * dialog or sends one update; the base class disposes the subscriptions.
     */
    @Override
    protected void setListener() {
        addDisPosable(RxView.clicks(mTvConfirm)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> startUpdate()));

        addDisPosable(RxView.clicks(mLlDan)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> showDanSelect()));

        addDisPosable(RxView.clicks(mImgDan)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> selectImage()));

        addDisPosable(RxView.clicks(mLlPrice)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> showPriceAndUnitDialog()));

        addDisPosable(RxView.clicks(mLlTime)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> selectTime()));

        addDisPosable(RxView.clicks(layoutModifyWeek)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> showWeekDialog()));
    }


    /**
     * Asks for image and camera permission, then opens a single-image crop picker; the picked file
     * is only previewed and stored here, and is uploaded later on confirm.
     */
    public void selectImage() {
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PictureSelectorExKt.openGallerySingleImageCrop(ModifySkillActivity.this, result -> {
                            // The picker result is a list; with single selection only its first
                            // entry is read, and its path is then adapted for scoped storage.
                            mMImgPath = result.get(0).getAvailablePath();
                            mMImgPath = ScopeStorageUtilsKt.getAdaptedPath(mMImgPath);
                            PicUtils.showPic(mContext, mImgDan, mMImgPath, 0);
                            return Unit.INSTANCE;
                        });

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user has denied permanently, asking again cannot show a prompt,
                        // so the user is sent to the system permission page instead.
                        if (never) {
                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ModifySkillActivity.this, permissions);
                        } else {
                            ToastUtil.toastShortMessage("只有该权限同意了,才可以进行选择本地照片或者拍照");
                        }
                    }
                });

    }

    @Override
    protected void initWindow(boolean isReset) {
        // Below API 23 this override skips the base window setup as well as the white status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.initWindow(isReset);

            //状态栏改成白色
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * The update needs a server path for a new screenshot, so when an image was picked the upload
     * goes first and uploadSuccess sends the update afterwards.
     */
    private void startUpdate() {
        if (TextUtils.isEmpty(mMImgPath)) {
            http(UPDATE_SKILL);
            return;
        }

        if (!TextUtils.isEmpty(mMImgPath)) {
            http(UPLOAD_FILE);
        }
    }


    /**
     * Checks the fields one at a time in a fixed order: schedule, price, unit, screenshot, then
     * attributes. It stops at the first missing one with a toast and returns null, and http treats
     * null as a reason to abort.
     */
    private Map<String, Object> getHttpMap() {
        Map<String, Object> httpMap = new HashMap<>();
        //排期
        mOrdertime = weekSeries + "|" + time;
        if (mOrdertime != null) {
            mOrdertime = mOrdertime.replace(" ", "");
        }
        if (TextUtils.isEmpty(mOrdertime)) {
            ToastUtils.showToastShort("请选择接单时间");
            return null;
        } else {
            httpMap.put("orderTime", mOrdertime);
        }

        //价格
        if (TextUtils.isEmpty(mPrice)) {
            ToastUtils.showToastShort("请选择接单价格");
            return null;
        } else {
            httpMap.put("price", mPrice);
        }

        //单位
        if (TextUtils.isEmpty(mUnit)) {
            ToastUtils.showToastShort("请选择接单价格单位");
            return null;
        } else {
            httpMap.put("unit", mUnit);
        }

        //游戏截图
        if (TextUtils.isEmpty(mUploadPath) && !TextUtils.isEmpty(mDan)) {
            ToastUtils.showToastShort("修改技能需要重新上传段位截图证明");
            return null;
        } else {
            httpMap.put("gameScreenshots", mUploadPath);
        }


        //属性 遍历 mSelectMap
        if (mSelectAtrributeList == null) {
            mSelectAtrributeList = new ArrayList<>();
        } else {
            mSelectAtrributeList.clear();
        }

        // Flattens every group's confirmed beans into id strings; their order follows HashMap
        // iteration, not the order of the rows on screen.
        for (Map.Entry<String, List<ModifyGameInfo.DataBean.AttributeBean>> entry : mSelectMap.entrySet()) {
            List<ModifyGameInfo.DataBean.AttributeBean> selectedList = entry.getValue();
            for (ModifyGameInfo.DataBean.AttributeBean attrBean : selectedList) {
                mSelectAtrributeList.add(String.valueOf(attrBean.getId()));
            }
        }

        for (int i = 0; i < mSelectAtrributeList.size(); i++) {
            String attrId = mSelectAtrributeList.get(i);
            if (i == mSelectAtrributeList.size() - 1) {
                break;
            }
        }
        // Sent as a list of id strings; an empty list is sent when nothing is selected.
        httpMap.put("attrList", mSelectAtrributeList);

        return httpMap;
    }

    private void http(int code) {
        // The presenter is built lazily on the first request and attached to this activity for all
        // three callbacks.
        if (mModifySkillPresenter == null) {
            mModifySkillPresenter = new ModifySkillPresenter();
            mModifySkillPresenter.setGameModifyGameInfoView(this);
            mModifySkillPresenter.setUpdateSkillView(this);
            mModifySkillPresenter.setUploadFileView(this);
        }

        Map<String, Object> httpMap = new HashMap<>();
        httpMap.put("gameId", mGameId);
        httpMap.put("hid", mHid);

        switch (code) {
            case GET_MODIFY_SKILL_INFO:
                mModifySkillPresenter.getModifyGameInfo(httpMap);
                break;

            case UPDATE_SKILL:
                // The update uses the validated map in place of the base one, so gameId and hid
                // have to be put into it again below.
                httpMap = getHttpMap();
                if (httpMap == null) {
                    return;
                }
                httpMap.put("gameId", mGameId);
                httpMap.put("hid", mHid);
                // mDan stays null when the game has no rank group or no rank was ever chosen.
                httpMap.put("dan", mDan);
                Log.e("hello", httpMap.toString());
                // The map is serialized to a JSON request body by BuildParams.
                mModifySkillPresenter.updateSkill(BuildParams.getInstance().getBodyByJson(httpMap));
                break;
            case UPLOAD_FILE:
                // The part list is reused and cleared, so each upload carries only the current
                // image.
                if (mPartList == null) {
                    mPartList = new ArrayList<>();
                }
                mPartList.clear();
                File file = new File(mMImgPath);
                // The single part uses form field "fileNames"; the file name goes through
                // hanzi2base64 and the body is declared as image/jpg.
                mPartList.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("image/jpg"), file)));
                // The loading indicator shown here is closed in uploadSuccess.
                showLoading();
                mModifySkillPresenter.uploadFile(mPartList);
                break;
        }
    }

    /**
     * The adapter is built only on the first call, and later calls ignore the titles passed in. It
     * receives mMap so each title row can look up its options by alias.
     */
    private void bindTitles(List<ModifyGameInfo.DataBean.AttributeBean> titles) {
        if (mModifySkillListAdapter == null) {
            mModifySkillListAdapter = new ModifySkillListAdapter(mContext, titles);
            mModifySkillListAdapter.setMap(mMap);
            mRvSkillList.setAdapter(mModifySkillListAdapter);
            mRvSkillList.setLayoutManager(new LinearLayoutManager(mContext));

            // Passes the tapped row's own selection TextView to the dialog, so confirming writes
            // the summary straight into that row.
            mModifySkillListAdapter.setOnItemClickListener((adapter, view, position) -> {
                ModifyGameInfo.DataBean.AttributeBean titleChildBean = (ModifyGameInfo.DataBean.AttributeBean) adapter.getItem(position);
                TextView tvSelect = view.findViewById(R.id.modify_tv_select_attribute);

                showSlectAttributeDialog(titleChildBean.getAttribute(), titleChildBean.getAlias(),tvSelect);
            });
        }
    }

    /**
     * Both values come back together and are shown as "price/unit"; until the dialog is confirmed,
     * the loaded values stay.
     */
    private void showPriceAndUnitDialog() {
        PriceDialog.with(mContext)
                .initDiloag()
                .setSelectPriceAndUnitCallback((price, unit) -> {
                    //选择了价格和单位
                    LogUtils.e("mPrice,mUnit-->" + price + unit);
                    mPrice = price;
                    mUnit = unit;
                    mTvSelectPrice.setText(price + "/" + unit);
                })
                .show(getSupportFragmentManager());
    }
    /**
     * The dialog returns a display label and a raw series; only the series is kept for the
     * request.
     */
    private void showWeekDialog() {
        WeekSelectDialog.with(mContext)
                .initDiloag()
                .setISelectTimeListener(new WeekSelectDialog.ISelectTime() {
                    @Override
                    public void selectTime(String time, String weekSeries) {
                        modifyTvSelect_week.setText(time);
                        ModifySkillActivity.this.weekSeries = weekSeries;
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Only the time part of the callback is used; the week argument is ignored because the week
     * comes from showWeekDialog.
     */
    private void selectTime() {
        OrderTimeDialog.with(mContext)
                .initDialog()
                .setSelectOrderTimeCallback((week, time) -> {
                    this.time = time;
                    mTvSelecTime.setText(time);
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Multi-select dialog for one attribute group; keyName is the group alias that keys both mMap
     * and mSelectMap.
     */
    private void showSlectAttributeDialog(String title, String keyName, TextView textView) {

        NiceDialog.init()
                .setLayoutId(R.layout.dialog_modify_attribute)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView tvTitle = holder.getView(R.id.dialog_attribute_parent_name);
                        TextView tvConfirm = holder.getView(R.id.dialog_tv_confirm);
                        RecyclerView rvDialog = holder.getView(R.id.dialog_attribute_parent_rv);

                        tvTitle.setText(title);

                        // The dialog's starting selection comes from each option's selection flag,
                        // which a confirm sets to the confirmed choice.
                        List<ModifyGameInfo.DataBean.AttributeBean> childJsonData = mMap.get(keyName);
                        // Clicks change only this per-dialog list until confirm, so closing the
                        // dialog another way leaves mSelectMap and the flags as they were.
                        List<ModifyGameInfo.DataBean.AttributeBean> selectList = new ArrayList<>();
                        for (ModifyGameInfo.DataBean.AttributeBean childBean : childJsonData) {
                            if (childBean.isSelection()) {
                                selectList.add(childBean);
                            }
                        }
                        ModifyAttributeListAdapter modifyAttributeListAdapter = new ModifyAttributeListAdapter(mContext, childJsonData);
                        rvDialog.setAdapter(modifyAttributeListAdapter);
                        rvDialog.setLayoutManager(new LinearLayoutManager(mContext));
                        modifyAttributeListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            TextView tvSelect = (TextView) view;
                            ModifyGameInfo.DataBean.AttributeBean childBean = (ModifyGameInfo.DataBean.AttributeBean) adapter.getItem(position);
                            // A click toggles membership, using the bean's equals, and recolours
                            // the tapped item to show whether it is selected.
                            if (!selectList.contains(childBean)) {
                                selectList.add(childBean);
                                tvSelect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_stroke_fb0));
                                tvSelect.setTextColor(ContextCompat.getColor(mContext, R.color.txt_fc5));
                            } else {
                                selectList.remove(childBean);
                                tvSelect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_tv_fff));
                                tvSelect.setTextColor(ContextCompat.getColor(mContext, R.color.txt_33));
                            }
                        });

                        //确认
                        addDisPosable(RxView.clicks(tvConfirm)
                                .subscribe(unit -> {

                                    // Joins the selected attribute names with "/", in the order
                                    // they were selected; for example, A, B, C gives "A/B/C". The
                                    // break skips a trailing slash, and an empty selection gives
                                    // empty text.
                                    StringBuilder selectSb = new StringBuilder();
                                    //拼装 选择的字符串
                                    for (int i = 0; i < selectList.size(); i++) {
                                        ModifyGameInfo.DataBean.AttributeBean selectBean = selectList.get(i);
                                        String attribute = selectBean.getAttribute();
                                        selectSb.append(attribute);
                                        if (i == selectList.size() - 1) {
                                            break;
                                        }
                                        selectSb.append("/");
                                    }
                                    //设置选择
                                    textView.setText(selectSb);
                                    // Stores this dialog's list as the group's confirmed
                                    // selection, replacing what the group had before.
                                    mSelectMap.put(keyName, selectList);
                                    for (ModifyGameInfo.DataBean.AttributeBean childBean : childJsonData) {
                                        childBean.setSelection(selectList.contains(childBean));
                                    }
                                    dialog.dismiss();

                                }));
                    }
                }).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(240)
                .setGravity(Gravity.RIGHT)
                .show(getSupportFragmentManager());
    }

    /**
     * Does nothing before the first load has filled mDanList. Rank is single-choice, so a tap
     * applies the choice at once and closes the dialog, which is why the confirm button is hidden.
     */
    private void showDanSelect() {
        if (mDanList == null) {
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_modify_attribute)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView tvTitle = holder.getView(R.id.dialog_attribute_parent_name);
                        tvTitle.setText("段位");
                        //隐藏 确认按钮
                        TextView tvConfirm = holder.getView(R.id.dialog_tv_confirm);
                        tvConfirm.setVisibility(View.GONE);
                        RecyclerView rvDialog = holder.getView(R.id.dialog_attribute_parent_rv);

                        // Index 0 of mDanList is the group title, whose alias keys mMap; the mMap
                        // list holds only the options because the title was removed from it.
                        List<ModifyGameInfo.DataBean.AttributeBean> childJsonData = mMap.get(mDanList.get(0).getAlias());
                        ModifyAttributeListAdapter modifyAttributeListAdapter = new ModifyAttributeListAdapter(mContext, childJsonData);
                        rvDialog.setAdapter(modifyAttributeListAdapter);
                        rvDialog.setLayoutManager(new LinearLayoutManager(mContext));
                        modifyAttributeListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            //设置 点击后设置显示 修改段位
                            ModifyGameInfo.DataBean.AttributeBean childBean = (ModifyGameInfo.DataBean.AttributeBean) adapter.getItem(position);
                            // Picking the rank already shown changes nothing; otherwise both the
                            // label and mDan are updated.
                            if (!TextUtils.equals(mTvDan.getText(), childBean.getAttribute())) {
                                mTvDan.setText(childBean.getAttribute());
                                mDan = String.valueOf(childBean.getId());
                            }
                            dialog.dismiss();
                        });
                    }
                }).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(240)
                .setGravity(Gravity.RIGHT)
                .show(getSupportFragmentManager());
    }


    /**
     * Rebuilds mMap, mSelectMap and mDanList from the response. Each inner list is one group:
     * element 0 is its title and the rest are options, all sharing the alias that keys the group.
     */
    @Override
    public void reModifyGameInfo(ModifyGameInfo modifyGameInfo) {

        //解析数据 bindTitles

        mMap = new HashMap<>();
        mSelectMap = new HashMap<>();
        mDanList = new ArrayList<>();
        //是否有段位 去掉 段位标题和内容
        List<ModifyGameInfo.DataBean.AttributeBean> titleList = new ArrayList<>();
        for (int i = 0; i < modifyGameInfo.getData().getAttribute().size(); i++) {
            List<ModifyGameInfo.DataBean.AttributeBean> childJsonData = modifyGameInfo.getData().getAttribute().get(i);
            String keyName = childJsonData.get(0).getAlias();
            // The same list object is stored and its title is removed afterwards, so mMap ends up
            // holding only the options.
            mMap.put(keyName, childJsonData);
            // The rank group gets its own row and dialog instead of a title row in the attribute
            // list.
            if (childJsonData.get(0).getAlias().equals("dan")) {
                mDanList.addAll(childJsonData);
                childJsonData.remove(0);
            } else {
                titleList.add(childJsonData.get(0));//第一为标题
                //下面是选择
                //记录选择
                List<ModifyGameInfo.DataBean.AttributeBean> selectedList = new ArrayList<>();
                // The starting selection for the group comes from the server's selection flags.
                for (ModifyGameInfo.DataBean.AttributeBean attrBean : childJsonData
                ) {
                    if (attrBean.isSelection()) {
                        selectedList.add(attrBean);
                    }
                }
                mSelectMap.put(childJsonData.get(0).getAlias(), selectedList);

                childJsonData.remove(0);
            }
        }

        //设置段位
        if (!mDanList.isEmpty()) {
            for (ModifyGameInfo.DataBean.AttributeBean bean : mDanList) {
                if (bean.isSelection()) {
                    mTvDan.setText(bean.getAttribute());
                    mDan = String.valueOf(bean.getId());
                    break;
                }
            }
        } else {
            // A game with no rank group hides the rank row entirely.
            mLlDan.setVisibility(View.GONE);
        }

        bindTitles(titleList);

        //设置价格和单位
        //获取价格赋值
        mPrice = modifyGameInfo.getData().getPrice() > 0 ? modifyGameInfo.getData().getPrice() + "" : "";
        mUnit = !TextUtils.isEmpty(modifyGameInfo.getData().getUnit()) ? modifyGameInfo.getData().getUnit() : "";
        if (!(TextUtils.isEmpty(mPrice) || TextUtils.isEmpty(mUnit))) {
            mTvSelectPrice.setText(mPrice + "/" + mUnit);
        }

        // The order time is expected in the form "weekSeries|time"; index 1 below needs the "|" to
        // be there.
        mOrdertime = modifyGameInfo.getData().getOrderTime();
        String[] orderTimes = mOrdertime.split("\\|");

        WeekFormatUtils.getInstance().httpString2Week(mOrdertime);
        mTvSelecTime.setText(orderTimes[1]);
        time = orderTimes[1];
        weekSeries = orderTimes[0];
        // Shows a readable week label but keeps the raw series, which getHttpMap joins back with
        // the time.
        modifyTvSelect_week.setText(WeekUtils.toWeek(weekSeries));
        Log.e("hello", weekSeries);

        // The cover and the current rank screenshot load from the server, with a default image as
        // placeholder.
        PicUtils.showPic(mContext, mIvImgCover, modifyGameInfo.getData().getCover(), R.drawable.ic_default_dynamic);
        PicUtils.showPic(mContext, mImgDan, modifyGameInfo.getData().getSnapshot(), R.drawable.ic_default_dynamic);
    }

    @Override
    public void updateSuccess(BaseData data) {
        // A successful update simply closes the screen; the values are not reloaded.
        finish();
    }

    @Override
    public void uploadSuccess(UploadFilesResult filesResult) {
        //上传文件返回 文件地址
        mUploadPath = filesResult.getData().get(0);
        http(UPDATE_SKILL);
        closeLoading();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_skill;
    }
}
