/*
 * Base activity that builds its content view from the binding class given as its type argument.
 * initDataBind inflates that class by reflection: it walks up the superclasses until one is
 * parameterized, takes its first type argument and calls the static inflate(LayoutInflater), then
 * makes the activity the binding's lifecycle owner. initView locks the screen to portrait and
 * injects the background library, and two helpers set up the status bar.
 */
package com.melvifen.by.mvvm.base

import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.BackgroundLibrary
import com.melvifen.by.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * desc   :Activity基类，泛型方式传入ViewDataBinding
 */
abstract class BaseVmDbActivity<DB: ViewDataBinding> : BaseActivity(){

    /**
     * Assigned in initDataBind; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var  mDataBind: DB
    /**
     * Returns no layout id, because the layout comes from initDataBind.
     */
    override fun getContentView(): Int = 0

    override fun initView() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        BackgroundLibrary.inject(this)
    }


    override fun initData() {
    }

    override fun initDataBind(): View {
        // DB is inferred as VB, so for a subclass declared as
        // BaseVmDbActivity<ActivityMainBinding> this call resolves to
        // ActivityMainBinding.inflate(layoutInflater).
        mDataBind = this.inflateWithGeneric(layoutInflater)
        return mDataBind.root
    }

    /**
     * Gives a coloured status bar with dark icons, and fitsSystemWindows keeps the content below
     * the bar.
     */
    fun immersionBar(@ColorRes color: Int = R.color.white){
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(color)
            .statusBarDarkFont(true)
            .init()

    }

    /**
     * Makes the status bar transparent so content draws beneath it, and darkStatusBar picks dark
     * or light icons.
     */
    fun fullStatusBar(darkStatusBar: Boolean = true){
        ImmersionBar.with(this).statusBarDarkFont(darkStatusBar)
            .transparentStatusBar()
            .init()
    }

    /**
     * 反射获取父类ViewBinding泛型并调用inflate
     */
    fun <VB : ViewBinding> AppCompatActivity.inflateWithGeneric(layoutInflater: LayoutInflater) =
        withGenericBindingClass<VB>(this) { clazz ->
            // 反射执行inflate()
            clazz.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
        }.apply {
            // lifecycleOwner
            if (this is ViewDataBinding) {
                // Without a lifecycle owner, LiveData bound in the layout would not update the
                // views.
                lifecycleOwner = this@inflateWithGeneric as LifecycleOwner
            }
        }

    /**
     * 用反射获取父类泛型类型
     */
    private fun <VB : ViewBinding> withGenericBindingClass(any: Any, block: (Class<VB>) -> VB): VB {
        // Starts at the generic form of the direct superclass, while clazz stays one step ahead so
        // each miss can move up a level.
        var superClass = any.javaClass.genericSuperclass
        var clazz: Class<*>? = any.javaClass.superclass
        while (clazz != null) {
            if (superClass is ParameterizedType) {
                // A type argument without inflate, or one that is not a concrete Class (such as a
                // type variable), is skipped, and the search moves to the next superclass.
                try {
                    // 执行方法取得泛型中的参数
                    return block(superClass.actualTypeArguments[0] as Class<VB>)
                } catch (ignored: NoSuchMethodException) {
                } catch (ignored: ClassCastException) {
                } catch (e: InvocationTargetException) {
                    // Errors thrown inside inflate are rethrown without their reflection wrapper.
                    throw e.targetException
                }
            }
            superClass = clazz.genericSuperclass
            clazz = clazz.superclass
        }
        // Reached only when no superclass up to the root yields an inflatable first type argument.
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }
}
