package com.galbeno.whocalls.ui.activities

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.common.logAnalytic
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.galbeno.whocalls.R
import com.galbeno.whocalls.data.PhoneStore
import com.galbeno.whocalls.databinding.ActivityPermBinding
import com.galbeno.whocalls.tools.setOpenFromSplash
import com.galbeno.whocalls.tools.toastToCenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PermActivity : Hilt_PermActivity<ActivityPermBinding>() {

    @Inject
    lateinit var phoneStore: PhoneStore

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the activity is started.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // If any permission is denied, or the request was interrupted and answered nothing, the
        // user stays on this screen and can press the button again. Otherwise contacts are
        // collected, the paywall opens, and this activity finishes so Back does not return here.
        if (it.isEmpty() || it.values.any { it.not() }) {
            toastToCenter(R.string.lbl_error)
        } else {
            phoneStore.collect()

            startActivity(Intent(this, PaywallActivity::class.java).apply { setOpenFromSplash() })

            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logAnalytic("show_permissions")

        binding.permButton.setOnClickListener {
            // All four permissions are requested in one dialog sequence and must all be granted to
            // continue.
            permissionLauncher.launch(
                arrayOf(
                    READ_PHONE_STATE,
                    READ_CALL_LOG,
                    CALL_PHONE,
                    READ_CONTACTS
                )
            )
        }
    }
}
