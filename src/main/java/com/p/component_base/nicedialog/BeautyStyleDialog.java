/*
 * Shows a bottom sheet where the user can pick one of three adjustable beauty levels (BEAUTY_MP,
 * BEAUTY_WHITE, BEAUTY_RUDDY) or one of three fixed styles, and forwards each choice to a
 * BeautyCallback. Callers go through with(), then setBeautyMap() and setBeautyCallback(), then
 * show(). The seek bar edits the level of whichever level type is selected. onProgressChanged
 * sends each new value to the callback and writes it back into mBeautyMap, so reselecting a type
 * restores its last level. onClick keeps two views highlighted at once, one level type and one
 * style, by toggling their backgrounds.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.R;
import com.p.component_base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class BeautyStyleDialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Holds the most recent builder. Each with() call replaces it, and the chained setters return
     * it rather than this.
     */
    private static BeautyStyleDialog instance;
    private NiceDialog mNiceDialog;
    private TextView mTvSelectType, mTvSelectBeautyStyle;
    private Context mContext;
    private int mSelectBeautyType;
    private SeekBar mSeekBar;
    private Map<Integer, Integer> mBeautyMap; // map beautyType beautyLevel
    private BeautyCallback mBeautyCallback;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. Because of this, setProgress
     * calls made in code (on build or when switching type) never reach the callback or overwrite a
     * stored level.
     */
    private boolean isSelectBeauryLevel;

    public static BeautyStyleDialog with(Context context) {
        instance = new BeautyStyleDialog(context);
        return instance;
    }

    private BeautyStyleDialog(Context context) {
        mContext = context;
    }

    public BeautyStyleDialog setBeautyCallback(BeautyCallback beautyCallback) {
        this.mBeautyCallback = beautyCallback;
        return instance;
    }

    /**
     * Merges into the existing map instead of replacing it, so repeated calls keep earlier keys
     * and overwrite duplicate keys. A null argument throws from putAll.
     */
    public BeautyStyleDialog setBeautyMap(Map<Integer, Integer> map) {
        if (mBeautyMap == null) {
            mBeautyMap = new HashMap<>();
        }
        mBeautyMap.putAll(map);
        return instance;
    }

    /**
     * Repeated show calls reuse the same NiceDialog. The convert listener is set again each time
     * and rebinds the fields to the newly built views.
     */
    public void show(FragmentManager manager) {
        if (mNiceDialog == null) {
            mNiceDialog = new NiceDialog();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_beauty)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        // The default selection is set on every build, because the views belong to
                        // the new layout. The seek bar always opens at the BEAUTY_MP level.
                        mTvSelectType = holder.getView(R.id.dialog_mp);
                        mSelectBeautyType = BEAUTY_MP;
                        mTvSelectBeautyStyle = null;
                        mSeekBar = holder.getView(R.id.dialog_level_seekbar);
                        mSeekBar.setOnSeekBarChangeListener(BeautyStyleDialog.this);
                        // mBeautyMap must already hold a BEAUTY_MP entry here, because the Integer
                        // returned by get is unboxed into setProgress.
                        mSeekBar.setProgress(mBeautyMap.get(BEAUTY_MP));
                        holder.setOnClickListener(R.id.dialog_mp, BeautyStyleDialog.this);
                        holder.setOnClickListener(R.id.dialog_white, BeautyStyleDialog.this);
                        holder.setOnClickListener(R.id.dialog_ruddy, BeautyStyleDialog.this);
                        holder.setOnClickListener(R.id.dialog_smooth, BeautyStyleDialog.this);
                        holder.setOnClickListener(R.id.dialog_nature, BeautyStyleDialog.this);
                        holder.setOnClickListener(R.id.dialog_hazy, BeautyStyleDialog.this);

                    }
                }).setHeight(250).setGravity(Gravity.BOTTOM).setDimAmount(0f)
                .show(manager);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores changes unless the user is dragging. The style choices never reach these
        // branches, because mSelectBeautyType is only ever set to one of the three level types.
        if (mBeautyCallback == null || !isSelectBeauryLevel) return;
        LogUtils.e("DIALOG-->" + mSelectBeautyType + "," + progress);
        if (mSelectBeautyType == BEAUTY_MP) {
            mBeautyCallback.setBeautyLevel(progress);
            mBeautyMap.put(BEAUTY_MP, progress);
        } else if (mSelectBeautyType == BEAUTY_WHITE) {
            mBeautyCallback.setWhitenessLevel(progress);
            mBeautyMap.put(BEAUTY_WHITE, progress);
        } else if (mSelectBeautyType == BEAUTY_RUDDY) {
            mBeautyCallback.setRuddyLevel(progress);
            mBeautyMap.put(BEAUTY_RUDDY, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSelectBeauryLevel = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSelectBeauryLevel = false;
    }

    /**
     * Style codes passed to setBeautyStyle. They share no values with the level-type codes 101 to
     * 103, so the two groups cannot collide.
     */
    public static int BEAUTY_SMOOTH = 0; //光滑
    public static int BEAUTY_HAZYY = 2; //模糊
    public static int BEAUTY_NATURE = 1; //自然
    // 美颜 美白 红润
    public static int BEAUTY_MP = 101;
    public static int BEAUTY_WHITE = 102;
    public static int BEAUTY_RUDDY = 103;

    /**
     * A click on the type or style that is already selected returns early. Otherwise both old
     * highlights are cleared, the clicked view is highlighted and recorded as the new type or
     * style, and the other group's highlight is restored, so one item per group stays marked.
     */
    @Override
    public void onClick(View v) {
        // Each return path below calls MethodInfo.onClickEventEnd to close this enter call.
        MethodInfo.onClickEventEnter(v, BeautyStyleDialog.class);
        int id = v.getId();
        if (mBeautyCallback == null) {
            MethodInfo.onClickEventEnd();
            return;
        }
        if (v == mTvSelectType || v == mTvSelectBeautyStyle) {
            MethodInfo.onClickEventEnd();
            return;
        }
        if (mTvSelectType != null) {
            mTvSelectType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transform_00));
        }
        if (mTvSelectBeautyStyle != null) {
            mTvSelectBeautyStyle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transform_00));
        }

        v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transform_61));
        if (id == R.id.dialog_mp) {
            mTvSelectType = (TextView) v;
            mSelectBeautyType = BEAUTY_MP;
        } else if (id == R.id.dialog_white) {
            mTvSelectType = (TextView) v;
            mSelectBeautyType = BEAUTY_WHITE;
        } else if (id == R.id.dialog_ruddy) {
            mTvSelectType = (TextView) v;
            mSelectBeautyType = BEAUTY_RUDDY;
        } else if (id == R.id.dialog_smooth) {
            mTvSelectBeautyStyle = (TextView) v;
            mBeautyCallback.setBeautyStyle(BEAUTY_SMOOTH);
        } else if (id == R.id.dialog_nature) {
            mTvSelectBeautyStyle = (TextView) v;
            mBeautyCallback.setBeautyStyle(BEAUTY_NATURE);
        } else if (id == R.id.dialog_hazy) {
            mTvSelectBeautyStyle = (TextView) v;
            mBeautyCallback.setBeautyStyle(BEAUTY_HAZYY);
        }
        // Example: with white as the type and hazy as the style, tapping ruddy clears both
        // highlights, highlights ruddy, highlights hazy again and moves the seek bar to the stored
        // ruddy level.
        if (mTvSelectType == v) {
            if (mTvSelectBeautyStyle != null) {
                mTvSelectBeautyStyle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transform_61));
            }
            mSeekBar.setProgress(mBeautyMap.get(mSelectBeautyType));
        } else if (mTvSelectBeautyStyle == v) {
            // mTvSelectType is non-null here, because convertView assigns it on every build.
            mTvSelectType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transform_61));
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Implemented by the caller to apply a style code or a level. Each level setter receives the
     * raw seek bar progress.
     */
    public interface BeautyCallback {

        void setBeautyStyle(int beautyStyle);

        void setWhitenessLevel(int level);

        void setBeautyLevel(int level);

        void setRuddyLevel(int level);
    }
}
