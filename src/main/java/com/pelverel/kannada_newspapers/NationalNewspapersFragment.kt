/*
 * Builds this fragment's content from the national layout and requests an ad for the banner inside
 * it before returning the view.
 */
package com.pelverel.kannada_newspapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class NationalNewspapersFragment : Fragment() {

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {

     val rootView =   inflater.inflate(R.layout.fragment_national, container, false)

        val mAdView = rootView.findViewById<AdView>(R.id.adView)
        // A default request with no targeting options; loading runs asynchronously after the view
        // is returned.
        val adRequest= AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        return rootView
    }
}
