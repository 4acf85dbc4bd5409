/*
 * Base fragment that holds its data binding only while its view exists. onCreateView inflates the
 * binding through inflateWithGeneric and returns its root, and onDestroyView drops the binding.
 */
package com.melvifen.by.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.melvifen.by.mvvm.utils.extension.inflateWithGeneric

/**
 * @description ：Fragment基类，泛型方式传入ViewModel和ViewDataBinding
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseLazyFragment<DB, VM>() {

    private var _binding: DB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val mDataBind get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflateWithGeneric(inflater, container, false)
        return mDataBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }
    override fun getContentViewId(): Int = 0
}
