package com.pelverel.kannada_newspapers

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * The in-app browser: shows the address that MainActivity's handlers put under "NewsLink", and
 * keeps links and redirects inside the app. Back leaves it for the list.
 */
class WebViewsNews : AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("NewsLink"))
    }
}
