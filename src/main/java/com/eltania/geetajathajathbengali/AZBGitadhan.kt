/*
 * Shows a fixed content screen with a toolbar action bar, which has an up button, and a 50-dp
 * Audience Network banner. onCreate sets the layout, installs the toolbar, then builds the banner,
 * puts it in its LinearLayout and requests an ad. onDestroy destroys that banner, so it depends on
 * onCreate having assigned adView.
 */
package com.eltania.geetajathajathbengali

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

class AZBGitadhan : AppCompatActivity() {
    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_b_gita_dhan)

        val toolbar = findViewById<Toolbar>(R.id.AZ_Gita_Dhan_Toolbar)
        setSupportActionBar(toolbar)

        // This is non-null only because setSupportActionBar ran just above. The !! throws if that
        // step is moved after this line.
        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowHomeEnabled(true)

        adView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)

        val adContainer = findViewById<LinearLayout>(R.id.AZ_Gita_Dhan_BannarAD)

        // Add the ad view to your activity layout
        adContainer.addView(adView)

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(object : AdListener {
            // Failures are ignored, and none of the four callbacks does anything.
            override fun onError(ad: Ad, adError: AdError) {

            }

            override fun onAdLoaded(ad: Ad) {
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }
        }).build())

    }

    override fun onDestroy() {
        // The banner holds this activity until it is destroyed.
        adView.destroy()
        super.onDestroy()
    }
}
