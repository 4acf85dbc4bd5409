/*
 * Shows a bottom dialog with the filter names in a horizontal MagicIndicator tab strip. When a
 * name is tapped, it decodes that filter's drawable into a Bitmap and passes it to the caller's
 * callback. Callers get a helper from with(context), set the selection and callback through
 * chained methods, then call show. The tab index is also the key into getFilterBitmapByIndex, so
 * the order of mBeautyFilterTypeString must match the switch cases there.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.p.component_base.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.io.IOException;

/**
 * 滤镜dialog
 */
public class BeautyFilterDialog {

    /**
     * Created on the first show and reused by later show calls on the same helper; each show sets
     * its layout and convert listener again.
     */
    private NiceDialog mNiceDialog;
    private Context mContext;

    /**
     * Holds the most recent helper made by with; each call replaces it, and the chained setters
     * return this field.
     */
    private static BeautyFilterDialog instance;
    private String mSelectFilter;

    public interface SelectFilterCallback {
        void selectFilter(Bitmap filterBitmap);
    }

    private SelectFilterCallback mSelectFilterCallback;

    /**
     * Index 0 has no drawable case, so choosing it yields a null Bitmap; indexes 1 to 17 each map
     * to one drawable.
     */
    private String[] mBeautyFilterTypeString = {"无", "标准", "樱红", "云裳", "纯真", "白兰", "元气", "超脱", "香氛", "美白",
            "浪漫", "清新", "唯美", "粉嫩", "怀旧", "蓝调", "清凉", "日系"};

    private BeautyFilterDialog(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Always builds a new helper, so the selection and callback of an earlier helper do not carry
     * over.
     */
    public static BeautyFilterDialog with(Context mContext) {
        instance = new BeautyFilterDialog(mContext);
        return instance;
    }


    /**
     * 设置当前选中的滤镜
     *
     * @param selectFilter 当前滤镜
     * @return instance
     */
    public BeautyFilterDialog initFilter(String selectFilter) {
        this.mSelectFilter = selectFilter;
        // Returns the static instance, which is this object only as long as with was not called
        // again in between.
        return instance;
    }

    //回调
    public BeautyFilterDialog setSelectFilterCallback(SelectFilterCallback selectFilterCallback) {
        this.mSelectFilterCallback = selectFilterCallback;
        return instance;
    }


    public void show(FragmentManager manager) {
        if (mNiceDialog == null) {
            mNiceDialog = new NiceDialog();
        }
        // Height 100, bottom gravity and dim amount 0 are set on every show, before the dialog is
        // added through the manager.
        mNiceDialog
                .setLayoutId(R.layout.dialog_filter)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        // Looked up inside the convert step because the views exist only once the
                        // dialog has inflated its layout.
                        MagicIndicator dialogFilterMagicIndicator = (MagicIndicator) holder.getView(R.id.dialog_filter_magic_indicator);
                        CommonNavigator commonNavigator = new CommonNavigator(mContext);
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                // One tab per filter name; the navigator asks for a title view for
                                // each index from 0 to length − 1.
                                return mBeautyFilterTypeString.length;
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, int index) {
                                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(mContext);
                                simplePagerTitleView.setText(mBeautyFilterTypeString[index]);
                                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext,R.color.txt_ff));
                                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext,R.color.txt_fb0));
                                // A click decodes the bitmap on the UI thread before moving the
                                // highlight; with no callback set, nothing is decoded and the
                                // highlight does not move.
                                simplePagerTitleView.setOnClickListener(v -> {
                                    if (null != mSelectFilterCallback) {
                                        mSelectFilterCallback.selectFilter(getFilterBitmapByIndex(index));
                                        dialogFilterMagicIndicator.onPageSelected(index);
                                    }
                                });
                                return simplePagerTitleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                // No indicator line is drawn, so the selection shows only through
                                // the title colours.
                                return null;
                            }
                        });
                        dialogFilterMagicIndicator.setNavigator(commonNavigator);
                    }
                })
                .setHeight(100)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0)
                .show(manager);

    }


    /**
     * Reads the resource's stored density into value and uses it as the target density, so the
     * decoder does not rescale for the screen. For example, an image stored for 480 dpi keeps its
     * pixel size on a 320 dpi screen. If opening fails, density stays 0 and the decoder uses its
     * default target.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        try {
            // The stream is opened only to fill the TypedValue, so it is closed at once.
            resources.openRawResource(id, value).close();
        } catch (IOException ignored) {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactoryInstrumentation.decodeResource(resources, id, opts);
    }


    /**
     * 获取滤镜bitmap
     *
     * @param index 滤镜下标
     * @return bitmap
     */
    public Bitmap getFilterBitmapByIndex(int index) {
        // Any index outside 1 to 17, including 0, leaves this null; each call decodes a fresh
        // Bitmap and nothing is cached.
        Bitmap mGreenScreenFilterBitmap = null;
        switch (index) {
            case 1:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_biaozhun);
                break;
            case 2:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_yinghong);
                break;
            case 3:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_yunshang);
                break;
            case 4:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_chunzhen);
                break;
            case 5:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_bailan);
                break;
            case 6:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_yuanqi);
                break;
            case 7:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_chaotuo);
                break;
            case 8:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_xiangfen);
                break;
            case 9:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_white);
                break;
            case 10:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_langman);
                break;
            case 11:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_qingxin);
                break;
            case 12:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_weimei);
                break;
            case 13:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_fennen);
                break;
            case 14:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_huaijiu);
                break;
            case 15:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_landiao);
                break;
            case 16:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_qingliang);
                break;
            case 17:
                mGreenScreenFilterBitmap = decodeResource(mContext.getResources(), R.drawable.filter_rixi);
                break;
        }
        return mGreenScreenFilterBitmap;
    }


}
