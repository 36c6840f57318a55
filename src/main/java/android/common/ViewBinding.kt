package android.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class given as the ViewBinding type argument of the nearest generic
 * superclass, through its static inflate(LayoutInflater, ViewGroup, boolean), not attached.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
    var clazz: Class<*>? = javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            val bindingClass = type.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
            } as Class<*>?
            if (bindingClass != null) {
                val inflate = bindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return inflate.invoke(null, inflater, container, false) as VB
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalStateException("${javaClass.name} has no ViewBinding type argument")
}

/**
 * Uses the fragment's own layout inflater, so it is meant for onCreateView.
 */
fun <VB : ViewBinding> Fragment.inflateViewBinding(container: ViewGroup?): VB =
    inflateViewBinding(layoutInflater, container)
