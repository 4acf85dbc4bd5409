package com.melvifen.by.mvp.event;

/**
 * Posted once an invitation code has been filled in.
 */
public class IniviteCodeEvent {
}
