package android.common.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per list entry, in list order.
 */
class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<FragmentData<*>>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment = list[position].fragment()

    /**
     * Each fragment() call builds a new instance carrying the given arguments. newInstance needs
     * the class to have an accessible no-argument constructor.
     */
    class FragmentData<F : Fragment>(
        private val clazz: Class<F>,
        private vararg val argsPairs: Pair<String, Any>
    ) {
        fun fragment(): Fragment {
            return clazz.getDeclaredConstructor().newInstance().apply {
                arguments = bundleOf(*argsPairs)
            }
        }
    }
}
