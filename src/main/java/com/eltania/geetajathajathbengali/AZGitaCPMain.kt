/*
 * Shows the chapter list screen with a toolbar and a banner ad, and opens a chapter screen when a
 * row is tapped. onCreate builds and loads the banner, then wires eighteen rows so that the row
 * with id AZ_Gita_CP_HomeN starts AZGitaCPN. For example, tapping AZ_Gita_CP_Home9 starts
 * AZGitaCP9, which loads an interstitial and shows it about a second after loading if it is still
 * valid. The intents carry no extras, so the target class alone selects the chapter. onDestroy
 * releases the banner created in onCreate.
 */
package com.eltania.geetajathajathbengali

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

class AZGitaCPMain : AppCompatActivity() {
    /**
     * Assigned once in onCreate before any other use, and read again in onDestroy to release the
     * banner.
     */
    private lateinit var adView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_gita_cp_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.AZ_Gita_Main_Toolbar))
        // setSupportActionBar on the line above installed the toolbar, so supportActionBar is
        // non-null for both asserted calls.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The banner uses the same setup as the chapter screens.
        adView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)
        findViewById<LinearLayout>(R.id.AZ_Gita_Chapter_Main_AD).addView(adView)
        // Every callback is empty, so a failed or successful banner load runs no code in this
        // activity.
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
        // Each row id must exist in az_gita_cp_main; findViewById returns null for a missing id,
        // and setting a listener on that null result throws here in onCreate.
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home1).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP1::class.java)
            // This list activity is not finished when a chapter opens, so Back from a chapter
            // screen returns to this list.
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home2).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP2::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home3).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP3::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home4).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP4::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home5).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP5::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home6).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP6::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home7).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP7::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home8).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP8::class.java)
            startActivity(i)
        }
        // Unlike the banner screens such as AZGitaCP8, AZGitaCP9 loads a full-screen interstitial
        // and posts its display with a one-second delay.
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home9).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP9::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home10).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP10::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home11).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP11::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home12).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP12::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home13).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP13::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home14).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP14::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home15).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP15::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home16).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP16::class.java)
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home17).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP17::class.java)
            startActivity(i)
        }
        // This is the last of the eighteen rows; adding a chapter needs a new row id in the layout
        // and a matching listener here.
        findViewById<LinearLayout>(R.id.AZ_Gita_CP_Home18).setOnClickListener {
            val i = Intent(this@AZGitaCPMain, AZGitaCP18::class.java)
            startActivity(i)
        }
    }

    override fun onDestroy() {
        // The banner holds this activity until it is destroyed.
        adView.destroy()
        super.onDestroy()
    }
}
