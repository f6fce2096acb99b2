/*
 * Opens every content screen of the app under Robolectric and checks its action-bar title, its up
 * arrow and its parent. For screens with a banner, the banner's container must hold an AdView that
 * is destroyed with the activity. For screens with an interstitial, the screen must log a failed
 * load. The eighteen chapter screens are found by name, both as classes and as resources, so their
 * class names, titles and ad ids must keep the numbering pattern. The other screens are listed by
 * hand. A separate test checks that each row of the chapter list opens its chapter.
 */
package com.eltania.geetajathajathbengali

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowViewGroup
import java.time.Duration

/** Notes a banner's destroy(), which the ad SDK's offline fallback leaves no trace of. */
@Implements(AdView::class)
class ShadowAdView : ShadowViewGroup() {
    /**
     * Set only by destroy; read after the screen's controller has been destroyed.
     */
    var destroyed = false

    @Implementation
    fun destroy() {
        destroyed = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAdView::class], instrumentedPackages = ["com.facebook.ads"])
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * getIdentifier gives 0 for a name that does not exist, which skips the banner check and makes
     * getString fail for a title.
     */
    private fun res(type: String, name: String) = app.resources.getIdentifier(name, type, app.packageName)

    @Suppress("UNCHECKED_CAST")
    private fun chapter(n: Int) = Class.forName("${app.packageName}.AZGitaCP$n") as Class<out AppCompatActivity>

    /** A screen, the title its toolbar shows, the parent its up arrow goes to, and its ad. */
    private class Screen(
        val screen: Class<out AppCompatActivity>, val title: Int, val parent: Class<*>,
        val banner: Int = 0, val interstitial: Boolean = false
    )

    // Even chapters hold a banner (chapter 2 -> BanarAD1, ..., 18 -> BanarAD9); odd ones load an interstitial.
    private val screens = (1..18).map { n ->
        val even = n % 2 == 0
        // For example, n = 5 is odd and gives banner 0 with interstitial true; n = 4 gives the id
        // AZ_Gita_CP_BanarAD2 and no interstitial.
        Screen(
            chapter(n), res("string", "title_cp$n"), AZGitaCPMain::class.java,
            banner = if (even) res("id", "AZ_Gita_CP_BanarAD${n / 2}") else 0, interstitial = !even
        )
    } + listOf(
        Screen(AZGitaCPMain::class.java, R.string.title_chapters, MainHome::class.java, banner = R.id.AZ_Gita_Chapter_Main_AD),
        Screen(AZBGita18Name::class.java, R.string.title_18_name, MainHome::class.java, interstitial = true),
        Screen(AZBGitaKotha::class.java, R.string.title_kotha, MainHome::class.java, interstitial = true),
        Screen(AZBGitaMahatto::class.java, R.string.title_mahatto, MainHome::class.java, interstitial = true),
        Screen(AZBGitaMoggolacoron::class.java, R.string.title_moggolacoron, MainHome::class.java, interstitial = true),
        Screen(AZBGitaTothoKonika::class.java, R.string.title_totho_konika, MainHome::class.java, interstitial = true),
        Screen(AZBKrishnaBobishotBani::class.java, R.string.title_krishna_bobishot_bani, MainHome::class.java, interstitial = true),
        Screen(AZBGitaPatherFol::class.java, R.string.title_pather_fol, MainHome::class.java, banner = R.id.AZ_Gita_Pather_fol_BannarAD),
        Screen(AZBGitaSarangsa::class.java, R.string.title_sarangsa, MainHome::class.java, banner = R.id.AZ_Gita_sarangsa_BannarAD),
        Screen(AZBGitadhan::class.java, R.string.title_dhan, MainHome::class.java, banner = R.id.AZ_Gita_Dhan_BannarAD),
        Screen(AZBKrishnaBani::class.java, R.string.title_krishna_bani, MainHome::class.java, banner = R.id.AZ_Krisno_Bani_BannnarAD),
        Screen(AZAbout::class.java, R.string.title_about, MainHome::class.java),
        Screen(AZPolicy::class.java, R.string.title_policy, MainHome::class.java)
    )

    @Test
    fun chapterRowsOpenTheirChapters() {
        // One list activity serves all 18 rows, and each row's started intent is taken in the same
        // pass of the loop.
        val list = Robolectric.buildActivity(AZGitaCPMain::class.java).setup().get()
        for (n in 1..18) {
            // Row ids AZ_Gita_CP_Home1 to AZ_Gita_CP_Home18 are looked up by name.
            assertTrue(list.findViewById<LinearLayout>(res("id", "AZ_Gita_CP_Home$n")).performClick())
            assertEquals(chapter(n).name, shadowOf(list).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun everyScreenShowsItsTitleItsAdAndGoesUpToItsParent() {
        for (s in screens) {
            val name = s.screen.simpleName
            // The controller is kept, not just the activity, so the screen can be destroyed at the
            // end of its checks.
            val screen = Robolectric.buildActivity(s.screen).setup()
            val activity = screen.get()
            // The ad SDK answers on the main thread some 500 ms after a load.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000))
            val bar = activity.supportActionBar!!
            assertEquals(name, app.getString(s.title), bar.title)
            // The DISPLAY_HOME_AS_UP bit must be set, meaning the up arrow is shown.
            assertTrue(name, bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
            if (s.banner != 0) {
                // The banner id names a container; the ad view must be its first child.
                assertTrue(name, activity.findViewById<View>(s.banner).let { it is LinearLayout && it.getChildAt(0) is AdView })
            }
            if (s.interstitial) {
                // The screen must log under its own simple class name as tag, with a message that
                // starts with this text.
                assertTrue(name, ShadowLog.getLogsForTag(name).any { it.msg.startsWith("Interstitial ad failed to load") })
            }
            // clickMenuItem with the home id returns true only if the activity handled the up
            // arrow.
            assertTrue(name, shadowOf(activity).clickMenuItem(android.R.id.home))
            // The parent is read from supportParentActivityIntent, not from the intent the click
            // started.
            assertEquals(name, s.parent.name, activity.supportParentActivityIntent!!.component!!.className)
            if (s.banner != 0) {
                // Leaving the screen destroys its banner, so the ad does not keep the activity.
                val ad = activity.findViewById<LinearLayout>(s.banner).getChildAt(0)
                screen.destroy()
                // Shadow.extract returns the ShadowAdView attached to that view, so its flag shows
                // whether the real view was destroyed.
                assertTrue(name, Shadow.extract<ShadowAdView>(ad).destroyed)
            }
        }
    }
}
