/*
 * DialogFragment base that inflates its ViewBinding by reflection, applies a DialogConfig to the
 * dialog window and hands the view to initView. The callbacks run in order: onCreate sets the
 * style, onCreateView builds binding and onViewCreated calls initView. After that,
 * onActivityCreated applies the window settings, and onDestroyView clears binding. A dialog
 * restored from saved state dismisses itself instead of configuring.
 */
package com.brivaza.base.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.brivaza.base.ui.LoadingHelper
import java.lang.reflect.ParameterizedType
import unnamed.DialogConfig
import unnamed.LoadingHost

open class BaseDialog<VB : ViewBinding>(config: DialogConfig? = null) :
    DialogFragment(), LoadingHost {

    protected var binding: VB? = null
    var onDismissListener: (() -> Unit)? = {}
    /**
     * A null constructor argument falls back to a default DialogConfig.
     */
    var config: DialogConfig = config ?: DialogConfig()
    private var loadingHelper = LoadingHelper()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            //如果是被回收重启，则去掉该碎片
            dismiss()
            return
        }
        dialog?.window?.let {
            println("window= ${it.attributes}")
            isCancelable = config.cancelable
            // Attributes are edited through a local reference and reassigned below so the window
            // applies the changes. Only non-null config fields override the window's existing
            // values.
            val attributes = it.attributes
            config.backgroundDrawable?.let(it::setBackgroundDrawable)
            config.width?.let { w -> attributes.width = w.toInt() }
            config.height?.let { h -> attributes.height = h.toInt() }
            config.gravity?.let { g -> attributes.gravity = g.toInt() }
            // Dimming needs FLAG_DIM_BEHIND set for dimAmount to take effect.
            config.dimAmount?.let { d ->
                it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes.dimAmount = d.toFloat()
            }
            it.attributes = attributes
            dialog?.setCanceledOnTouchOutside(config.canceledOnTouchOutside)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME is applied only when the config supplies a theme.
        config.style?.let {
            setStyle(STYLE_NO_FRAME, it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The concrete class must extend BaseDialog directly with a concrete binding type, e.g.
        // class TipDialog : BaseDialog<DialogTipBinding>(). Its first type argument is taken, and
        // that binding's static inflate(LayoutInflater, ViewGroup, boolean) is invoked with attach
        // false. A deeper subclass or a type variable argument fails the casts.
        val superclass = javaClass.genericSuperclass!!
        binding = (superclass as ParameterizedType).actualTypeArguments[0]
            .let {
                ((it as Class<VB>).getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                ).invoke(null, layoutInflater, container, false)) as ViewBinding
            } as VB
        return binding!!.root
    }

    /**
     * you can override it in order to use binding views
     * @param view the result of onCreateView
     */
    @Suppress("UNCHECKED_CAST")
    open fun initView(view:View){
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is only non-null between onCreateView and onDestroyView, so subclasses must not
        // use it outside that span.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    /**
     * This is final so subclasses receive the view through initView.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun showLoading(delay: Long?, cancelable: Boolean) {
       loadingHelper.showLoading(this,delay,cancelable)
    }

    override fun hideLoading() = loadingHelper.hide()

}
