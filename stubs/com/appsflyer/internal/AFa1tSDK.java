// Stand-in for the AppsFlyer SDK's internal AFa1tSDK (the SDK can't be had here): keeps what g hands it.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1tSDK {
  public Context context;
  public Intent intent;

  public static void g(AFa1tSDK target, Context context, Intent intent) {
    target.context = context;
    target.intent = intent;
  }
}
