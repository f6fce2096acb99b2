/*
 * Shows a chapter screen with an up-arrow toolbar and a 50-dp-high banner ad. onCreate builds,
 * attaches and loads the banner, and onDestroy destroys it.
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

class AZGitaCP10 : AppCompatActivity() {
    private lateinit var adView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_10)
        val toolbar: Toolbar? = findViewById(R.id.AZ_Gita_Chapter_10_Toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        adView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)
        // The layout must contain a LinearLayout with this id, or findViewById returns null and
        // addView throws.
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_BanarAD5).addView(adView)
        // Every callback is empty, so a failed load leaves the container blank with no log or
        // retry.
        val adListener: AdListener = object : AdListener {
            override fun onError(ad: Ad, adError: AdError) {
            }

            override fun onAdLoaded(ad: Ad) {
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }
        }
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build())
    }


    override fun onDestroy() {
        // The banner holds this activity until it is destroyed.
        adView.destroy()
        super.onDestroy()
    }
}
