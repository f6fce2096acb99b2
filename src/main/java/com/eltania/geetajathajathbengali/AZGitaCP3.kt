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
 * Chapter 3 screen. It requests one interstitial in onCreate and shows it 1000 ms after the ad
 * finishes loading.
 */
class AZGitaCP3 : AppCompatActivity() {
    private val tag = AZGitaCP3::class.java.simpleName
    private var interstitialAd: InterstitialAd? = null
    /**
     * Handler() binds to the Looper of the thread that creates it. The activity is created on the
     * main thread, so showAd runs on the UI thread.
     */
    internal var handler = Handler()
    internal var showAd = Runnable {
        // The ad's state is checked when the delayed run fires, not when it is posted, because the
        // ad can be invalidated during the 1000 ms wait.
        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated)
            interstitialAd!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_3)
        val toolbar = findViewById<Toolbar>(R.id.AZ_Gita_Chapter_3_Toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        AudienceNetworkAds.initialize(this)
         /*Facebook*/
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

            // Nothing is posted or retried on failure, so this screen shows no interstitial.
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

    private fun showAdWithDelay() {
                    /*
         * The call to show the ad is delayed by 1000 ms.
         */
        handler.postDelayed(showAd, 1000)
    }
     // Destroy an InterstitialAd
    override fun onDestroy() {
        // Destroy the interstitial ad
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // This drops a pending show, so showAd cannot run after the ad and activity are destroyed.
        handler.removeCallbacks(showAd)
        super.onDestroy()
    }
}
