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
     * Chapter 17 screen. It requests an interstitial when opened and shows it roughly one second
     * after loading.
     */
    class AZGitaCP17 : AppCompatActivity() {

        private var interstitialAd: InterstitialAd? = null
        private val tag = AZGitaCP17::class.java.simpleName
        /**
         * Built without a looper argument, so it uses the constructing thread's looper and showAd runs
         * on the UI thread.
         */
        internal var handler = Handler()


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.az_gita_cp_17)
            setSupportActionBar(this.findViewById(R.id.AZ_Gita_Chapter_17_Toolbar))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

            //Facebook Interstitial Ad Code Start
            AudienceNetworkAds.initialize(this)
            // Uses the same placement resource as AZGitaCP15.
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

                // Showing goes through the delay so that showAd can check the ad again just before
                // display.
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
            // Load callbacks may fire at any later point, including after the user leaves.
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
            // The ad's state is read again because it may have changed during the 1000 ms wait.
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
            // Removing the pending showAd keeps a show from firing once the activity is gone.
            handler.removeCallbacks(showAd)
            super.onDestroy()
        }

    }
