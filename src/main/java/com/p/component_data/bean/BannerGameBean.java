/*
 * An empty class with no fields or methods; it carries no data.
 */
package com.p.component_data.bean;

public class BannerGameBean {
}
