/*
 * Base activity whose onCreate inflates the layout named by the subclass's ViewBinding type
 * argument and makes its root the content view.
 */
package android.common.ui.activity

import android.common.inflateViewBinding
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class CommonActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Set in onCreate, so reading it before super.onCreate throws.
     */
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws unless some superclass is declared with a concrete binding type.
        binding = inflateViewBinding(layoutInflater, null)
        setContentView(binding.root)
    }
}
