package com.melvifen.by.mvp.event;

/**
 * Posted after a reply to a dynamic's comment was sent.
 */
public class CommentSuccessEvent {
}
