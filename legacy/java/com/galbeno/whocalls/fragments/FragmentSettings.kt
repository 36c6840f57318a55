/*
 * Shows the app's settings menu as a list and starts the matching action when an item is tapped.
 * onViewCreated builds the list of labels and passes it to the adapter, and the adapter reports
 * taps back through onItemClick with the row position. The row order in onViewCreated therefore
 * has to match the position cases in onItemClick. Each action logs an analytics event and starts
 * an activity or an external intent, with exceptions caught and printed.
 */
package com.galbeno.whocalls.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbeno.whocalls.R
import com.galbeno.whocalls.activities.AboutActivity
import com.galbeno.whocalls.activities.PremiumFullActivity
import com.galbeno.whocalls.activities.SettingsActivity
import com.galbeno.whocalls.adapters.SettingsAdapter
import com.galbeno.whocalls.billing.BillingProvider
import com.galbeno.whocalls.databinding.FragmentSettingsBinding
import com.galbeno.whocalls.holders.SettingsViewHolder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FragmentSettings : CommonFragment<FragmentSettingsBinding>(),
    SettingsViewHolder.ItemClickListener {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, parent, false)
    }

    /**
     * Lazy because the adapter needs a context, which is only available once the fragment is
     * attached; it is first created in onViewCreated.
     */
    private val settingsAdapter: SettingsAdapter by lazy {
        SettingsAdapter(
            requireContext(),
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The row order defines the positions handled in onItemClick: 0 settings, 1 about, 2
        // feedback, 3 terms of use.
        val list = mutableListOf(
            getString(R.string.lbl_settings),
            getString(R.string.lbl_about_app),
            getString(R.string.lbl_feedback),
            getString(R.string.lbl_terms_of_use)
        )

        // The remove-ads row is added as position 4 only when there is no active subscription, so
        // subscribers never see that case.
        val isSubscriptionActive = BillingProvider.getInstance(requireContext()).hasSubscription()
        if (!isSubscriptionActive) list.add(
            getString(R.string.lbl_remove_ads)
        )

        binding.settingsRecycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.settingsRecycleView.adapter = settingsAdapter
        settingsAdapter.submit(list)
    }

    override fun onItemClick(view: View, position: Int) {

        when (position) {
            0 -> {
                try {
                    Firebase.analytics.logEvent("click_settings", null)

                    val settingsIntent = Intent(requireContext(), SettingsActivity::class.java)
                    // SINGLE_TOP reuses the activity if it is already at the top of the stack
                    // instead of stacking a second copy.
                    settingsIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    settingsIntent.putExtra("key", "111")
                    startActivity(settingsIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                try {
                    Firebase.analytics.logEvent("click_about", null)

                    val intentAbout = Intent(requireContext(), AboutActivity::class.java)
                    intentAbout.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intentAbout)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                try {
                    Firebase.analytics.logEvent("click_feedback", null)

                    // The feedback body starts with a greeting and blank lines for the user's
                    // text, followed by device manufacturer, model, release and API level.
                    val message =
                        getString(R.string.email_hello) + "\n\n\n" +
                                "\nManufacture: " + Build.MANUFACTURER +
                                "\nMODEL: " + Build.MODEL +
                                "\nVersion Code: " + Build.VERSION.RELEASE +
                                "\nANDROID API: " + Build.VERSION.SDK_INT

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, message)
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, requireActivity().getString(R.string.email_subject))
                    // The chooser lets the user pick any app that accepts plain-text ACTION_SEND;
                    // if none is available, the exception is caught and printed.
                    startActivity(Intent.createChooser(intent, requireActivity().getString(R.string.lbl_feedback)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                try {
                    Firebase.analytics.logEvent("click_privacy", null)

                    // ACTION_VIEW opens the page in whatever app handles web links, and the catch
                    // covers devices where none does.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/privacyapp"))
                    startActivity(browserIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            4 -> {
                try {
                    Firebase.analytics.logEvent("click_remove_ads", null)

                    // The subscription is checked again at tap time, because it may have become
                    // active after the list was built.
                    val isSubscriptionActive = BillingProvider.getInstance(requireContext()).hasSubscription()
                    if (!isSubscriptionActive) {
                        val intentPremiumFull = Intent(requireContext(), PremiumFullActivity::class.java)
                        intentPremiumFull.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intentPremiumFull)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
