/*
 * Activity base whose content view is a ViewBinding inflated lazily by reflection.
 * BaseActivity.onCreate calls createContentView, so binding is first built there, before initViews
 * runs.
 */
package com.brivaza.base.ui.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class VBActivity<VB : ViewBinding> : BaseActivity() {
    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy {
        // 沿继承链查找带泛型参数的父类，再反射调用 VB.inflate(LayoutInflater)
        var clazz: Class<*>? = javaClass
        var parameterizedType: ParameterizedType? = null
        // Walks up from the runtime class to the first generic superclass. For MainActivity :
        // VBActivity<ActivityMainBinding>, typeIndex 0 gives ActivityMainBinding. If none is
        // found, the !! throws.
        while (clazz != null && clazz != Any::class.java) {
            if (clazz.genericSuperclass is ParameterizedType) {
                parameterizedType = clazz.genericSuperclass as ParameterizedType
                break
            }
            clazz = clazz.superclass
        }
        (parameterizedType!!.actualTypeArguments[typeIndex] as Class<*>)
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, this.layoutInflater) as VB
    }

    override fun createContentView() = binding.root

    companion object {
        const val typeIndex = 0
    }
}
