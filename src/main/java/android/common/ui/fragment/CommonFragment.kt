/*
 * A base fragment that inflates a ViewBinding of type VB in onCreateView and clears it in
 * onDestroyView, so binding is usable only between those two calls.
 */
package android.common.ui.fragment

import android.common.inflateViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class CommonFragment<VB : ViewBinding> : Fragment() {
    private var viewBinding: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = viewBinding!!

    /**
     * Очистка
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding views after its view is gone.
        viewBinding = null
    }

    /**
     * Отрисовка
     */
    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = inflateViewBinding(container)
        return viewBinding?.root
    }

}
