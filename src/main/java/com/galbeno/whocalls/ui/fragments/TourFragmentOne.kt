package com.galbeno.whocalls.ui.fragments

import android.common.logD
import android.common.ui.fragment.CommonFragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galbeno.whocalls.databinding.FragmentTourFragmentOneBinding
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.ui.activities.TermsActivity

class TourFragmentOne : CommonFragment<FragmentTourFragmentOneBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the terms screen without leaving the tour.
        binding.userTermsButton.setOnClickListener {
            Intent(activity, TermsActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(it)
            }
        }

        binding.tourCheck.let {
            // The listener is set before the box is checked. If the layout starts it unchecked,
            // the change is then saved, and isAgreeUserTerms becomes true by default.
            it.setOnCheckedChangeListener { _, isChecked ->
                logD { "checked change" }
                pref.isAgreeUserTerms = isChecked
            }
            it.isChecked = true
        }
    }

}
