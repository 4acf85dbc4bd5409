package com.melvifen.by.mvvm.utils;

import java.util.List;

/**
 * Finds the list item whose centre lies nearest the centre line, for snapping a scrolled list.
 */
public class CenterItemUtils {

    /**
     * The item with the smallest offset; the first of equal ones. Null for an empty list.
     */
    public static CenterViewItem getMinDifferItem(List<CenterViewItem> items) {
        CenterViewItem min = null;
        for (CenterViewItem item : items) {
            if (min == null || item.offsetNum < min.offsetNum) {
                min = item;
            }
        }
        return min;
    }

    public static class CenterViewItem {
        /**
         * Adapter position of the item.
         */
        public int position;
        /**
         * Distance in pixels between the item's centre and the centre line.
         */
        public int offsetNum;

        public CenterViewItem(int position, int offsetNum) {
            this.position = position;
            this.offsetNum = offsetNum;
        }
    }
}
