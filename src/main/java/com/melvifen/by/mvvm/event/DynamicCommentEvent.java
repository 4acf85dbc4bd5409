package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted after a comment on a dynamic was sent or deleted.
 */
public class DynamicCommentEvent {
}
