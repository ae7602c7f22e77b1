/*
 * Inflates the online news layout as this fragment's view, loads a fresh banner request into its
 * adView, and returns it.
 */
package com.pelverel.kannada_newspapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class OnlineNewsFragment : Fragment() {

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View
    {

        val rootView =   inflater.inflate(R.layout.fragment_online_newspapers, container, false)

        // Each call builds a new request, so every recreation of the view loads its banner again.
        val mAdView = rootView.findViewById<AdView>(R.id.adView)
        val adRequest= AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        return rootView
    }
}
