package com.p.component_retrofit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.p.component_retrofit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "banyou";
  public static final String BASR_URL = "https://service.example/api/";
}
