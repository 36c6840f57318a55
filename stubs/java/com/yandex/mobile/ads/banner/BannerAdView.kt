// Stand-in for Yandex Mobile Ads' banner (com.yandex.android:mobileads): BannerAdView, BannerAdSize,
// BannerAdEventListener. With no ad network here, every load reports failure to the listener.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.NO_AD_NETWORK

class BannerAdView(context: Context) : FrameLayout(context) {

    private var adUnitId = ""
    private var adSize: BannerAdSize? = null
    private var listener: BannerAdEventListener? = null

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setAdSize(adSize: BannerAdSize) {
        this.adSize = adSize
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdFailedToLoad(AdRequestError(NO_AD_NETWORK))
        }
    }

    fun destroy() {
        listener = null
    }
}

class BannerAdSize private constructor(val widthDp: Int, val heightDp: Int) {
    companion object {
        /**
         * Keeps maxHeightDp as the height and ignores the context; the SDK's inline size lets the
         * ad's height vary up to that maximum.
         */
        fun inlineSize(context: Context, widthDp: Int, maxHeightDp: Int) = BannerAdSize(widthDp, maxHeightDp)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}
