// Stand-in for Yandex Mobile Ads' common types (com.yandex.android:mobileads): requests, errors and
// impression data. No ad network is reachable here.
package com.yandex.mobile.ads.common

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val description: String)

class AdError(val description: String)

interface ImpressionData

internal const val NO_AD_NETWORK = "No ad network is reachable from here"
