// Stand-in for splitties-permissions' requestPermission (com.louiscad.splitties:splitties-permissions):
// asks through a headless fragment and suspends until the user answers.
package splitties.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CompletableDeferred

/**
 * Once [lifecycle] is started, returns true when [permission] is already granted, else asks the user
 * and returns whether it was granted.
 */
suspend fun requestPermission(fragmentManager: FragmentManager, lifecycle: Lifecycle, permission: String): Boolean {
    val fragment = PermissionRequestFragment().apply { arguments = bundleOf(PERMISSION to permission) }
    lifecycle.withStarted {
        fragmentManager.beginTransaction().add(fragment, null).commitNow()
    }
    return fragment.result.await()
}

private const val PERMISSION = "permission"

internal class PermissionRequestFragment : Fragment() {

    val result = CompletableDeferred<Boolean>()

    private val request = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        result.complete(granted)
        remove()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated after a configuration change has no caller waiting for it.
        if (savedInstanceState != null) {
            remove()
            return
        }
        val permission = requireArguments().getString(PERMISSION)!!
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            result.complete(true)
            remove()
        } else {
            request.launch(permission)
        }
    }

    private fun remove() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
