package com.melvifen.by.mvp.listener;

/**
 * Receives the result code of the certification check, once.
 */
public interface DIsposableListener {
    void result(int code);
}
