package com.melvifen.by.mvp.event;

/**
 * Posted once youth mode has been switched on.
 */
public class YouthModeSetSuccess {
}
