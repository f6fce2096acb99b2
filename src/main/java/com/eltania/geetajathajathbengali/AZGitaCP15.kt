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
 * Chapter 15 screen that loads an interstitial on open and shows it about one second after it has
 * loaded.
 */
class AZGitaCP15 : AppCompatActivity() {

    private var interstitialAd: InterstitialAd? = null
    private val tag = AZGitaCP15::class.java.simpleName
    /**
     * Handler() binds to the looper of the thread building the activity, so showAd runs on the UI
     * thread.
     */
    internal var handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_15)
        setSupportActionBar(this.findViewById(R.id.AZ_Gita_Chapter_15_Toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        //Facebook Interstitial Ad Code Start
        AudienceNetworkAds.initialize(this)

        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))

        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(tag, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(tag, "Interstitial ad dismissed.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(
                    tag, "Interstitial ad failed to load: " + adError.errorMessage
                )
            }

            // The ad is not shown here. Deferring it lets the checks in showAd run again at show time.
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
        // Callbacks from this load can arrive later, even after the user has left the screen.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener).build()
        )
        //Facebook Interstitial Ad Code End
    }


    private fun showAdWithDelay() {
        handler.postDelayed(showAd, 1000)
    }

    // Shows the interstitial only if it is loaded and not invalidated
    internal var showAd: Runnable = Runnable {
        // The ad can change during the 1000 ms delay, so its state is read again here rather than
        // relying on the load callback.
        if (interstitialAd == null || !interstitialAd!!.isAdLoaded) {
            return@Runnable
        }
        if (interstitialAd!!.isAdInvalidated) {
            return@Runnable
        }
        interstitialAd!!.show()
    }

    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // Cancels a pending show, so showAd never runs after this activity is destroyed.
        handler.removeCallbacks(showAd)
        super.onDestroy()
    }

}
