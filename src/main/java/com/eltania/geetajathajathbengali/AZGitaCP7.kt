package com.eltania.geetajathajathbengali

import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Chapter 7 screen. One interstitial is requested in onCreate and shown 1000 ms after it loads.
 */
class AZGitaCP7 : AppCompatActivity() {
    private val tag = AZGitaCP7::class.java.simpleName
    private var interstitialAd: InterstitialAd? = null
    /**
     * The handler is bound to the main thread's Looper because the activity is created there, so
     * showAd runs on the UI thread.
     */
    internal var handler = Handler()
    internal var showAd = Runnable {
        // The state is re-checked at run time because the ad can be invalidated while the 1000 ms
        // delay is pending.
        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated)
            interstitialAd!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_7)
        val toolbar = findViewById<Toolbar>(R.id.AZ_Gita_Chapter_7_Toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        /*Facebook*/
        AudienceNetworkAds.initialize(this)

        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))
        // Create listeners for the Interstitial Ad
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(tag, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(tag, "Interstitial ad dismissed.")
            }

            // A failure is only logged. No show is scheduled and the load is not retried.
            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(tag, "Interstitial ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!")
                // Show the ad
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
                .withAdListener(interstitialAdListener)
                .build()
        )
    }

    /**
     * Each onAdLoaded call posts one delayed show, and the delay is in milliseconds.
     */
    private fun showAdWithDelay() {
        handler.postDelayed(showAd, 1000)
    }
    //Destroy an InterstitialAd
    override fun onDestroy() {
        // Destroy the interstitial ad
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // Removing showAd stops a queued show from touching the destroyed ad after this point.
        handler.removeCallbacks(showAd)
        super.onDestroy()
    }
}
