// Stand-in for com.tiper:material-spinner's MaterialSpinner: a view holding an AppCompat spinner that
// takes the adapter and hands its selections on to MaterialSpinner.OnItemSelectedListener.
package com.tiper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatSpinner

/**
 * This is a FrameLayout with no label, hint or error, while the library's MaterialSpinner is a
 * TextInputLayout.
 */
class MaterialSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val spinner = AppCompatSpinner(context)

    init {
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var adapter: SpinnerAdapter?
        get() = spinner.adapter
        set(value) {
            spinner.adapter = value
        }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        spinner.onItemSelectedListener = listener?.let {
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    it.onItemSelected(this@MaterialSpinner, view ?: spinner, position, id)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    it.onNothingSelected(this@MaterialSpinner)
                }
            }
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(parent: MaterialSpinner, view: View, position: Int, id: Long)
        fun onNothingSelected(parent: MaterialSpinner)
    }
}
