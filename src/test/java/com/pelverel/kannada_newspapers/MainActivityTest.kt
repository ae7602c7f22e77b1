/*
 * Drives MainActivity under Robolectric and checks its tabs, action bar title, up navigation, menu
 * actions and back dialog by acting on views and reading what the activity tried to start. JUnit
 * makes a new test instance per test, so each test gets a freshly set up activity from the field
 * initializer. Actions go through tap or chooseMenuItem, which run the main looper afterwards so
 * navigation, dialogs and started intents are in place before any assertion. Started activities
 * are not launched; their intents are read from the activity shadow, and WebViewsNews is built on
 * its own when its WebView must be inspected.
 */
package com.pelverel.kannada_newspapers

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest
{
    // setup() moves the activity through create, start and resume, so the nav host and bottom bar
    // exist before any test reads them.
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    // Runs every task queued on the main looper, such as navigation transactions and dialog
    // display, so the following assertions see their result.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun title() = activity.supportActionBar!!.title.toString()

    private fun tap(view: View)
    {
        view.performClick()
        idle()
    }

    // The main_fragment view hosts navigation; the destination on screen is its child fragment
    // manager's primary navigation fragment, and either null fails the test through the double
    // bang.
    private fun shownFragment(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun chooseMenuItem(id: Int)
    {
        // The popup is never shown; it only lends a Menu that onCreateOptionsMenu fills, so
        // findItem returns the real item to pass to onOptionsItemSelected.
        val menu = PopupMenu(activity, null).menu
        activity.onCreateOptionsMenu(menu)
        activity.onOptionsItemSelected(menu.findItem(id))
        idle()
    }

    // The cast fails the test if the latest dialog is not an androidx AlertDialog.
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun launchShowsStartTabAndFourTabs()
    {
        assertTrue(shownFragment() is LocalNewspapersFragment)
        assertEquals("Local", title())
        val bar = activity.findViewById<ViewGroup>(R.id.bottomBar)
        // The bar's direct children are the tabs in menu order, each a TextView labelled with its
        // item title.
        assertEquals(listOf("Local", "National", "Online", "English"), (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() })
        assertTrue(bar.findViewById<View>(R.id.local).isSelected)
    }

    @Test
    fun eachTabShowsItsFragmentListBannerAndLabel()
    {
        // Local comes last, so the loop also checks going back to the start tab after leaving it.
        val tabs = listOf(
            Triple(R.id.national, NationalNewspapersFragment::class.java, "National"),
            Triple(R.id.online, OnlineNewsFragment::class.java, "Online"),
            Triple(R.id.english, EnglishFragment::class.java, "English"),
            Triple(R.id.local, LocalNewspapersFragment::class.java, "Local"))
        for ((id, fragment, label) in tabs)
        {
            val tab = activity.findViewById<View>(id)
            tap(tab)
            assertEquals(fragment, shownFragment().javaClass)
            assertEquals(label, title())
            assertTrue(tab.isSelected)
            assertNotNull(shownFragment().requireView().findViewById<AdView>(R.id.adView))
        }
    }

    @Test
    fun upFromAnotherTabGoesBackToStartTab()
    {
        // Masking with DISPLAY_HOME_AS_UP isolates that one flag: 0 on the start tab means no up
        // arrow, and the flag's own value after switching to Online means the arrow is shown.
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        tap(activity.findViewById(R.id.online))
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        assertTrue(activity.onSupportNavigateUp())
        idle()
        assertEquals(R.id.local, activity.findNavController(R.id.main_fragment).currentDestination!!.id)
        assertEquals("Local", title())
    }

    @Test
    fun paperButtonOpensItsSiteInWebViewsNews()
    {
        tap(activity.findViewById(R.id.national))
        val found = ArrayList<View>()
        // single() fails unless exactly one view in the National layout carries this text.
        shownFragment().requireView().findViewsWithText(found, "Prajavani", View.FIND_VIEWS_WITH_TEXT)
        tap(found.single())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewsNews::class.java.name, intent.component!!.className)
        val browser = Robolectric.buildActivity(WebViewsNews::class.java, intent).setup().get()
        val webView = browser.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // lastLoadedUrl is the address WebViewsNews passed to loadUrl from its NewsLink extra.
        assertEquals("https://www.prajavani.net/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertNotNull(shadowOf(webView).webViewClient)
    }

    @Test
    fun shareSendsStoreLinkThroughChooser()
    {
        chooseMenuItem(R.id.shareId)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://play.google.com/store/apps/details?id=com.pelverel.kannada_newspapers", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensStorePageOnlyOnRateIt()
    {
        chooseMenuItem(R.id.rateId)
        assertEquals(activity.getString(R.string.rate_app_message), latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        tap(latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE))
        // nextStartedActivity removes each intent it returns, so null here means the negative
        // button started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        chooseMenuItem(R.id.rateId)
        tap(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("market://details?id=com.pelverel.kannada_newspapers"), view.data)
    }

    @Test
    fun rateWithoutStoreAppOpensStorePageInWebViewsNews()
    {
        // With checkActivities on, starting an intent that no installed activity resolves throws,
        // so the market: address cannot open and the test expects the web store address in
        // WebViewsNews instead.
        shadowOf(activity.application).checkActivities(true)
        chooseMenuItem(R.id.rateId)
        tap(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewsNews::class.java.name, intent.component!!.className)
        assertEquals("https://play.google.com/store/apps/details?id=com.pelverel.kannada_newspapers", intent.getStringExtra("NewsLink"))
    }

    @Test
    fun backAsksAndOnlyYesQuits()
    {
        activity.onBackPressed()
        idle()
        assertEquals(activity.getString(R.string.quitApp), latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        tap(latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE))
        // isFinishing turns true only once finish() has been called, so false means the negative
        // button kept the app open.
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        idle()
        tap(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(activity.isFinishing)
    }
}
