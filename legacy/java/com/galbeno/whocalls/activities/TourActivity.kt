/*
 * Runs a four-page onboarding pager whose single button steps forward one page per tap and, on the
 * last page, either opens the permission screen or shows a centered toast. The pager adapter is
 * built from fragment classes each paired with a title entry, and the indicator is bound to the
 * same pager so it follows page changes. Leaving the tour depends on the integer preference
 * "agreeUserTerms" being 1; this activity only reads that value.
 */
package com.galbeno.whocalls.activities

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.galbeno.whocalls.R
import com.galbeno.whocalls.adapters.ViewPagerAdapter
import com.galbeno.whocalls.classes.ViewPagerFragmentData
import com.galbeno.whocalls.databinding.ActivityTourBinding
import com.galbeno.whocalls.fragments.TourFragmentFour
import com.galbeno.whocalls.fragments.TourFragmentOne
import com.galbeno.whocalls.fragments.TourFragmentThree
import com.galbeno.whocalls.fragments.TourFragmentTwo
import com.galbeno.whocalls.tools.getPref
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class TourActivity : AppCompatActivity() {

    private val binding by lazy { ActivityTourBinding.inflate(layoutInflater) }

    private lateinit var tourViewPagerAdapter: ViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("show_tour", null)

        tourViewPagerAdapter = ViewPagerAdapter(
            supportFragmentManager, lifecycle, listOf(
                ViewPagerFragmentData(TourFragmentOne::class.java, "title" to "1"),
                ViewPagerFragmentData(TourFragmentTwo::class.java, "title" to "2"),
                ViewPagerFragmentData(TourFragmentThree::class.java, "title" to "3"),
                ViewPagerFragmentData(TourFragmentFour::class.java, "title" to "4"),
            )
        )
        binding.tourViewPager.adapter = tourViewPagerAdapter
        binding.tourIndicator.setViewPager2(binding.tourViewPager)

        binding.startButton.setOnClickListener {
            // Four pages give indexes 0 through 3, so 3 is the last page: a tap on index 1 moves
            // to 2, and a tap on index 3 falls through to the else branch.
            if (binding.tourViewPager.currentItem < 3) {
                binding.tourViewPager.currentItem = binding.tourViewPager.currentItem + 1
            } else {
                // A missing preference reads as 0, so the tour cannot finish until the value is
                // exactly 1.
                if (getPref(this@TourActivity).getInt("agreeUserTerms", 0) == 1) {
                    Firebase.analytics.logEvent(
                        "event_send_tour_complete",
                        bundleOf("tourComplete" to "1")
                    )
                    startActivity(Intent(this@TourActivity, PermActivity::class.java))
                    // Finishing removes the tour from the back stack, so pressing back from
                    // PermActivity does not return here.
                    finish()
                } else {
                    val toast = Toast.makeText(
                        this@TourActivity,
                        getString(R.string.txt_accept_user_agreement),
                        Toast.LENGTH_LONG
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }
        }
    }
}
