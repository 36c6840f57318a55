/*
 * Base for dialog fragments that hold a view binding. The binding is built from the activity's
 * layout inflater when the fragment asks for its inflater, is read through binding, and is set
 * back to null when the view is destroyed or the dialog is dismissed.
 */
package com.galbeno.whocalls.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class CommonDialogFragment<VB : ViewBinding> : DialogFragment() {
    private var viewBinding: VB? = null

    /**
     * Throws if read before onGetLayoutInflater has run or after the binding has been cleared.
     */
    val binding: VB
        get() = viewBinding!!

    abstract fun createViewBinding(inflater: LayoutInflater): VB

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = requireActivity().layoutInflater
        viewBinding = createViewBinding(inflater)
        return super.onGetLayoutInflater(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewBinding = null
    }
}
