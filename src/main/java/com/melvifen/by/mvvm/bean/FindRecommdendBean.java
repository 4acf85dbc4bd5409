/*
 * Empty class with no fields, methods or parent beyond Object.
 */
package com.melvifen.by.mvvm.bean;

public class FindRecommdendBean {
}
