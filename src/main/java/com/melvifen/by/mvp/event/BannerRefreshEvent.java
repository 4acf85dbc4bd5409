package com.melvifen.by.mvp.event;

/**
 * Asks the pages that show the home banner to load it again.
 */
public class BannerRefreshEvent {
}
