/*
 * Shows a chapter screen with a toolbar and a banner ad. onCreate builds the banner, adds it to
 * its layout container and starts the load. onDestroy then releases that same banner, which is
 * assigned only in onCreate.
 */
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

class AZGitaCP8 : AppCompatActivity() {
    private lateinit var adView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_8)
        setSupportActionBar(findViewById<Toolbar>(R.id.AZ_Gita_Chapter_8_Toolbar))
        // The non-null assertion holds because the line above installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        adView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_BanarAD4).addView(adView)
        // Every callback is empty, so neither a successful load nor an error runs any code in this
        // screen.
        val adListener = object : AdListener {
            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
            override fun onError(ad: Ad, adError: AdError) {}
            override fun onAdLoaded(ad: Ad) {}
        }
        adView.loadAd(
            adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build()
        )
    }

    override fun onDestroy() {
        // The banner holds this activity until it is destroyed.
        adView.destroy()
        super.onDestroy()
    }
}
