/*
 * Shows a chapter screen with an up-arrow toolbar and tries to show a full-screen interstitial ad
 * soon after the screen opens. Loading is asynchronous. The listener's onAdLoaded schedules showAd
 * on handler, and showAd checks the ad's state again before displaying it. onDestroy must both
 * destroy the ad and cancel any pending showAd post.
 */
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

class AZGitaCP13 : AppCompatActivity() {
    private val tag = AZGitaCP13::class.java.simpleName

    private var interstitialAd: InterstitialAd? = null
    internal var handler: Handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_13)
        val toolbar: Toolbar? = findViewById(R.id.AZ_Gita_Chapter_13_Toolbar)
        setSupportActionBar(toolbar)
        // If the layout lacks this toolbar id, supportActionBar is null and the !! throws here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        AudienceNetworkAds.initialize(this)

        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))
        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(tag, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(tag, "Interstitial ad dismissed.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                Log.e(tag, "Interstitial ad failed to load: ${adError.errorMessage}")
            }

            override fun onAdLoaded(ad: Ad) {
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!")
                // The ad is not shown inside the callback but one second later, through
                // showAdWithDelay.
                showAdWithDelay()
            }

            override fun onAdClicked(ad: Ad) {
                Log.d(tag, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d(tag, "Interstitial ad impression logged!")
            }
        }

        // Results arrive only through the listener. onError only logs, so a failed load means no
        // ad is shown and nothing retries.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build()
        )

    }

    private fun showAdWithDelay() {
        handler.postDelayed(showAd, 1000)
    }

    internal var showAd: Runnable = object : Runnable {
        override fun run() {
            // The one-second delay can outlast the ad's readiness, so an absent or unloaded ad is
            // skipped silently.
            if (interstitialAd == null || !interstitialAd!!.isAdLoaded) {
                return
            }
            if (interstitialAd?.isAdInvalidated == true) {
                return
            }
            interstitialAd?.show()
        }
    }


    override fun onDestroy() {
        interstitialAd?.destroy()
        // Without this, a showAd still queued when the user leaves within the one-second delay
        // would run after destruction.
        handler.removeCallbacks(showAd)
        super.onDestroy()
    }
}
