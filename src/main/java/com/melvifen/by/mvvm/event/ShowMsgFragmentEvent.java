package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted (sticky) to open the message tab.
 */
public class ShowMsgFragmentEvent {
}
