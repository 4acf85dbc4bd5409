package com.melvifen.by.mvvm.event;

import com.melvifen.by.mvvm.bean.WishNoticeBean;

/**
 * Carries one wish prize notice to show in the prize dialog.
 */
public class WishPrizeNoticeEvent {
    public WishNoticeBean mWishNoticeBean;
}
