// Stand-in for the AppsFlyer SDK's internal AFj1rSDK (the SDK can't be had here): keeps what e hands it
// and runs the Runnable.
package com.appsflyer.internal;

public class AFj1rSDK {
  public AFi1aSDK value;

  public static void e(AFj1rSDK target, AFi1aSDK value, Runnable runnable) {
    target.value = value;
    runnable.run();
  }
}
