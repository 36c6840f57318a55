/*
 * Shows a Yandex inline banner inside a BannerAdsBinding, with a shimmer placeholder while
 * loading, for users without a subscription. setup returns null for subscribers; otherwise
 * construction sizes the root, adds the BannerAdView to bannerContainer and attaches an event
 * listener, then a lifecycle observer calls load on create and destroys the banner on destroy. The
 * flags isLoadProgress and isLoaded, shared by load and the listener, allow at most one ad request
 * per instance. A callback given to BroadcastObserver under "removeAd" removes the observer,
 * destroys the banner and hides the root.
 */
package com.galbeno.whocalls.ads

import android.common.BroadcastObserver
import android.common.logD
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galbeno.whocalls.billing.BillingProvider
import com.galbeno.whocalls.databinding.BannerAdsBinding
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Загрузчик баннера
 */
class YaBannerLoader private constructor(
    private val lifecycle: Lifecycle,
    private val billingProvider: BillingProvider,
    private val bannerBinding: BannerAdsBinding,
    private val bannerHeight: Int,
    @StringRes bannerIdRes: Int
) {
    /**
     * Starts true, is set true again in onAdLoaded and false in onAdFailedToLoad.
     */
    val visibleLiveData = MutableLiveData(true)
    /**
     * True from load until the listener answers; while it is set, repeated load calls return at
     * once.
     */
    private var isLoadProgress = false
    /**
     * Set on success and on failure alike, so after the first answer load never requests again.
     */
    private var isLoaded = false
    private val context = bannerBinding.root.context
    /**
     * Only a weak reference is kept; after addView the container holds the view, and every later
     * use goes through get() with a safe call, so a cleared reference turns those calls into
     * no-ops.
     */
    private val banner: WeakReference<BannerAdView> = WeakReference(
        BannerAdView(context).apply {
            setAdUnitId(context.resources.getString(bannerIdRes))
            // Size is fixed here from the screen width and bannerHeight, before any load.
            setAdSize(bannerSize())
        }
    )

    init {
        bannerBinding.root.apply outer@{
            // Requires the root to already have layout params; height is replaced in pixels.
            layoutParams = layoutParams.apply {
                // bannerHeight is in dp; 50 dp at density 2.0 gives 100 px.
                height = (bannerHeight * context.resources.displayMetrics.density).toInt()
            }

            bannerBinding.bannerContainer.apply bottom@{
                addView(banner.get())

                banner.get()?.setBannerAdEventListener(object : BannerAdEventListener {
                    override fun onAdLoaded() {
                        logD { "Banner: onAdLoaded" }

                        // DESTROYED is the lowest state, so this catches an ad that arrives after
                        // the owner died; isLoadProgress stays true here, so load does nothing
                        // afterwards.
                        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
                            banner.get()?.destroy()
                            return
                        }

                        isLoaded = true
                        isLoadProgress = false

                        // Both the root and the container are made visible, because load hid the
                        // container while the shimmer ran.
                        this@outer.visibility = View.VISIBLE
                        this@bottom.visibility = View.VISIBLE
                        bannerBinding.placeShimmer.stopShimmer()
                        bannerBinding.placeShimmer.visibility = View.GONE
                        visibleLiveData.value = true
                    }

                    override fun onAdFailedToLoad(error: AdRequestError) {
                        // On failure the container stays GONE and the root stays visible;
                        // visibleLiveData set to false is what lets observers hide it.
                        isLoaded = true
                        isLoadProgress = false
                        bannerBinding.placeShimmer.stopShimmer()
                        bannerBinding.placeShimmer.visibility = View.GONE
                        visibleLiveData.value = false
                        logD { "Banner: onAdFailedToLoad: ${error.description}" }
                    }

                    override fun onAdClicked() {
                        logD { "Banner: onAdClicked" }
                    }

                    override fun onLeftApplication() {
                        logD { "Banner: onLeftApplication" }
                    }

                    override fun onReturnedToApplication() {
                        logD { "Banner: onReturnedToApplication" }
                    }

                    override fun onImpression(impressionData: ImpressionData?) {
                        logD { "Banner: onImpression" }
                    }

                })

            }

        }

        observeLifecycle()
    }

    /**
     * Подписка на lifecycle
     */
    private fun observeLifecycle() {
        val observer = object : DefaultLifecycleObserver {
            // LifecycleRegistry replays onCreate to an observer added after creation, so load also
            // runs right away for an owner that is already created.
            override fun onCreate(owner: LifecycleOwner) {
                load()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                banner.get()?.destroy()
                lifecycle.removeObserver(this)
            }

        }

        lifecycle.addObserver(observer)

        BroadcastObserver(
            context,
            lifecycle,
            "removeAd"
        ) {
            // Removing the observer first means its onDestroy will not call destroy on the banner
            // again.
            lifecycle.removeObserver(observer)

            banner.get()?.destroy()
            bannerBinding.root.visibility = View.GONE
        }
    }

    //----------------------------------------------------------------------------

    /**
     * Загрузка рекламы
     */
    fun load() {
        if (isLoadProgress) return
        if (isLoaded) return
        // Checked again here, so a subscription found at this point still stops the request even
        // though setup allowed construction.
        if (billingProvider.hasSubscription()) return

        logD { "Banner: load" }

        isLoadProgress = true

        // The root is shown with the shimmer while the container stays hidden until onAdLoaded.
        bannerBinding.root.visibility = View.VISIBLE
        bannerBinding.bannerContainer.visibility = View.GONE
        bannerBinding.placeShimmer.visibility = View.VISIBLE
        bannerBinding.placeShimmer.startShimmer()

        banner.get()?.loadAd(
            AdRequest
                .Builder()
                .build()
        )
    }

    //----------------------------------------------------------------------------

    private fun bannerSize(): BannerAdSize {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Screen width in dp, rounded; for example, 1080 px at density 2.625 gives 411.4, so 411.
        val widthDp = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()

        return BannerAdSize.inlineSize(context, widthDp, bannerHeight)
    }

    //----------------------------------------------------------------------------

    companion object {
        /**
         * Фабрика
         */
        fun setup(
            lifecycle: Lifecycle,
            billingProvider: BillingProvider,
            bannerBinding: BannerAdsBinding,
            @StringRes bannerIdRes: Int,
            bannerHeight: Int
        ): YaBannerLoader? {
            // Subscribers get null, and no view is created or sized.
            if (billingProvider.hasSubscription()) return null

            return YaBannerLoader(
                lifecycle,
                billingProvider,
                bannerBinding,
                bannerHeight,
                bannerIdRes
            )
        }
    }

}
