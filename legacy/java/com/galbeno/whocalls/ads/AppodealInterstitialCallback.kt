/*
 * Adapter over Appodeal's InterstitialCallbacks with empty load, show, click and expiry handlers,
 * so subclasses implement only load failure, show failure and close.
 */
package com.galbeno.whocalls.ads

import com.appodeal.ads.InterstitialCallbacks

abstract class AppodealInterstitialCallback : InterstitialCallbacks {
    override fun onInterstitialLoaded(isPrecache: Boolean) {}
    abstract override fun onInterstitialFailedToLoad()
    override fun onInterstitialShown() {}
    abstract override fun onInterstitialShowFailed()
    abstract override fun onInterstitialClosed()
    override fun onInterstitialClicked() {}
    override fun onInterstitialExpired() {}
}
