/*
 * Shows a four-page onboarding tour in a ViewPager2 with a linked page indicator, and logs an
 * analytics event each time the activity is created. One button drives the whole flow: before the
 * last page it advances one page; on the last page it opens PermActivity and finishes, but only
 * when the stored user-terms flag is set, and otherwise it shows a centered toast.
 */
package com.galbeno.whocalls.ui.activities

import android.common.adapter.ViewPagerAdapter
import android.common.logAnalytic
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.galbeno.whocalls.R
import com.galbeno.whocalls.databinding.ActivityTourBinding
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.toastToCenter
import com.galbeno.whocalls.ui.fragments.TourFragmentFour
import com.galbeno.whocalls.ui.fragments.TourFragmentOne
import com.galbeno.whocalls.ui.fragments.TourFragmentThree
import com.galbeno.whocalls.ui.fragments.TourFragmentTwo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TourActivity : Hilt_TourActivity<ActivityTourBinding>() {

    private lateinit var tourViewPagerAdapter: ViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logAnalytic("show_tour")

        // Each page gets a "title" argument, "1" to "4", in the same order as the pager indexes 0
        // to 3.
        tourViewPagerAdapter = ViewPagerAdapter(
            supportFragmentManager, lifecycle, listOf(
                ViewPagerAdapter.FragmentData(TourFragmentOne::class.java, "title" to "1"),
                ViewPagerAdapter.FragmentData(TourFragmentTwo::class.java, "title" to "2"),
                ViewPagerAdapter.FragmentData(TourFragmentThree::class.java, "title" to "3"),
                ViewPagerAdapter.FragmentData(TourFragmentFour::class.java, "title" to "4"),
            )
        )
        binding.tourViewPager.adapter = tourViewPagerAdapter
        binding.tourIndicator.setViewPager2(binding.tourViewPager)

        // Index 3 is the fourth and last fragment in the list above, so if pages are added or
        // removed this limit must change with it; for example, a click on index 2 moves to 3, and
        // a click on 3 takes the else branch.
        binding.startButton.setOnClickListener {
            // Advance through the tour pages; on the last page finish the tour
            if(binding.tourViewPager.currentItem < 3)
                binding.tourViewPager.currentItem = binding.tourViewPager.currentItem +1
            else
            {
                // The tour stays on its last page until pref reports agreement; each click checks
                // the flag again.
                if(pref.isAgreeUserTerms)
                {
                    logAnalytic("event_send_tour_complete", bundleOf("tourComplete" to "1"))

                    Intent(this, PermActivity::class.java).let {
                        this.startActivity(it)
                    }

                    // Finishing removes the tour from the back stack, so Back from PermActivity
                    // does not return here.
                    finish()
                }else{
                    toastToCenter(R.string.txt_accept_user_agreement)
                }
            }
        }


    }
}
