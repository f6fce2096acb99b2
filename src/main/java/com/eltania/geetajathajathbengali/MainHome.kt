/*
 * Runs the app's home screen. It sets up a toolbar with a drawer toggle, a popup options menu on
 * an image button, a navigation drawer with six entries and five home tiles, and most of these
 * start another activity. onCreate must set main_home as the content view before setToolbar and
 * every findViewById call, because they all look up views in that layout. The back key closes an
 * open drawer first. Otherwise it shows an exit confirmation dialog.
 */
package com.eltania.geetajathajathbengali

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

class MainHome : AppCompatActivity() {
    /**
     * Read in onBackPressed: while it is false, a back press with the drawer closed shows the exit
     * dialog. The setter is private, so only this class can change it.
     */
    var exit = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        // main_home is the layout in force from here on, and every view lookup below depends on
        // it.
        setContentView(R.layout.main_home)
        setToolbar()
        val menu_btn = findViewById<Button>(R.id.Gita_image_view)
        menu_btn.setBackgroundResource(R.drawable.gita_more_icon)
        // One PopupMenu instance is built and anchored to menu_btn. Every tap reuses it, so its
        // listener and forced icons carry over between showings.
        val menu = PopupMenu(this, menu_btn)
        menu.inflate(R.menu.option_menu)
        // Each of the five handled ids returns true, which consumes the click. Any other id falls
        // through to the false at the end.
        menu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.AZ_Option_Update -> {
                    Toast.makeText(this@MainHome, "আপডেট চেক করার জন্য ধন্যবাদ!", Toast.LENGTH_LONG)
                        .show()
                    // The market: scheme hands the URI to whatever store app handles it.
                    val storePage =
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.gitaapp"))
                    startActivity(storePage)
                    return@OnMenuItemClickListener true
                }
                R.id.AZ_Option_Rate -> {
                    val storePage =
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.gitaapp"))
                    startActivity(storePage)
                    findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(Gravity.START)
                    return@OnMenuItemClickListener true
                }
                R.id.AZ_Option_Privecy -> {
                    // The dialog has only the az_policy view and no buttons, so the user closes it
                    // with back or by touching outside it.
                    val builder = AlertDialog.Builder(this@MainHome)
                    builder.setView(R.layout.az_policy)
                    builder.show()
                    return@OnMenuItemClickListener true
                }
                R.id.AZ_Option_Share -> {
                    // A text/plain send intent carries the subject and body. createChooser makes
                    // the system show the app picker every time instead of going straight to a
                    // default app.
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    val shareSub = "Sample Studio"
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    val shareBody = "market://details?id=com.example.gitaapp"
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(sharingIntent, "Share Via"))
                    findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(Gravity.START)
                    return@OnMenuItemClickListener true
                }
                R.id.AZ_Option_info -> {
                    val builder = AlertDialog.Builder(this@MainHome)
                    builder.setView(R.layout.az_about)
                    // The neutral button shows a thank-you toast and then opens the store page.
                    // The AlertDialog closes itself after the button click.
                    builder.setNeutralButton(
                        R.string.comment,
                        DialogInterface.OnClickListener { dialog, which ->
                            Toast.makeText(
                                this@MainHome,
                                "কমেন্ট করার জন্য ধন্যবাদ!",
                                Toast.LENGTH_SHORT
                            ).show()
                            val storePage = Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "market://details?id=com.example.gitaapp"
                                )
                            )
                            startActivity(storePage)
                        })
                    builder.show()
                    return@OnMenuItemClickListener true
                }
                else -> {
                }
            }
            // Only reached for ids the when does not match, because every matched branch returns
            // early.
            false
        })
        // Tapping the button opens the popup anchored to itself.
        menu_btn.setOnClickListener(View.OnClickListener {
            // Force the popup menu to show its item icons through the hidden helper
            try {
                val popup = PopupMenu::class.java.getDeclaredField("mPopup")
                popup.isAccessible = true
                // Kotlin's index operator on a Field calls Field.get, which reads this menu's
                // private helper object.
                val popupHelper = popup[menu]
                popupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    .invoke(popupHelper, true)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // Because of finally, the menu is shown whether or not the reflection worked. A
                // failure only costs the icons and prints the stack trace.
                menu.show()
            }
        })

        //Navigation Menu
        val navigation_menu = findViewById<NavigationView>(R.id.navigation_menu)
        // Each of the six drawer ids starts its own activity and returns true, so the item counts
        // as selected. Unknown ids return false. The drawer is not closed here.
        navigation_menu.setNavigationItemSelectedListener(object :
            NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.AZ_Drawer_App1 -> {
                        startActivity(Intent(this@MainHome, AZBGita18Name::class.java))
                        return true
                    }
                    R.id.AZ_Drawer_App2 -> {
                        startActivity(Intent(this@MainHome, AZBKrishnaBani::class.java))
                        return true
                    }
                    R.id.AZ_Drawer_App3 -> {
                        startActivity(Intent(this@MainHome, AZBKrishnaBobishotBani::class.java))
                        return true
                    }
                    R.id.AZ_Drawer_App4 -> {
                        startActivity(Intent(this@MainHome, AZBGitaTothoKonika::class.java))
                        return true
                    }
                    R.id.AZ_Drawer_App5 -> {
                        startActivity(Intent(this@MainHome, AZBGitaPatherFol::class.java))
                        return true
                    }
                    R.id.AZ_Drawer_App6 -> {
                        startActivity(Intent(this@MainHome, AZBGitaKotha::class.java))
                        return true
                    }
                }
                return false
            }
        })

        //Main Home
        val home_btn1 = findViewById<LinearLayout>(R.id.AZ_Gita_HomeBtn1)
        // Each home tile starts a single activity with no extras. The five listeners differ only
        // in the target class.
        home_btn1.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    this@MainHome, AZBGitaMoggolacoron::class.java
                )
            )
        })
        val home_btn2 = findViewById<LinearLayout>(R.id.AZ_Gita_HomeBtn2)
        home_btn2.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    this@MainHome, AZBGitadhan::class.java
                )
            )
        })
        val home_btn3 = findViewById<LinearLayout>(R.id.AZ_Gita_HomeBtn3)
        home_btn3.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    this@MainHome, AZGitaCPMain::class.java
                )
            )
        })
        val home_btn4 = findViewById<LinearLayout>(R.id.AZ_Gita_HomeBtn4)
        home_btn4.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    this@MainHome, AZBGitaMahatto::class.java
                )
            )
        })
        val home_btn5 = findViewById<LinearLayout>(R.id.AZ_Gita_HomeBtn5)
        home_btn5.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    this@MainHome, AZBGitaSarangsa::class.java
                )
            )
        })
    }

    /**
     * Must run after the main_home content view is set. It makes the toolbar the action bar and
     * builds a toggle linking the drawer to the toolbar's navigation icon.
     */
    fun setToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.myToolbar))
        val toggle = ActionBarDrawerToggle(
            this, findViewById<DrawerLayout>(R.id.myDrawerLayout),
            findViewById<Toolbar>(R.id.myToolbar), R.string.open, R.string.close
        )
        val drawerlayout = findViewById<DrawerLayout>(R.id.myDrawerLayout)
        // Registering the toggle as a drawer listener lets its icon follow the drawer as it slides
        // open or closed.
        drawerlayout.addDrawerListener(toggle)
        // syncState sets the icon to match the drawer's current state.
        toggle.syncState()
    }

    /**
     * super.onBackPressed is never called, so back never leaves the screen directly. An open
     * drawer is closed first, and otherwise the exit dialog decides.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.myDrawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(GravityCompat.START)
        } else if (!exit) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.menu_exit)
            // A transparent window background leaves only the shape drawn by the menu_exit layout
            // visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With the dialog not cancelable, back presses and outside touches are ignored, so
            // only the two buttons close it.
            dialog.setCancelable(false)
            dialog.show()
            // The buttons are looked up through the dialog, not the activity, because they belong
            // to the dialog's layout.
            val yes = dialog.findViewById<Button>(R.id.yes)
            val no = dialog.findViewById<Button>(R.id.no)
            // "Yes" closes the dialog and finishes only this activity.
            yes.setOnClickListener(View.OnClickListener { dialog.dismiss(); finish() })
            // "No" only dismisses the dialog and leaves the activity as it was.
            no.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        }
    }
}
