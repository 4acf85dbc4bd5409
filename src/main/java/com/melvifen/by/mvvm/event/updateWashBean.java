package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted after the wish list changed.
 */
public class updateWashBean {
}
