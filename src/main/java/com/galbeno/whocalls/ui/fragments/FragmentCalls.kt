/*
 * Shows the list of calls. The view-model's callFlow feeds the adapter. Adapter callbacks open a
 * detail screen behind an interstitial or start the dialer, and every bound number row is reported
 * to the phone store. Around the list the fragment manages a premium banner, an overlay-permission
 * popup, an MIUI autostart popup and an ad banner. It hides the ad parts when the billing provider
 * reports a subscription or a "removeAd" broadcast arrives. onViewCreated wires all of this, and
 * onResume rechecks overlay permission and banner visibility.
 */
package com.galbeno.whocalls.ui.fragments

import android.common.BroadcastObserver
import android.common.adapter.CommonRecyclerAdapter
import android.common.logAnalytic
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.galbeno.whocalls.R
import com.galbeno.whocalls.ads.YaBannerLoader
import com.galbeno.whocalls.ads.YaInterstitialLoader
import com.galbeno.whocalls.billing.BillingProvider
import com.galbeno.whocalls.data.PhoneStore
import com.galbeno.whocalls.data.item.CallItem
import com.galbeno.whocalls.data.item.CallItemNumber
import com.galbeno.whocalls.databinding.FragmentCallsBinding
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.isXiaomi
import com.galbeno.whocalls.tools.openDial
import com.galbeno.whocalls.tools.setCallItem
import com.galbeno.whocalls.ui.activities.DetailActivity
import com.galbeno.whocalls.ui.activities.PaywallActivity
import com.galbeno.whocalls.ui.adapters.CallsAdapter
import com.galbeno.whocalls.ui.viewmodel.CallsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FragmentCalls : Hilt_FragmentCalls<FragmentCallsBinding>(), CallsAdapter.CallItemListener {
    @Inject
    lateinit var billingProvider: BillingProvider

    @Inject
    lateinit var interstitialLoader: YaInterstitialLoader

    @Inject
    lateinit var phoneStore: PhoneStore

    private val viewModel by viewModels<CallsViewModel>()
    /**
     * Lazy, so requireActivity() runs only on first use, in onViewCreated or a callback, once the
     * fragment is attached.
     */
    private val callsAdapter by lazy { CallsAdapter(requireActivity(), this) }

    override fun onItemClick(item: CallItemNumber) {
        openDetail(item)
        logAnalytic("click_phone")
    }

    override fun onCallClick(callItemNumber: CallItemNumber) {
        logAnalytic("click_call", null)
        requireContext().openDial(callItemNumber.callNumber)
    }

    /**
     * Only number rows are reported. The flag is true when the name is non-blank, so a row with a
     * blank name passes false. This runs on every bind, so scrolling back over a row reports it
     * again.
     */
    override fun onItemBind(position: Int, holder: CommonRecyclerAdapter.CommonRecyclerHolder<ViewBinding, CallItem>) {
        val item = callsAdapter.item(position)
        if (item is CallItemNumber) {
            phoneStore.updateNumberData(item.callNumber, !item.callName.isBlank())
        }
    }

    override fun onResume() {
        super.onResume()
        if (SDK_INT >= Build.VERSION_CODES.M) {
            // Rechecked on each resume because the permission can change in system settings while
            // the fragment is paused. Below API 23 the popup keeps the value set in onViewCreated.
            binding.overlayPopup.isVisible = !Settings.canDrawOverlays(activity)
        }
        updateVisibilityBanner()
    }

    private fun updateVisibilityBanner() {
        binding.adBanner.root.isVisible = !billingProvider.hasSubscription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded up front so that openDetail has an interstitial to show.
        interstitialLoader.load()
        // "updateCalls" only redraws the existing rows. New data still arrives through callFlow.
        BroadcastObserver(this, "updateCalls") {
            callsAdapter.notifyDataSetChanged()
        }
        // Hides both ad surfaces at once, without waiting for the hasSubscription check on the
        // next resume.
        BroadcastObserver(this, "removeAd") {
            binding.callsPremiumLayout.isVisible = false
            binding.adBanner.root.isVisible = false
        }
        binding.callsPremiumLayout.isVisible = !billingProvider.hasSubscription()
        binding.premiumClose.setOnClickListener {
            logAnalytic("app_premium_close", bundleOf("app_premium_close" to "1"))
            binding.callsPremiumLayout.isVisible = false
        }
        binding.callsPremiumLayout.setOnClickListener {
            logAnalytic("app_premium_click", bundleOf("app_premium_click" to "1"))
            val intent = Intent(activity, PaywallActivity::class.java)
            // SINGLE_TOP keeps a second paywall from stacking if one is already on top.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        binding.callsListView.layoutManager = LinearLayoutManager(requireContext())
        binding.callsListView.adapter = callsAdapter
        binding.buttonEnableOverlay.setOnClickListener {
            logAnalytic("event_overlay_perm", bundleOf("overlayPerm" to "1"))
            if (SDK_INT >= Build.VERSION_CODES.M) {
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireActivity().packageName)
                    )
                )
            }
        }
        // The preference is saved before launching, so the popup stays hidden on later views even
        // if the MIUI screen fails to open. A launch failure is caught and printed, and the popup
        // is hidden either way.
        binding.xiamomiAutoStartButton.setOnClickListener {
            try {
                if (isXiaomi) {
                    pref.isXiaomiAutoStart = true
                    logAnalytic("event_xiaomi_auto_start", bundleOf("autoStart" to "1"))
                    // Opens the MIUI autostart management screen
                    val intent = Intent()
                    intent.component = ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.xiomiPopup.isVisible = false
        }
        // Below API 23 there is no overlay permission check, so the popup is never shown.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            binding.overlayPopup.isVisible = !Settings.canDrawOverlays(requireActivity())
        } else {
            binding.overlayPopup.isVisible = false
        }
        // Shown only on Xiaomi devices, until the autostart button has been tapped once.
        binding.xiomiPopup.isVisible = isXiaomi && !pref.isXiaomiAutoStart
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, and each emitted list replaces the adapter contents.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.callFlow.collect {
                callsAdapter.submit(it)
            }
        }
        YaBannerLoader.setup(
            lifecycle,
            billingProvider,
            binding.adBanner,
            R.string.ad_unit_banner,
            64
        )
    }

    private fun openDetail(callItemNumber: CallItemNumber) {
        val activity = requireActivity()
        // The detail screen is started from the callback passed to show, not directly, so its
        // launch depends on the interstitial loader invoking that callback.
        interstitialLoader.show(activity) {
            val intent = Intent(activity, DetailActivity::class.java)
            intent.setCallItem(callItemNumber)
            activity.startActivity(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hides the overlay popup only when the result carries the overlay request code and the
        // permission is now granted. Any other result leaves the popup unchanged.
        if (SDK_INT >= Build.VERSION_CODES.M && requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE && Settings.canDrawOverlays(
                activity
            )
        ) {
            binding.overlayPopup.isVisible = false
        }
    }

    companion object {
        private const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469
    }
}
