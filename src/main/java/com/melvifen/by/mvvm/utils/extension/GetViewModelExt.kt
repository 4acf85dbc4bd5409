package com.melvifen.by.mvvm.utils.extension

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class among the type arguments of [obj]'s generic superclasses, looked up from
 * its own class upwards: for `MyFragment : MyBaseFragment<FragmentMyBinding, MyViewModel>` it is
 * MyViewModel.class.
 */
fun getVmClazz(obj: Any): Class<*> {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                if (it is Class<*> && ViewModel::class.java.isAssignableFrom(it)) return it
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("There is no generic of ViewModel in ${obj.javaClass.name}.")
}
