/*
 * Maps a numeric level and a type flag (0 or 1) to a tier image, tier text color and sub-rank, or
 * looks up per-level icon drawables by name. The constructor fills four tier-indexed maps once,
 * resolving colors through the context, so getLevel only reads prebuilt values. getLevelImg and
 * getVipLevelImg instead build a drawable name at call time and resolve it with
 * ResIdUtil.drawable.
 */
package com.melvifen.by.mvvm.utils;

import android.content.Context;

import com.melvifen.by.R;

import java.util.HashMap;
import java.util.Map;

public class RankUtils {
    private Context mContext;
    private Map<Integer, Integer> mMapImage;
    private Map<Integer, Integer> mColorImage;
    private Map<Integer, Integer> mGlamourMapImage;
    private Map<Integer, Integer> mGlamourColor;

    public RankUtils(Context context) {
        this.mContext = context;
        setMap();
    }

    /**
     * Each map is keyed by tier 1 through 7. Image maps hold drawable IDs, while color maps hold
     * resolved ARGB ints rather than color resource IDs.
     */
    private void setMap() {
        mMapImage = new HashMap<>();
        mColorImage = new HashMap<>();
        mGlamourMapImage = new HashMap<>();
        mGlamourColor = new HashMap<>();

        mMapImage.put(1, R.drawable.wealth_rank_1);
        mMapImage.put(2, R.drawable.wealth_rank_2);
        mMapImage.put(3, R.drawable.wealth_rank_3);
        mMapImage.put(4, R.drawable.wealth_rank_4);
        mMapImage.put(5, R.drawable.wealth_rank_5);
        mMapImage.put(6, R.drawable.wealth_rank_6);
        mMapImage.put(7, R.drawable.wealth_rank_7);
        mColorImage.put(1, getIntColor(R.color.c_B0763D));
        mColorImage.put(2, getIntColor(R.color.c_585FB1));
        mColorImage.put(3, getIntColor(R.color.c_7D4AC0));
        mColorImage.put(4, getIntColor(R.color.c_D431D5));
        mColorImage.put(5, getIntColor(R.color.c_A72E40));
        mColorImage.put(6, getIntColor(R.color.c_432F8F));
        mColorImage.put(7, getIntColor(R.color.c_D431D5));

        mGlamourMapImage.put(1, R.drawable.glamour_rank_1);
        mGlamourMapImage.put(2, R.drawable.glamour_rank_2);
        mGlamourMapImage.put(3, R.drawable.glamour_rank_3);
        mGlamourMapImage.put(4, R.drawable.glamour_rank_4);
        mGlamourMapImage.put(5, R.drawable.glamour_rank_5);
        mGlamourMapImage.put(6, R.drawable.glamour_rank_6);
        mGlamourMapImage.put(7, R.drawable.glamour_rank_7);
        mGlamourColor.put(1, getIntColor(R.color.c_334E5A));
        mGlamourColor.put(2, getIntColor(R.color.c_0358CB));
        mGlamourColor.put(3, getIntColor(R.color.c_085248));
        mGlamourColor.put(4, getIntColor(R.color.c_A63012));
        mGlamourColor.put(5, getIntColor(R.color.c_940C83));
        mGlamourColor.put(6, getIntColor(R.color.c_44168D));
        mGlamourColor.put(7, getIntColor(R.color.c_8A0E1F));

    }

    /**
     * Turns a color resource ID into its ARGB value through the context's Resources, so it needs
     * the context passed to the constructor.
     */
    public int getIntColor(int mColorId) {
        return mContext.getResources().getColor(mColorId);
    }

    /**
     * Levels are grouped in blocks of nine. The tier is (level - 1) / 9 + 1 and the sub-rank is
     * level % 9, with 0 mapped to 9. For example, level 9 gives tier 1 and sub-rank 9, level 10
     * gives tier 2 and sub-rank 1, and level 60 gives tier 7, which is clamped to 6, with sub-rank
     * 6.
     */
    public RankImageAndColor getLevel(int level, int type) {
        RankImageAndColor rankImageAndColor = new RankImageAndColor();
        int mImageLevel = (level - 1) / 9 + 1;
        int mLevel = level % 9 == 0 ? 9 : level % 9;
        if (mImageLevel >= 7) {
            mImageLevel = 6;
        }
        rankImageAndColor.subRank = mLevel;
        // Type 0 reads the wealth maps and type 1 the glamour maps. For any other type, color and
        // imageResId stay 0 and only subRank is set.
        if (type == 0) {
            rankImageAndColor.color = mColorImage.get(mImageLevel);
            rankImageAndColor.imageResId = mMapImage.get(mImageLevel);
        } else if (type == 1) {
            rankImageAndColor.color = mGlamourColor.get(mImageLevel);
            rankImageAndColor.imageResId = mGlamourMapImage.get(mImageLevel);
        }
        return rankImageAndColor;
    }

    /**
     * Builds a name such as "icon_cf" + 12 and resolves it. It returns 0 for an unknown type, or
     * when no drawable has that name.
     */
    public int getLevelImg(int level, int type) {
        if (type == 0) {
            return ResIdUtil.drawable(mContext, "icon_cf" + level);
        } else if (type == 1) {
            return ResIdUtil.drawable(mContext, "icon_ml" + level);
        }
        return 0;
    }

    /**
     * VIP users get "icon_vip<level>" and others "icon_level_small_bg_gray_<level>". A missing
     * name resolves to 0.
     */
    public int getVipLevelImg(int level, boolean isVip) {
        return ResIdUtil.drawable(mContext, isVip ? "icon_vip" + level : "icon_level_small_bg_gray_" + level);
    }


    /**
     * Result holder for getLevel: the tier image, the 1 to 9 position within the tier, and the
     * tier's resolved color.
     */
    public static class RankImageAndColor {
        public int imageResId;
        public int subRank;
        public int color;

        public RankImageAndColor() {
        }
    }
}
