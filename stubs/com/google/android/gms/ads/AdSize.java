/* Stand-in for Google Mobile Ads (not served here): every load answers "no fill". */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {}

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
