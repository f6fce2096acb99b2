/*
 * Shows the policy screen from the az_policy layout, with its toolbar installed as the action bar
 * and the Up arrow enabled; it keeps no state and loads no ads.
 */
package com.eltania.geetajathajathbengali

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class AZPolicy : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.az_policy)
        setSupportActionBar(findViewById<Toolbar>(R.id.AZ_Gita_PolicyToolbar))

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
