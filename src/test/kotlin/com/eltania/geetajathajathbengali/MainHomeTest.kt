/*
 * Exercises the home activity MainHome under Robolectric. It checks that drawer items and home
 * buttons start the right screens, and that the popup options thank the user, open the store page,
 * share the store link or show their dialogs. It also checks that back closes the drawer before
 * asking whether to leave. Each test gets a freshly built activity and drawer from openHome. Every
 * started screen is read through started(), which takes one intent off the activity's queue, so
 * the order of checks inside a test must match the order in which the app starts screens.
 */
package com.eltania.geetajathajathbengali

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainHomeTest {
    /**
     * Exact link that every store intent and the shared text must carry; any other id or scheme
     * fails the comparison.
     */
    private val store = "market://details?id=com.example.gitaapp"
    private lateinit var home: MainHome
    private lateinit var drawer: DrawerLayout

    @Before
    fun openHome() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and take clicks before any test runs.
        home = Robolectric.buildActivity(MainHome::class.java).setup().get()
        drawer = home.findViewById(R.id.myDrawerLayout)
    }

    /**
     * nextStartedActivity removes the intent it returns, so two calls read two different starts,
     * and a tap that started nothing fails here or at the first use of the result.
     */
    private fun started(): Intent = shadowOf(home).nextStartedActivity

    /**
     * Compares class names, so the started intent must be explicit and name its component.
     */
    private fun assertOpens(screen: Class<*>) = assertEquals(screen.name, started().component!!.className)

    private fun assertStorePage(intent: Intent) {
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(store, intent.dataString)
    }

    // Lets the drawer's close animation run to its end.
    private fun settleDrawer() = repeat(60) {
        // Each step moves the clock one 16 ms frame and then lets DrawerLayout advance the
        // scroller of its drag helper, which it only does in computeScroll; 60 steps give about
        // 960 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }

    private fun tapOption(id: Int) {
        home.findViewById<Button>(R.id.Gita_image_view).performClick()
        // The image button's click must have shown a popup; asserting isShowing proves the click
        // opened it rather than an earlier popup.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(shadowOf(popup).isShowing)
        assertTrue(popup.menu.findItem(id).title!!.isNotBlank())
        // performIdentifierAction returns true only when the item's action was taken, so an option
        // without a handler fails here.
        assertTrue(popup.menu.performIdentifierAction(id, 0))
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val menu = home.findViewById<NavigationView>(R.id.navigation_menu).menu
        listOf(
            R.id.AZ_Drawer_App1 to AZBGita18Name::class.java,
            R.id.AZ_Drawer_App2 to AZBKrishnaBani::class.java,
            R.id.AZ_Drawer_App3 to AZBKrishnaBobishotBani::class.java,
            R.id.AZ_Drawer_App4 to AZBGitaTothoKonika::class.java,
            R.id.AZ_Drawer_App5 to AZBGitaPatherFol::class.java,
            R.id.AZ_Drawer_App6 to AZBGitaKotha::class.java
        ).forEach { (id, screen) ->
            assertTrue(menu.findItem(id).title!!.isNotBlank())
            // Goes through the navigation view's menu, so the activity's item listener runs as it
            // would for a tap.
            assertTrue(menu.performIdentifierAction(id, 0))
            // One intent is consumed per pair, so an item that started two screens would leave one
            // behind and break the next pair's check.
            assertOpens(screen)
        }
    }

    @Test
    fun homeButtonsOpenTheirScreens() {
        listOf(
            R.id.AZ_Gita_HomeBtn1 to AZBGitaMoggolacoron::class.java,
            R.id.AZ_Gita_HomeBtn2 to AZBGitadhan::class.java,
            R.id.AZ_Gita_HomeBtn3 to AZGitaCPMain::class.java,
            R.id.AZ_Gita_HomeBtn4 to AZBGitaMahatto::class.java,
            R.id.AZ_Gita_HomeBtn5 to AZBGitaSarangsa::class.java
        ).forEach { (id, screen) ->
            assertTrue(home.findViewById<View>(id).performClick())
            assertOpens(screen)
        }
    }

    @Test
    fun updateThanksThenOpensStore() {
        tapOption(R.id.AZ_Option_Update)
        // The toast and the store intent both come from the one update action.
        assertEquals("আপডেট চেক করার জন্য ধন্যবাদ!", ShadowToast.getTextOfLatestToast())
        assertStorePage(started())
    }

    @Test
    fun rateOpensStoreAndClosesDrawer() {
        // Passing false opens the drawer without animation, so it is already open when the rate
        // option is tapped.
        drawer.openDrawer(GravityCompat.START, false)
        tapOption(R.id.AZ_Option_Rate)
        assertStorePage(started())
        // Closing is animated, so isDrawerOpen would still be true until the animation has been
        // run out.
        settleDrawer()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun shareOffersAChooserForTheStoreLink() {
        tapOption(R.id.AZ_Option_Share)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent travels inside the chooser as EXTRA_INTENT, so its action, type and text
        // are read from there.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun privacyAndInfoShowTheirLayoutsInDialogs() {
        tapOption(R.id.AZ_Option_Privecy)
        // The cast fails unless the policy dialog is an androidx AlertDialog.
        val policy = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(policy.isShowing)
        assertEquals(home.getString(R.string.title_policy), policy.findViewById<Toolbar>(R.id.AZ_Gita_PolicyToolbar)!!.title)

        tapOption(R.id.AZ_Option_info)
        // The info dialog is now the latest one shown; the policy dialog is never dismissed here.
        val info = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(R.string.title_about), info.findViewById<Toolbar>(R.id.AZ_Gita_infoToolbar)!!.title)
        val comment = info.getButton(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(home.getString(R.string.comment), comment.text)
        comment.performClick()
        // Runs what the neutral button's click queued on the main looper, so the toast and store
        // intent exist before they are read.
        shadowOf(getMainLooper()).idle()
        assertEquals("কমেন্ট করার জন্য ধন্যবাদ!", ShadowToast.getTextOfLatestToast())
        assertStorePage(started())
    }

    @Test
    fun backClosesDrawerFirstThenAsksBeforeExit() {
        drawer.openDrawer(GravityCompat.START, false)
        // With the drawer open, the first back press must only close it and show no dialog.
        home.onBackPressed()
        settleDrawer()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertNull(ShadowDialog.getLatestDialog())

        home.onBackPressed()
        val stay = ShadowDialog.getLatestDialog()
        assertTrue(stay.isShowing)
        // "no" must dismiss the dialog and leave the activity running.
        stay.findViewById<Button>(R.id.no).performClick()
        assertFalse(stay.isShowing)
        assertFalse(home.isFinishing)

        home.onBackPressed()
        // A third back press shows a new dialog; its "yes" must finish the activity.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.yes).performClick()
        assertTrue(home.isFinishing)
    }
}
