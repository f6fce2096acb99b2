/*
 * Checks that the launcher activity is AZSplash. The splash must be full-screen and show a
 * CurvesLoader, start MainHome exactly 3000 ms after creation and finish itself. A back press
 * during the splash must finish it, and once it is destroyed, nothing is started even after the
 * delay would have passed.
 */
package com.eltania.geetajathajathbengali

import android.os.Looper.getMainLooper
import android.view.WindowManager
import android.widget.LinearLayout
import com.agrawalsuneet.loaderspack.loaders.CurvesLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherSplashOpensHomeAfterThreeSeconds() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(AZSplash::class.java.name, launch.component!!.className)

        // Only created: showing the splash runs its animations, and Robolectric moves its clock
        // past them (about 2 s), which would hide when the 3000 ms post fires.
        val splash = Robolectric.buildActivity(AZSplash::class.java, launch).create().get()
        // Tests the FLAG_FULLSCREEN bit among the window's flags.
        assertTrue(splash.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        // The loader must be the first child of the New_GITA_Prog container.
        assertTrue(splash.findViewById<LinearLayout>(R.id.New_GITA_Prog).getChildAt(0) is CurvesLoader)

        // Idling 2999 ms and then 1 ms pins the start to exactly 3000 ms: nothing may start one
        // millisecond early.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(MainHome::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The splash finishes itself as it starts MainHome, so back from home does not return to
        // it.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun backDuringSplashOpensNoHome() {
        val splash = Robolectric.buildActivity(AZSplash::class.java).create()
        // Goes through the back dispatcher, as a system back press would.
        splash.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(splash.get().isFinishing)
        // Destroying runs onDestroy; the test expects this to stop the pending start, so idling
        // past 3000 ms must start nothing.
        splash.destroy()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
