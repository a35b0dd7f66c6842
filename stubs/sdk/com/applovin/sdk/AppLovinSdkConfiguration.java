// Stand-in for AppLovin com.applovin.sdk.AppLovinSdkConfiguration: what SDK init reports.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
