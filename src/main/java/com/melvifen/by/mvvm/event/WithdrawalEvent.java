package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted after a withdrawal was submitted.
 */
public class WithdrawalEvent {
}
