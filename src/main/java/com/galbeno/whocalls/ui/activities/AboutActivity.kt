/*
 * Shows the about screen: a toolbar acting as action bar with an up arrow and title, and the
 * installed version name of the app.
 */
package com.galbeno.whocalls.ui.activities

import android.os.Bundle
import android.view.MenuItem
import com.galbeno.whocalls.R
import com.galbeno.whocalls.databinding.ActivityAboutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.title_activity_about)
        }

        binding.tvAboutVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow only finishes, returning to whatever activity lies beneath rather than a
        // fixed parent.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
