package base.widget.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the view binding that [clazz], or the nearest of its superclasses, names as a type
 * argument, through the binding class's static inflate(LayoutInflater, ViewGroup, boolean),
 * without attaching it to [parent].
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> createViewBinding(clazz: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    val bindingClass = findBindingClass(clazz)
        ?: throw IllegalArgumentException("no ViewBinding type argument on ${clazz.name}")
    val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    return inflate.invoke(null, inflater, parent, false) as VB
}

private fun findBindingClass(clazz: Class<*>): Class<*>? {
    var current: Class<*>? = clazz
    while (current != null && current != Any::class.java) {
        val type = current.genericSuperclass
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument) &&
                    argument != ViewBinding::class.java
                ) {
                    return argument
                }
            }
        }
        current = current.superclass
    }
    return null
}
