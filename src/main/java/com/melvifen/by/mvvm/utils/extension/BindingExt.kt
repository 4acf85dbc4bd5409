package com.melvifen.by.mvvm.utils.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class that this fragment names among its generic superclasses' type
 * arguments (the first with a static inflate(LayoutInflater, ViewGroup, boolean)), and lets a
 * data binding follow the fragment's view lifecycle.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.inflateWithGeneric(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB {
    var clazz: Class<*>? = javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                if (argument !is Class<*> || !ViewBinding::class.java.isAssignableFrom(argument)) continue
                val binding = try {
                    argument.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, layoutInflater, parent, attachToParent) as VB
                } catch (ignored: NoSuchMethodException) {
                    continue
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                if (binding is ViewDataBinding) binding.lifecycleOwner = viewLifecycleOwner
                return binding
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}
