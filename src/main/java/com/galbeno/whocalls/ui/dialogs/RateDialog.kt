/*
 * Non-cancelable rating dialog shown inside its host activity. The user can postpone, which stores
 * the current time and finishes the activity, or pick stars. Five stars rates at once, while fewer
 * stars reveal a submit button. Rating marks the app as rated and, for five stars, opens the store
 * page, then finishes the host activity.
 */
package com.galbeno.whocalls.ui.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.galbeno.whocalls.databinding.RateLayoutBinding
import com.galbeno.whocalls.dialogs.CommonDialogFragment
import com.galbeno.whocalls.tools.pref
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class RateDialog : CommonDialogFragment<RateLayoutBinding>() {

    /**
     * The chosen star count, truncated from the rating bar's float value. It stays 0 until the bar
     * changes.
     */
    private var rate = 0

    override fun createViewBinding(inflater: LayoutInflater): RateLayoutBinding {
        return RateLayoutBinding.inflate(inflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot dismiss the dialog, so "later" and rating are the
        // only ways out.
        isCancelable = false

        with(binding) {

            later.setOnClickListener {
                Firebase.analytics.logEvent("app_rate_later", bundleOf("onLater" to "app_rate_later"))
                // Preferences.timeToShowRate asks again five minutes after this time.
                pref.rateLaterTime = System.currentTimeMillis()
                requireActivity().finish()
            }

            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener {
                    ratingBar, rating, fromUser ->
                rate = rating.toInt()
                // For example, 3.5 stars truncates to 3 and reveals submit, while 5.0 calls onRate
                // immediately.
                if(rate < 5) rateSubmit.visibility = View.VISIBLE
                if(rate == 5) onRate()
            }

            rateSubmit.setOnClickListener {
                onRate()
            }

        }

        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    private fun onRate() {
        Firebase.analytics.logEvent("app_rate_${rate}",bundleOf("onRate" to "app_rate_${rate}"))

        pref.isRated = true

        // Only a truncated rate of 5 or more sends the user to the store; lower ratings just close
        // the activity.
        if(rate>4) {
            val appPackageName = requireActivity().packageName
            try {
                // The market: scheme targets the store app. If no activity handles it, the https
                // store page is opened instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
        requireActivity().finish()
    }
}
