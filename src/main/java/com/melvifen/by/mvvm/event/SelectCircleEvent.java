package com.melvifen.by.mvvm.event;

import com.melvifen.by.mvvm.bean.CircleTabListBean;

/**
 * Carries the circle picked for a new dynamic; null means no circle.
 */
public class SelectCircleEvent {
    public CircleTabListBean.DataBean mDataBean;
}
