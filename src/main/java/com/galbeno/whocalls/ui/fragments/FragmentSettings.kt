/*
 * Shows the app's settings menu as a list and routes taps on it to screens and external intents.
 * onViewCreated builds the item titles in a fixed order and appends the remove-ads entry only when
 * billingProvider reports no subscription. It hands them to a lazily created SettingsAdapter,
 * which reports clicks back to this fragment. onItemClick maps the clicked position to an action,
 * so the list order and the when branches must stay in step.
 */
package com.galbeno.whocalls.ui.fragments

import android.common.logAnalytic
import android.common.listener.ItemClickListener
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbeno.whocalls.R
import com.galbeno.whocalls.billing.BillingProvider
import com.galbeno.whocalls.databinding.FragmentSettingsBinding
import com.galbeno.whocalls.ui.activities.AboutActivity
import com.galbeno.whocalls.ui.activities.PaywallActivity
import com.galbeno.whocalls.ui.activities.SettingsActivity
import com.galbeno.whocalls.ui.adapters.SettingsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FragmentSettings : Hilt_FragmentSettings<FragmentSettingsBinding>(), ItemClickListener<Int> {

    /**
     * Consulted when the list is built and again when the remove-ads item is clicked.
     */
    @Inject
    lateinit var billingProvider: BillingProvider

    /**
     * Lazy because requireContext needs the fragment attached; it is first touched in
     * onViewCreated, and this fragment is passed as its click listener.
     */
    private val settingsAdapter by lazy {
        SettingsAdapter(requireContext(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = mutableListOf(
            getString(R.string.lbl_settings),
            getString(R.string.lbl_about_app),
            getString(R.string.lbl_feedback),
            getString(R.string.lbl_terms_of_use),
        ).also {
            // The remove-ads title goes last, so it sits at position 4 and matches the final
            // branch of onItemClick.
            if (!billingProvider.hasSubscription()) {
                it.add(getString(R.string.lbl_remove_ads))
            }
        }

        binding.settingsRecycleView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = settingsAdapter
        }

        settingsAdapter.submit(list)
    }

    override fun onItemClick(item: Int) {
        // positions follow the list built in onViewCreated
        when (item) {
            0 -> {
                logAnalytic("click_settings")
                Intent(activity, SettingsActivity::class.java).also {
                    // SINGLE_TOP reuses the activity if it is already on top, so repeated taps
                    // don't stack copies.
                    it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(it)
                }
            }
            1 -> {
                logAnalytic("click_about")
                Intent(activity, AboutActivity::class.java).also {
                    it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(it)
                }
            }
            2 -> {
                try {
                    logAnalytic("click_feedback")

                    // The body starts with the greeting and blank lines for the user's message,
                    // followed by device details: manufacturer, model, OS release and SDK level.
                    var info = getString(R.string.email_hello) + "\n\n\n"
                    info += "\nManufacture: " + Build.MANUFACTURER
                    info += "\nMODEL: " + Build.MODEL
                    info += "\nVersion Code: " + Build.VERSION.RELEASE
                    info += "\nANDROID API: " + Build.VERSION.SDK_INT

                    Intent(Intent.ACTION_SEND).let {
                        it.type = "text/plain"
                        it.putExtra(Intent.EXTRA_TEXT, info)
                        it.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                        it.putExtra(Intent.EXTRA_SUBJECT, requireContext().resources.getString(R.string.email_subject))
                        // A chooser lets the user pick any app that handles plain-text sending;
                        // failures in this branch are printed instead of crashing.
                        startActivity(Intent.createChooser(it, requireContext().resources.getString(R.string.lbl_feedback)))
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                try {
                    logAnalytic("click_privacy")
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/callerid-privacypolicy.html")).let {
                        startActivity(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                logAnalytic("click_remove_ads")
                // Checked again because a subscription may have been bought after the list was
                // built.
                if (!billingProvider.hasSubscription()) {
                    Intent(activity, PaywallActivity::class.java).also {
                        it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(it)
                    }
                }
            }
        }
    }

}
