/*
 * Hosts the preference screen below a toolbar with an up arrow; the nested fragment inflates the
 * preference XML into the settings container.
 */
package com.galbeno.whocalls.ui.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.preference.PreferenceFragmentCompat
import com.galbeno.whocalls.R
import com.galbeno.whocalls.databinding.ActivitySettingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar becomes the action bar first, so supportActionBar below is non-null and gets
        // the arrow and title.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.title_activity_settings)
        }

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            // replace empties the container before adding, so it holds one SettingsFragment.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Writes the default shared preferences, which Preferences reads ("notify_popup",
     * "notify_contact").
     */
    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // A null rootKey shows the root screen of the XML; a key opens the nested screen with
            // that key.
            setPreferencesFromResource(R.xml.preference, rootKey)
        }
    }
}
