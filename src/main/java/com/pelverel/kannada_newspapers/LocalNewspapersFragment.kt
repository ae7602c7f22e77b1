/*
 * Inflates the local newspapers layout and starts a banner ad request in the AdView it contains,
 * then returns that view as the fragment's content.
 */
package com.pelverel.kannada_newspapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class LocalNewspapersFragment : Fragment() {

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View
    {

      val rootView =   inflater.inflate(R.layout.fragment_local_newspapers, container, false)

        // Looked up in rootView, so it reaches this layout's own banner.
        val mAdView = rootView.findViewById<AdView>(R.id.adView)
        val adRequest=AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        return rootView
    }


}
