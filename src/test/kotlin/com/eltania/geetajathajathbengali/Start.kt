/*
 * Walks the app the way a user who only waits would see it. It starts from the manifest's launch
 * intent, builds each activity fully, runs the main looper for 3000 ms so delayed starts fire, and
 * then follows the next intent the screen started. It prints each screen's class and title and
 * asserts nothing. The walk ends at the first screen that starts nothing.
 */
package com.eltania.geetajathajathbengali

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app under Robolectric as Android would: the launcher activity named by the manifest
 * first, then each screen that a running screen starts. Prints every screen that comes up.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            // Passing the intent hands the activity its extras, as a real start would.
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            println("Screen up: ${screen.simpleName} (${activity.title})")
            // 3000 ms lets a start posted with that delay, such as the splash's, fire before the
            // queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
