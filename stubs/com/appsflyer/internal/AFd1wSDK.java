// Stand-in for the AppsFlyer SDK's internal AFd1wSDK (the SDK can't be had here): keeps what a hands it.
package com.appsflyer.internal;

public class AFd1wSDK {
  public Throwable throwable;
  public String message;

  public static void a(AFd1wSDK target, Throwable throwable, String message) {
    target.throwable = throwable;
    target.message = message;
  }
}
