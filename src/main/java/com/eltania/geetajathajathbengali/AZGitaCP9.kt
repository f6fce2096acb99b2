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
 * Chapter 9 screen: loads a full-screen interstitial ad and shows it one second after it finishes
 * loading.
 */
class AZGitaCP9 : AppCompatActivity() {
    private var interstitialAd: InterstitialAd? = null
    private val tag: String = AZGitaCP9::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_9)
        setSupportActionBar(findViewById<Toolbar>(R.id.AZ_Gita_Chapter_9_Toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this)

        // Create the interstitial unit with a placement ID.
        interstitialAd = InterstitialAd(
            this, getString(R.string.facebook_intertial)
        )
        // Create listeners for the Interstitial Ad
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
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
               Log.e(tag, "Interstitial ad failed to load: " + adError.errorMessage);
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!")
                // The ad is not shown here; showing waits for the showAd post.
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

        // interstitialAd was assigned just above, so these !! cannot throw here.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build())
    }

    private fun showAdWithDelay() {
            handler.postDelayed(showAd, 1000);
    }
    /**
     * Created while the activity is constructed on the main thread, so showAd runs on the main looper.
     */
    internal var handler = Handler()
    // Shows the interstitial if it is loaded and not invalidated
     internal var showAd: Runnable = object : Runnable {
        override fun run() {
            // The state is checked again when showAd runs because the ad can become invalid during the
            // one-second wait. An invalid ad is skipped and never reloaded.
            if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                if (interstitialAd!!.isAdInvalidated) {
                    return
                }
                interstitialAd!!.show()
            }
        }
    }
    /**
     * Any pending showAd is removed so a delayed show cannot run after the activity is gone. Both
     * steps run on the main thread, so showAd cannot run between them.
     */
    override  fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        handler.removeCallbacks(showAd)
        super.onDestroy()
    }
}
