// Stand-in for the StartApp ad SDK: an ad service is not rebuilt here; no ad is ever shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
