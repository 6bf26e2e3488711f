package com.example.steptrackerpedometer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zdwx.pedometer.counter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1";
  public static final String CHANNEL = "vivo";
  public static final String UM_TAG = "vivo";
}
