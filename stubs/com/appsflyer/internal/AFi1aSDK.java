// Stand-in for the AppsFlyer SDK's internal AFi1aSDK (the SDK can't be had here): a value AFj1rSDK.e is handed.
package com.appsflyer.internal;

public class AFi1aSDK {
}
