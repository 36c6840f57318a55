/*
 * Builds a new fragment of the stored class on each call, with the stored pairs as its arguments.
 */
package com.galbeno.whocalls.classes

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class ViewPagerFragmentData<F : Fragment>(
    private val clazz: Class<F>,
    private vararg val argsPairs: Pair<String, Any>
) {
    fun fragment(): Fragment {
        // Reflection needs a public no-argument constructor on the fragment class.
        return clazz.newInstance().apply {
            arguments = bundleOf(*argsPairs)
        }
    }
}
