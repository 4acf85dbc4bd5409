package com.melvifen.by.mvvm.event;

import com.melvifen.by.mvvm.bean.ExploreOptBean;

/**
 * Carries the result of one exploration request.
 */
public class ExploreRequestFinshEvent {
    public ExploreOptBean exploreOptBean;
}
