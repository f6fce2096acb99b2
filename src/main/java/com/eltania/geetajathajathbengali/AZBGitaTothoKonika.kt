package com.eltania.geetajathajathbengali

import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Screen showing its layout under a toolbar and, once an interstitial ad has loaded, showing that
 * ad one second later.
 */
class AZBGitaTothoKonika : AppCompatActivity() {

    // Requesting Facebook Audience Network ads
    private var interstitialAd: InterstitialAd? = null
    private val tag = AZBGitaTothoKonika::class.java.simpleName

    /**
     * Created with the activity on the main thread, so showAd runs there and show() is called on the
     * UI thread.
     */
    internal var handler = Handler()

    /**
     * Runs a second after loading, when the ad may since have expired, so it shows only an ad that
     * is loaded and not invalidated.
     */
    internal var showAd = Runnable {
        // Checking if ad is loaded to avoid crash
        if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
            // Show the ad
            if (interstitialAd!!.isAdInvalidated) {
                return@Runnable
            }
            interstitialAd!!.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_b_gita_totho_konika)

        val toolbar = findViewById<Toolbar>(R.id.AZ_Gita_totho_Toolbar)
        setSupportActionBar(toolbar)

        val ab = supportActionBar
        // The action bar exists only because of setSupportActionBar just above; the !! relies on
        // that call staying first.
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowHomeEnabled(true)

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this)

        // Requesting Facebook Audience Network ads
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))

        //Create listener object for the interstitial ad
        val listener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial displayed callback
                Log.e(tag, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(tag, "Interstitial ad dismissed.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(tag, "Interstitial ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!")
                // Not shown at once; the one-second gap comes from showAdWithDelay.
                showAdWithDelay()
            }

            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
                Log.d(tag, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
                Log.d(tag, "Interstitial ad impression logged!")
            }
        }

        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(listener)
                .build()
        )


    }

    /**
     * Posts showAd after 1000 ms; onDestroy removes it, so a pending show is dropped if the screen
     * closes first.
     */
    private fun showAdWithDelay() {
        // Shows the ad one second after it has loaded
        handler.postDelayed(showAd, 1000)
    }

    /**
     * Releases the ad and cancels any pending show, so showAd never runs for an activity that is gone.
     */
    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        handler.removeCallbacks(showAd)
        super.onDestroy()
    }
}
