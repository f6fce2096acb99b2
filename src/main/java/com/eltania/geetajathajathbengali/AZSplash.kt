/*
 * Shows a full-screen splash with a curve loader and a fading icon, then opens MainHome after
 * three seconds. onCreate sets up the window, the layout, the loader and the animation, then posts
 * the delayed start on the handler. onDestroy empties that handler's queue.
 */
package com.eltania.geetajathajathbengali

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.agrawalsuneet.loaderspack.loaders.CurvesLoader

class AZSplash : AppCompatActivity() {
    lateinit var CurvesGitaProgressBar: LinearLayout
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, here
     * the main thread, so the posted start runs on the UI thread.
     */
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.splash)
        // The safe call skips setting the title when the theme supplies no action bar.
        supportActionBar?.setTitle("CurvesLoader")


        CurvesGitaProgressBar=findViewById(R.id.New_GITA_Prog);

        val loader = CurvesLoader(
            this, 4, 100, 10,
            10, 160f, ContextCompat.getColor(this, R.color.gita_blue)
        )
        loader.setAnimDuration(1000)

        loader.setInterpolator(LinearInterpolator())
        CurvesGitaProgressBar.addView(loader)


        val animation = AnimationUtils.loadAnimation(this, R.anim.fade)
        val icon = findViewById<ImageView>(R.id.AZ_Gita_Splash_icon)

        icon.setAnimation(animation)

        // After 3000 ms this opens MainHome. finish() removes the splash from the back stack, so
        // Back does not return to it. Leaving the splash first cancels this in onDestroy.
        handler.postDelayed(
            {
                val intent = Intent(this@AZSplash, MainHome::class.java)
                startActivity(intent)
                finish()
            },
            3000
        )
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, not only the
        // delayed start of MainHome.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
