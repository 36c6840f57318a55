/*
 * Main screen hosting three pages (calls, search, settings) in a ViewPager2 kept in step with a
 * bottom navigation bar. On creation it stores the country code and logs analytics. It then builds
 * the pager, wires navigation, and makes sure a UUID and API key exist. It also asks for
 * notification permission before starting MainService and installs a back handler. Back pops the
 * fragment back stack first, then may show a rate dialog, then needs a second press within two
 * seconds to exit. Touch dispatch hides the keyboard when a tap or drag falls outside the focused
 * EditText.
 */
package com.galbeno.whocalls.ui.activities

import android.Manifest.permission.POST_NOTIFICATIONS
import android.common.adapter.ViewPagerAdapter
import android.common.adapter.ViewPagerAdapter.FragmentData
import android.common.logAnalytic
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.galbeno.whocalls.R
import com.galbeno.whocalls.client.sendAuth
import com.galbeno.whocalls.databinding.ActivityMainBinding
import com.galbeno.whocalls.services.MainService
import com.galbeno.whocalls.tools.countryCode
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.hideKeyboard
import com.galbeno.whocalls.tools.isOpenFromService
import com.galbeno.whocalls.tools.postDelayed
import com.galbeno.whocalls.ui.dialogs.RateDialog
import com.galbeno.whocalls.ui.fragments.FragmentCalls
import com.galbeno.whocalls.ui.fragments.FragmentSearch
import com.galbeno.whocalls.ui.fragments.FragmentSettings
import com.google.android.material.navigation.NavigationView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import splitties.permissions.requestPermission
import splitties.toast.createToast
import java.util.UUID

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a press while it is
     * true finishes the activity.
     */
    private var isBackPressedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        logAnalytic("show_main")

        // Overwritten on every creation, so the stored country follows the current result of
        // countryCode().
        pref.country = countryCode()

        if (isOpenFromService()) {
            logAnalytic("app_open_service_notification", bundleOf("click" to "service_notification"))
        }

        setupViewPager()
        setupPagerNavigation()
        setUUIDAndApiKey()

        requestPostNotificationPerm()

        setupBackPress()
    }

    private fun setupPagerNavigation() {
        // Maps each item to a page index (calls 0, search 1, settings 2) and returns true so the
        // item shows as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_call -> {
                    binding.viewPager.currentItem = 0; logAnalytic("click_main_calls")
                }
                R.id.action_search -> {
                    binding.viewPager.currentItem = 1; logAnalytic("click_main_search")
                }
                R.id.action_settings -> {
                    binding.viewPager.currentItem = 2; logAnalytic("click_main_settings")
                }
            }
            true
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Mirrors swipes back to the bar; setting selectedItemId also fires the listener
            // above, which sets the same page again and logs the click event.
            override fun onPageSelected(position: Int) {
                binding.bottomNavigation.apply {
                    when (position) {
                        0 -> selectedItemId = R.id.action_call
                        1 -> selectedItemId = R.id.action_search
                        2 -> selectedItemId = R.id.action_settings
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setupBackPress() {
        // Registered without a lifecycle owner, so this callback stays enabled and handles every
        // back press.
        onBackPressedDispatcher.addCallback {
            supportFragmentManager.apply {
                // Back-stack fragments are popped one per press before any exit logic runs.
                if (backStackEntryCount > 0) {
                    popBackStack()
                } else {
                    // When the rate check passes, the dialog is shown instead of exiting and the
                    // double-press flag is left unchanged.
                    if (pref.timeToShowRate()) {
                        RateDialog().show(supportFragmentManager, "rate")
                    } else if (isBackPressedOnce) {
                        finish()
                    } else {
                        isBackPressedOnce = true

                        // E.g. a press at t=0 sets the flag and shows the toast; a press before
                        // t=2000 ms finishes, while a later one starts the cycle again.
                        postDelayed(2000) { isBackPressedOnce = false }

                        createToast("Click again to exit", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * The UUID is created once and then kept; sendAuth runs on each creation while the stored API
     * key is still blank.
     */
    private fun setUUIDAndApiKey() {
        if (pref.uuid.isBlank()) {
            pref.uuid = UUID.randomUUID().toString()
        }
        if (pref.apikey.isBlank()) {
            sendAuth()
        }
    }

    private fun requestPostNotificationPerm() {
        // The suspending permission request waits for an answer, and MainService starts afterwards
        // whether or not it was granted. Below Android 13 the service starts right away.
        lifecycleScope.launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission(supportFragmentManager, lifecycle, POST_NOTIFICATIONS)
            }
            MainService.start(this@MainActivity)
        }
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            // With three pages, a limit of 2 keeps every loaded fragment alive whichever page is
            // shown.
            offscreenPageLimit = 2
            adapter = ViewPagerAdapter(
                supportFragmentManager,
                lifecycle,
                listOf(
                    FragmentData(FragmentCalls::class.java, "title" to "Calls"),
                    FragmentData(FragmentSearch::class.java, "title" to "Search"),
                    FragmentData(FragmentSettings::class.java, "title" to "Settings")
                )
            )
        }
    }

    /**
     * Returns true without inflating anything, so the menu holds no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.let {
            val isHit = ev.action == MotionEvent.ACTION_UP
            val isMove = ev.action == MotionEvent.ACTION_MOVE
            val isWebClass = it.javaClass.name.startsWith("android.webkit.")
            val isEditClass = it is EditText
            if ((isHit || isMove) && isEditClass && !isWebClass) {
                val coords = intArrayOf(0, 0)
                val et = it as EditText

                et.getLocationOnScreen(coords)

                // Converts the screen touch point into the EditText parent's coordinates. E.g.
                // rawX 500, left 40 and screen x 60 give 480, which is then checked against left
                // and right.
                val x = ev.rawX + et.left - coords[0]
                val y = ev.rawY + et.top - coords[1]

                if (x < et.left || x > et.right || y < et.top || y > et.bottom) {
                    hideKeyboard(this)
                }
            }
        }

        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }
}
