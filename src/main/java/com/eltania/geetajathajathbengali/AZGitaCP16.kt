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
 * Chapter 16 screen with an up-arrow toolbar and a 50dp-high banner.
 */
class AZGitaCP16 : AppCompatActivity() {
    private lateinit var adView: AdView

    /**
     * Expects the chapter 16 toolbar and the BanarAD8 container in this layout. If either is
     * absent, a !! or addView throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_16)
        // Sets the toolbar as the action bar, which the !! calls below need.
        setSupportActionBar(this.findViewById(R.id.AZ_Gita_Chapter_16_Toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        //Facebook Banner Ad Code Start
        adView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)

        // Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.AZ_Gita_CP_BanarAD8)

        // Add the ad view to your activity layout
        adContainer.addView(adView)

        // Request an ad
        adView.loadAd(
            adView.buildLoadAdConfig().withAdListener(object : AdListener {
                // Load errors are dropped, so the banner space simply stays blank.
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
