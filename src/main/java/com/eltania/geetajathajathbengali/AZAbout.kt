/*
 * Shows a fixed layout screen, installing its own toolbar as the action bar with the up arrow
 * shown.
 */
package com.eltania.geetajathajathbengali

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AZAbout : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.az_about)

        setSupportActionBar(findViewById(R.id.AZ_Gita_infoToolbar))
        // This must follow setSupportActionBar, since the !! throws if no action bar is installed
        // yet.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

    }
}
