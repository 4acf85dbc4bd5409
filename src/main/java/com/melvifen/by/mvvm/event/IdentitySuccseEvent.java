package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted (sticky) after identity verification succeeded.
 */
public class IdentitySuccseEvent {
}
