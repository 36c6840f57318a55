/*
 * Gates entry on four runtime permissions: phone state, call log, placing calls and contacts. A
 * button tap either requests the missing ones or, if all four are already held, moves on. The
 * system's answer comes back in onRequestPermissionsResult, which moves on only when every
 * permission is granted. Moving on always means opening PremiumFullActivity marked as started from
 * the splash flow and then closing this screen.
 */
package com.galbeno.whocalls.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.galbeno.whocalls.databinding.ActivityPermBinding
import com.galbeno.whocalls.tools.hasPermissions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class PermActivity : Activity() {

    private val binding:ActivityPermBinding by lazy {
        ActivityPermBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("show_permissions", null)


        binding.permButton.setOnClickListener { setPerm() }

    }

    /**
     * The request is asynchronous, so the second check passes only when all four were already held
     * at tap time; otherwise the result callback decides.
     */
    private fun setPerm() {
        if (!hasPermissions(this, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CONTACTS),PERMISSION_ALL)
        }

        if (hasPermissions(this, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS)) {
            val intent = Intent(this, PremiumFullActivity::class.java).apply {
                putExtra("startFrom", "startFromSplash")
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_ALL) {
            // Exactly four results, all granted, are needed; a partial grant or a dismissed dialog
            // leaves the user on this screen to tap again.
            if (grantResults.size == 4 &&
                grantResults.all { x -> x == PackageManager.PERMISSION_GRANTED }) {
                val intent = Intent(this, PremiumFullActivity::class.java).apply {
                    putExtra("startFrom", "startFromSplash")
                }
                startActivity(intent)
                finish()
            }
        }
    }

    companion object {
        private const val PERMISSION_ALL = 1
    }

}
