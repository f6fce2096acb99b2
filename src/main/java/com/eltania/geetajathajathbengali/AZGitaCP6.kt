package com.eltania.geetajathajathbengali

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

/**
 * Chapter 6 screen with a height-50 banner in its container. No interstitial is loaded here.
 */
class AZGitaCP6 : AppCompatActivity() {
    private lateinit var adView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_6)
        val toolbar = findViewById<Toolbar>(R.id.AZ_Gita_Chapter_6_Toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The banner view is placed in the layout first, and its load is requested at the end of
        // onCreate.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        /*Facebook*/
        adView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)

        // Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.AZ_Gita_CP_BanarAD3)

        // Add the ad view to your activity layout
        adContainer.addView(adView)

        // Create an adListener to listen for ad events
        val adListener: AdListener = object : AdListener {
            // All callbacks are empty, so a failed load is neither logged nor retried and the
            // banner stays blank.
            override fun onError(ad: Ad, adError: AdError) {

            }

            override fun onAdLoaded(ad: Ad) {

            }

            override fun onAdClicked(ad: Ad) {

            }

            override fun onLoggingImpression(ad: Ad) {

            }
        }

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build())
    }

    override fun onDestroy() {
        // The banner holds this activity until it is destroyed.
        adView.destroy()
        super.onDestroy()
    }
}
