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
 * Chapter 5 screen. It loads one interstitial in onCreate and shows it 1000 ms after the ad loads.
 */
class AZGitaCP5 : AppCompatActivity() {
    private val tag = AZGitaCP5::class.java.simpleName
    private var interstitialAd: InterstitialAd? = null
    /**
     * Handler() uses the main Looper because the activity is built on the main thread, so showAd runs
     * on the UI thread.
     */
    internal var handler = Handler()
    internal var showAd = Runnable {
        // The state is checked when the delayed run fires, since the ad may become invalidated
        // during the wait.
        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated)
            interstitialAd!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_5)
        val toolbar = findViewById<Toolbar>(R.id.AZ_Gita_Chapter_5_Toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
         //Facebook
        AudienceNetworkAds.initialize(this)

        // The ad is created only after AudienceNetworkAds.initialize above, and it is loaded at
        // the end of onCreate.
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

            // Nothing is posted on failure and the load is not retried, so no interstitial
            // appears.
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
         //The call to show the ad is delayed by 1000 ms.
        handler.postDelayed(showAd, 1000)
    }

// Destroy an InterstitialAd
    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // This cancels a pending show, so showAd never runs after the activity is destroyed.
        handler.removeCallbacks(showAd)
        super.onDestroy()
    }
}
