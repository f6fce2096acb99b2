package com.eltania.geetajathajathbengali

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

/**
 * Chapter 2 screen with an up-arrow toolbar and a 50dp-high banner.
 */
class AZGitaCP2 : AppCompatActivity() {
    private lateinit var adView: AdView

    /**
     * Requires the chapter 2 toolbar and the BanarAD1 container in the layout. Without either, a
     * !! or addView below throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_2)
        // Sets the action bar that the supportActionBar!! calls rely on.
        setSupportActionBar(this.findViewById(R.id.AZ_Gita_Chapter_2_Toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        //Facebook Banner Ad Code Start
        adView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)

        // Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.AZ_Gita_CP_BanarAD1)

        // Add the ad view to your activity layout
        adContainer.addView(adView)

        // Request an ad
        adView.loadAd(
            adView.buildLoadAdConfig().withAdListener(object : AdListener {
                // A failed load is not logged or retried, so the banner area stays empty.
                override fun onError(ad: Ad, adError: AdError) {
                    // Ad error callback
                }

                override fun onAdLoaded(ad: Ad) {
                    // Ad loaded callback
                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                }
            }).build()
        )
        //Facebook Banner Ad Code End

    }


    override fun onDestroy() {
        // The banner holds this activity until it is destroyed.
        adView.destroy()
        super.onDestroy()
    }
}
