/*
 * Shows a web page in a full activity. The address comes first from the url extra set by start,
 * and otherwise from the url query parameter of the launching intent's data. A plain WebViewClient
 * keeps loading inside the WebView, and the chrome client copies each reported page title into the
 * header text.
 */
package com.brivaza.base.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.brivaza.base.ui.base.BaseActivity
import com.evrato.tianya.camera.R

/**
 * Shows the page whose address comes in the extra [KEY_URL], or as the url parameter of a link
 * made by [buildLink]; the page's title is shown above it.
 */
class WebViewActivity : BaseActivity() {

    override fun createContentView(): View = layoutInflater.inflate(R.layout.base_activity_web, null)

    override fun initViews(savedInstanceState: Bundle?) {
        // When neither source gives an address, nothing is loaded and the WebView stays blank.
        val url = intent.getStringExtra(KEY_URL) ?: intent.data?.getQueryParameter(KEY_URL)
        val title = findViewById<TextView>(R.id.tv_web_title)!!
        findViewById<WebView>(R.id.web_view)!!.apply {
            // Without a WebViewClient, tapping a link would hand the URL to an external browser.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, text: String?) {
                    title.text = text
                }
            }
            url?.let(::loadUrl)
        }
    }

    companion object {
        const val KEY_URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra(KEY_URL, url)
                // Starting from a non-Activity context, such as the Application, needs
                // FLAG_ACTIVITY_NEW_TASK, or the system throws.
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        /**
         * A link that opens [url] here when tapped in a text with LinkMovementMethod.
         */
        fun buildLink(context: Context, url: String): String =
            Uri.Builder().scheme("brivaza").authority("web").appendQueryParameter(KEY_URL, url).build().toString()
    }
}
