/*
 * Provides a base bottom sheet dialog fragment that inflates its binding in onCreateView and
 * clears it in onDestroyView. On start it makes the window transparent and opens the sheet fully
 * expanded, skipping the collapsed state, with hiding and dragging chosen by the overridable
 * hooks.
 */
package android.common.ui.dialog

import android.common.inflateViewBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class CommonDialogBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {
    private var viewBinding: VB? = null
    val binding: VB
        get() = viewBinding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy.
        viewBinding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = inflateViewBinding(container)
        return viewBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Finds the Material container hosting the sheet content, whose behavior is configured
            // below.
            val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = hideable()
            behavior.isDraggable = draggable()
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    open fun draggable(): Boolean = true
    open fun hideable(): Boolean = true
}
