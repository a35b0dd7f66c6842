// Stand-in for AdMob com.google.android.gms.ads.initialization.InitializationStatus: the result of SDK init.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
