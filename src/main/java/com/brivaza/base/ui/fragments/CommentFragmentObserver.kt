/*
 * Opens this app's page in an app store the first time the host fragment resumes, then shows the
 * fragment's view once the user comes back. On a resume before any launch, it reads a preferred
 * store and an optional JSON list of allowed store packages from the fragment arguments and tries
 * them. A successful launch is recorded in the fragment's launched flag and launch time. A later
 * resume after a launch detaches the observer and calls initView, while a failed launch warns and
 * calls initView at once. The observer also detaches itself on destroy.
 */
package com.brivaza.base.ui.fragments

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brivaza.base.utils.gson
import com.brivaza.base.utils.showWarningToast
import unnamed.MarketLauncher
import unnamed.StringListToken

class CommentFragmentObserver(private val fragment: CommentFragment) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // upTo(RESUMED) yields ON_RESUME, so this branch runs on every resume until the observer
        // is removed.
        if (event == Lifecycle.Event.upTo(Lifecycle.State.RESUMED)) {
            if (fragment.launched) {
                source.lifecycle.removeObserver(this)
                fragment.initView()
            } else {
                val market = fragment.stringArgument("KEY_PREF_MARKET", null)
                val limit = fragment.stringArgument("KEY_PREF_LIMIT", "")
                // A parse error yields null, which, like an empty list, falls back to the
                // unrestricted store lookup below.
                val limitMarkets: List<String>? = try {
                    gson.fromJson(limit, StringListToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val packageName = fragment.requireContext().packageName
                val res =
                    if (limitMarkets.isNullOrEmpty()) {
                        if (market != null) {
                            MarketLauncher.openMarketApp(fragment.requireContext(), packageName, market)
                        } else {
                            MarketLauncher.openMarketApp(fragment.requireContext(), packageName)
                        }
                    } else {
                        val context = fragment.requireContext()
                        // Tries each listed store package in order and stops at the first one that
                        // can handle the details link; with ["a", "b"] and only b installed, a is
                        // skipped and b is launched.
                        limitMarkets.any {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName")
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                setPackage(it)
                            }
                            context.packageManager.queryIntentActivities(intent, 0)
                                .isNotEmpty().also { found ->
                                    if (found) context.startActivity(intent)
                                }
                        }
                    }
                if (res) {
                    fragment.launched = true
                    fragment.launchTime = System.currentTimeMillis()
                } else {
                    fragment.requireContext().showWarningToast("没有找到符合任务条件的应用商店")
                    fragment.initView()
                }
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
        }
    }
}

// Reads a string argument, logging when the stored value has another type.
private fun CommentFragment.stringArgument(key: String, default: String?): String? {
    val value = arguments?.get(key) ?: return default
    return value as? String ?: run {
        Log.e(
            "BaseFragment",
            "$key 的值不匹配， value=$value, type=${value.javaClass}, require =${String::class.java}"
        )
        default
    }
}
