/*
 * Shows the terms text from a string resource rendered as HTML, with links made tappable, under a
 * toolbar whose up arrow closes the screen.
 */
package com.galbeno.whocalls.ui.activities

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import com.galbeno.whocalls.R
import com.galbeno.whocalls.databinding.ActivityTermsBinding
import android.common.logAnalytic
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsActivity : Hilt_TermsActivity<ActivityTermsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.title_activity_terms)
        }
        logAnalytic("show_terms")

        // Without LinkMovementMethod the links in the rendered HTML would display but could not be
        // tapped.
        binding.termsDescr.movementMethod = LinkMovementMethod.getInstance()
        // The flags overload of Html.fromHtml exists only from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.termsDescr.text = Html.fromHtml(
                getString(R.string.termsDescr),
                Html.FROM_HTML_MODE_COMPACT
            )
        else
            binding.termsDescr.text = Html.fromHtml(getString(R.string.termsDescr))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, returning to the screen that opened it.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
