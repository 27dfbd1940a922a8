/*
 * Gathers Context extensions and helpers for toasts, theme attributes, the clipboard, exception
 * wrapping, multi-tap detection, activity launching and dp conversion. When custom is true, each
 * toast variant sends a ToastManager item with its own fixed type code. Otherwise it builds a
 * ToastCompat toast of the matching kind, long or short.
 */
@file:JvmName("AndroidKt")

package com.brivaza.base.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import com.evrato.camera.App
import unnamed.MultiClickTouchListener
import unnamed.ToastCompat
import unnamed.ToastManager

fun Context.showToast(text: CharSequence, isLong: Boolean = false, custom: Boolean = true) {
    if (custom) ToastManager.show(this, ToastManager.ToastItem(3, text, isLong)) else ToastCompat.normal(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Context.showInfoToast(text: CharSequence?, isLong: Boolean = false, custom: Boolean = true) {
    if (custom) ToastManager.show(this, ToastManager.ToastItem(1, text, isLong)) else ToastCompat.info(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Context?.showErrorToast(text: CharSequence?, isLong: Boolean = false, custom: Boolean = true) {
    if (custom) ToastManager.show(this, ToastManager.ToastItem(4, text, isLong)) else ToastCompat.error(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Context.showWarningToast(text: CharSequence, isLong: Boolean = false, custom: Boolean = true) {
    if (custom) ToastManager.show(this, ToastManager.ToastItem(0, text, isLong)) else ToastCompat.warning(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun showWarningToast(context: Context, text: CharSequence) = context.showWarningToast(text)

fun Context.showSuccessToast(text: CharSequence, isLong: Boolean = false, custom: Boolean = true) {
    if (custom) ToastManager.show(this, ToastManager.ToastItem(2, text, isLong)) else ToastCompat.success(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * References are resolved, so data holds the final value; it stays 0 when the attribute is not in
 * the theme.
 */
fun resolveThemeAttribute(@AttrRes attr: Int, context: Context): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/**
 * The confirmation, when given, uses the warning toast style.
 */
fun Context.copyToClipboard(text: String, toast: String? = null) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply { setPrimaryClip(ClipData.newPlainText("Label", text)) }
    toast?.let {
        showWarningToast(it)
    }
}

/**
 * Catches every Throwable, Errors included; the default handler prints the trace and returns null,
 * and a null handler makes failures return null silently.
 */
fun <T> tryCatch(
    exceptionHandler: ((Throwable) -> T?)? = { it.printStackTrace(); null },
    action: () -> T
): T? {
    return try {
        action.invoke()
    } catch (exception: Throwable) {
        exceptionHandler?.invoke(exception)
    }
}

/**
 * Replaces the view's touch listener; the callback fires listener only when the reported click
 * count equals times, returning false then and true for every other count.
 */
fun setMutilClick(view: View, times: Int, listener: (View) -> Unit) {
    val options = { target: View, clicks: Int ->
        if (clicks == times) {
            listener(target)
            false
        } else {
            true
        }
    }
    view.setOnTouchListener(MultiClickTouchListener(options))
}

fun Context.openAppSettings() {
    // Opens this app's system details page; NEW_TASK lets any Context start it, and a failed start
    // is only printed.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.data = Uri.fromParts("package", packageName, null)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Non-Activity contexts need NEW_TASK to start an activity; requestCode is honored only when this
 * is an Activity and is otherwise ignored.
 */
fun Context.startActivity(cls: Class<out Activity>, requestCode: Int? = null) {
    Intent(this, cls).apply {
        if (this@startActivity !is Activity) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }.also {
        if (requestCode != null && this is Activity) startActivityForResult(it, requestCode) else startActivity(it)
    }
}

inline fun Context.startActivityWith(cls: Class<out AppCompatActivity>, intentInflater: Intent.() -> Unit) {
    startActivity(Intent(this, cls).apply {
        if (this@startActivityWith !is Activity) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Runs after the flag is set, so the caller's block can change or clear it.
        intentInflater(this)
    })
}

/**
 * Uses the system display metrics and truncates, e.g. 15dp at density 2.75 is 41.25 and becomes
 * 41.
 */
fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

@JvmName("dpToPxOf")
fun dpToPx(dp: Int) = dp.dpToPx()

/**
 * Reads from the application context, using the non-deprecated call from API 23 on.
 */
fun getColorCompat(color: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) App.getContext().getColor(color)
    else App.getContext().resources.getColor(color)
}

// Intentionally does nothing.
fun Any.log(msg: Any) {
}

/**
 * Forwards to log, so it has no effect and checks nothing.
 */
fun Any.assertNotNull(msg: Any) = log(msg)
