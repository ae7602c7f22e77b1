/*
 * Hosts the app's navigation and its links out: onCreate sets the bound layout as content, wires
 * the action bar and bottom bar to one NavController and loads the activity's banner ad. The
 * options menu routes to a rating dialog that opens the store page and to a share chooser carrying
 * the store link. Back presses never navigate; they always ask before finishing. The remaining
 * public methods each start WebViewsNews with one fixed address under the NewsLink extra, so which
 * site opens depends only on which method a view invokes.
 */
package com.pelverel.kannada_newspapers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.pelverel.kannada_newspapers.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class MainActivity : AppCompatActivity()
{

    /**
     * Created in onCreate; being lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reviewManager : ReviewManager
    /**
     * Set first in onCreate; its root becomes the content view and its bottomBar is wired in
     * setupSmoothBottomMenu.
     */
    private lateinit var binding : ActivityMainBinding
    /**
     * Shared by the action bar, the bottom bar and onSupportNavigateUp, so all three follow the
     * same back stack.
     */
    private lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Inflating through the binding gives typed access to bottomBar; setContentView must run
        // before findNavController, which fails if main_fragment is not yet in the content.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The controller of the main_fragment host is kept in the field for the activity's
        // lifetime and shared by the calls below.
        navController = this.findNavController(R.id.main_fragment)

        // Needs the AppCompat action bar; its title and up arrow then follow the current
        // destination, with up handled in onSupportNavigateUp.
        setupActionBarWithNavController(navController)
        // Must come after navController is assigned, since setupSmoothBottomMenu reads the
        // lateinit field.
        setupSmoothBottomMenu()

        // Built from this activity as context, and built again whenever onCreate runs again, such
        // as after a configuration change.
        reviewManager = ReviewManagerFactory.create(this)

        // Runs after setContentView, since AdsLoad looks the banner up in the content hierarchy.
        AdsLoad()

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {
        // Fills the action bar with another_menu; returning true is what makes the menu appear.
        this.menuInflater.inflate(R.menu.another_menu,menu)
        return true
    }


    private fun AdsLoad() {

        // Searches the activity's whole hierarchy by id; if nothing matches, the platform-typed
        // result is null and loadAd throws.
        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest=AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {

         // Only rateId and shareId get extra work; every other item id matches no branch and goes
         // straight to super.
         when(item.itemId)
        {
            // Both open UI from the activity: a confirmation dialog or a share chooser.
            R.id.rateId -> RateAlert()
            R.id.shareId -> ShareButton()
        }

        // Reached for every item, handled or not, so the returned value is always super's.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed()
    {

        // No super call, so back never pops the navigation stack here; each press opens this
        // dialog, and only Yes finishes the activity while No just dismisses it.
        val name= getString(R.string.app_name)
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(name)
            .setMessage(getString(R.string.quitApp))
            .setPositiveButton("Yes") { dialogInterface, i -> finish() }
            .setNegativeButton("No",null)
            .show()
    }

     fun ShareButton()
    {
        val appName = getString(R.string.app_name)
        // An implicit send intent with text/plain type, so any app that accepts shared text can
        // receive it.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        // The store details address for this build's own packageName, so a build with a different
        // applicationId shares a different link.
        val message = "https://play.google.com/store/apps/details?id="+packageName
        // EXTRA_SUBJECT carries the app name and EXTRA_TEXT the link; each receiver chooses which
        // of them to show.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        // createChooser shows the picker on every share rather than reusing a default app.
        this.startActivity(Intent.createChooser(sendIntent, "Share via"))

    }


     /**
      * Asks before leaving the app. "Rate It" opens this packageName's store page through the
      * market scheme, or in WebViewsNews when no app handles that scheme, and "Cancel" only dismisses.
      */
     fun RateAlert()
    {
        // The app name comes from resources, so the dialog title follows the device locale.
        val name= getString(R.string.app_name)
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(name)
            .setMessage(getString(R.string.rate_app_message))
            .setPositiveButton("Rate It"
            ) { dialogInterface, i ->
                try { this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName))) }
                catch (e: ActivityNotFoundException) {
                    // Same NewsLink key the click handlers use, so WebViewsNews gets this store
                    // address the same way it gets any news link.
                    val intent = Intent(this,WebViewsNews::class.java)
                    intent.putExtra("NewsLink", "https://play.google.com/store/apps/details?id="+packageName)
                    startActivity(intent)
                }
            }
            .setNegativeButton("Cancel",null)
            .show()
    }

    private fun setupSmoothBottomMenu()
    {
        // The popup is never shown; it only supplies a Menu inflated from menu_bottom for the bar.
        val popupMenu = PopupMenu(this, null)
        popupMenu.inflate(R.menu.menu_bottom)
        val menu = popupMenu.menu
        binding.bottomBar.setupWithNavController(menu, navController)
    }

    override fun onSupportNavigateUp(): Boolean
    {
       // Pops the navigation stack when it can; only when navigateUp returns false does the
       // activity's default up behaviour run.
       return navController.navigateUp() || super.onSupportNavigateUp()
    }



    // Click handlers below open the given site in WebViewsNews
    fun sanjevani(view: View) {
        // Explicit intent: WebViewsNews is started directly, with no chooser, and sits above this
        // activity on the task, so back from it returns here.
        val intent = Intent(this,WebViewsNews::class.java)
        // The key is a literal repeated in every handler and in RateAlert, so the receiving side
        // and all these call sites must agree on it.
        intent.putExtra("NewsLink", "http://sanjevani.com/")
        // Started from the activity context, so no new-task flag is needed.
        startActivity(intent)
    }

    /**
     * Public with one View parameter, the shape the XML onClick attribute looks up by name at run
     * time; a rename or signature change is not caught when compiling.
     */
    fun prajapragathi(view: View) {
        // The View argument is ignored, so one handler serves any view that invokes it.
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://prajapragathi.epapertoday.com/")
        startActivity(intent)
    }
    fun janathamadhyama(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://janathamadhyama.epapertoday.com/")
        startActivity(intent)
    }

    fun sudharma(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://sudharma.epapertoday.com/")
        startActivity(intent)
    }

    fun suddimoola(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://epaper.suddimoola.com/")
        startActivity(intent)
    }

    fun sahilonline(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        // The path after the host is kept; the whole string goes to WebViewsNews unchanged.
        intent.putExtra("NewsLink", "http://www.sahilonline.net/ka")
        startActivity(intent)
    }
    fun kannadaratna(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.kannadaratna.com/")
        startActivity(intent)
    }

    fun kannadadunia(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://kannadadunia.com/")
        startActivity(intent)
    }

    fun kannadaprabha(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.kannadaprabha.com/")
        startActivity(intent)
    }



    fun udayavani(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        // Addresses mix https and http schemes; each is passed exactly as written, and no scheme
        // is added or upgraded here.
        intent.putExtra("NewsLink", "https://www.udayavani.com/")
        startActivity(intent)
    }

    fun prajavani(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.prajavani.net/")
        startActivity(intent)
    }

    fun epapervijayavani(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://epapervijayavani.in/")
        startActivity(intent)
    }

    fun vijaykarnataka(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://vijaykarnataka.indiatimes.com/")
        startActivity(intent)
    }

    fun varthabharati(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.varthabharati.in/")
        startActivity(intent)
    }
    fun samyukthakarnataka(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://epaper.samyukthakarnataka.com/")
        startActivity(intent)
    }
    fun krantiindia(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://krantiindia.com/")
        startActivity(intent)
    }
    fun karnatakamalla(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.karnatakamalla.com/")
        startActivity(intent)
    }

    fun eesanje(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.eesanje.com/")
        startActivity(intent)
    }

    fun balkaninews(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://balkaninews.com/")
        startActivity(intent)
    }

    fun asianetnews(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://kannada.asianetnews.com/")
        startActivity(intent)
    }

    fun ensuddi(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.ensuddi.com/")
        startActivity(intent)
    }

    fun chitraloka(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.chitraloka.com/")
        startActivity(intent)
    }
    fun vishvakannada(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://vishvakannada.com/")
        startActivity(intent)
    }
    fun saraljeevan(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.saraljeevan.com/")
        startActivity(intent)
    }
    fun news18(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://kannada.news18.com/")
        startActivity(intent)
    }
    fun bbc(view: View) {
        val intent = Intent(this,WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.zawya.com/ar/libya/")
        startActivity(intent)
    }

    fun vaarte(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://vaarte.com/")
        startActivity(intent)
    }

    fun hosadigantha(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://hosadigantha.in/")
        startActivity(intent)
    }

    fun kannadamma(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://kannadamma.net/")
        startActivity(intent)
    }

    fun janathavani(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.janathavani.com/")
        startActivity(intent)
    }

    fun vishwavani(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.vishwavani.news/")
        startActivity(intent)
    }


    fun oneindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        // Several addresses point at a language-specific subdomain; the handler adds no language
        // choice of its own.
        intent.putExtra("NewsLink", "https://kannada.oneindia.com/")
        startActivity(intent)
    }

    fun webdunia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://kannada.webdunia.com/")
        startActivity(intent)
    }

    fun mykhel(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.mykhel.com/")
        startActivity(intent)
    }

    fun starofmysore(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://starofmysore.com/")
        startActivity(intent)
    }

    fun bangaloremirror(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://bangaloremirror.indiatimes.com/")
        startActivity(intent)
    }

    fun deccanchronicle(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.deccanchronicle.com/")
        startActivity(intent)
    }

    fun thehansindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thehansindia.com/")
        startActivity(intent)
    }

    fun tribuneindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.tribuneindia.com/")
        startActivity(intent)
    }


    fun telegraphindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.telegraphindia.com/")
        startActivity(intent)
    }

    fun indiatimes(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.indiatimes.com/")
        startActivity(intent)
    }

    fun indiatoday(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.indiatoday.in/")
        startActivity(intent)
    }

    fun dailypioneer(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.dailypioneer.com/")
        startActivity(intent)
    }

    fun deccanherald(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.deccanherald.com/")
        startActivity(intent)
    }

    fun asianage(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.asianage.com/")
        startActivity(intent)
    }

    fun newindianexpress(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.newindianexpress.com/")
        startActivity(intent)
    }

    fun outlookindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.outlookindia.com/")
        startActivity(intent)
    }

    fun reuters(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        // The query string is part of the address and is passed along with it.
        intent.putExtra("NewsLink", "https://www.reuters.com/?edition-redirect=in")
        startActivity(intent)
    }

    fun thestatesman(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thestatesman.com/")
        startActivity(intent)
    }

    fun thehindu(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thehindu.com/")
        startActivity(intent)
    }
    fun bb3c2(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "")
        startActivity(intent)
    }

    fun suddidina(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://suddidina.com/")
        startActivity(intent)
    }

    fun einnews(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.alshames.com/")
        startActivity(intent)
    }

    fun dnaindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        // Handlers need no registration in this class; adding a site means one more method of this
        // shape plus a reference to its name from the view that should trigger it.
        intent.putExtra("NewsLink", "http://www.dnaindia.com/")
        startActivity(intent)
    }

    fun dailyindia(view: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        // Every handler returns right after startActivity; loading the page is left to
        // WebViewsNews.
        intent.putExtra("NewsLink", "http://www.dailyindia.com/")
        startActivity(intent)
    }

}
