package com.galbeno.whocalls.ui.fragments

import android.common.ui.fragment.CommonFragment
import com.galbeno.whocalls.databinding.FragmentTourFragmentThreeBinding

/**
 * Tour page with no code of its own; its screen is its layout binding.
 */
class TourFragmentThree : CommonFragment<FragmentTourFragmentThreeBinding>()
