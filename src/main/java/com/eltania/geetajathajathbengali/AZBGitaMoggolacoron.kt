package com.eltania.geetajathajathbengali

import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Static page that shows an interstitial ad about one second after it finishes loading.
 */
class AZBGitaMoggolacoron : AppCompatActivity() {
    private var interstitialAd: InterstitialAd? = null
    private val tag = AZBGitaMoggolacoron::class.java.simpleName
    /**
     * No-arg Handler binds to the creating thread's looper, the main thread here.
     */
    internal var handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.az_b_gita_moggolacoron)

        setSupportActionBar(findViewById(R.id.AZ_MoggolaChoron_Toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Must precede building and loading the InterstitialAd below.
        AudienceNetworkAds.initialize(this)
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))
        // Listener handed to the load config
        val listener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial displayed callback
                Log.e(tag, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(tag, "Interstitial ad dismissed.")
            }

            // No retry: after a failed load, this screen never shows the ad.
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

        // Callbacks arrive later; onAdLoaded triggers the delayed show.
        interstitialAd!!.loadAd(interstitialAd!!.buildLoadAdConfig().withAdListener(listener) .build());
    }

    private fun showAdWithDelay() {
        // Show the ad after 1 second
        handler.postDelayed(showAd, 1000)
    }

    /**
     * Re-checks the ad on firing, since it may be invalidated during the one-second delay.
     */
    internal var showAd: Runnable = Runnable {
        /**
         * Shows the ad only if it is loaded and not invalidated.
         */

        if (interstitialAd != null &&
                interstitialAd!!.isAdLoaded &&
                !interstitialAd!!.isAdInvalidated) {
            interstitialAd!!.show()
        }
    }

    override fun onDestroy() {
        // Check if ad exists and destroy before activity is destroyed
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // Cancels a pending show so showAd never runs after destroy; works only while showAd is the
        // instance that was posted.
        handler.removeCallbacks(showAd)
        super.onDestroy()
    }
}
