package com.melvifen.by.mvvm.event;

/**
 * type 1 starts the automatic exploration and 0 stops it.
 */
public class ExploreAutoOptEvent {
    public int type;
}
