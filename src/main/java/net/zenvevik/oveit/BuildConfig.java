package net.zenvevik.oveit;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "it.ove.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oveit";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "2.1.6";
  public static final String HOST = "api.host.example/api/";
  public static final String WEBVIEW_URL = "https://site.example/about.html";
}
