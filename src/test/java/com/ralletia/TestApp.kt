/*
 * Gathers the helpers the Robolectric tests build on: launching the app's launcher activity
 * against StubServer, pumping the main looper while real network answers arrive, tapping and
 * checking views, and drawing screenshots. launch must come first, since it starts the server the
 * app talks to. idleUntil is what every wait goes through. The screenshot combines the activity's
 * window with the other windows on its token.
 */
package com.ralletia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import com.ralletia.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** What the tests and the program's start share: the stand-in server, the launcher, waiting on real calls, a screenshot. */
object TestApp {
    /**
     * Runs the main looper (and so the answers of real HTTP and socket calls) until [done] holds or [ms] pass. A screen
     * that animates without end never lets the looper go idle; a test then pauses the frames
     * (ShadowChoreographer.setPaused(true)) and here they come as the clock moves, 20 ms a step.
     */
    fun idleUntil(ms: Long = 5000, done: () -> Boolean = { false }): Boolean {
        // Wall-clock time bounds the wait. With frames paused, each pass also moves the looper's
        // clock 20 ms, so the simulated and real times stay roughly in step.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            // Gives background threads real time to finish network calls and post their results to
            // the main looper.
            Thread.sleep(20)
        }
        // One last pass after the time runs out, so a condition met during the final step still
        // counts.
        idle()
        return done()
    }

    /**
     * While paused, idleFor advances the looper clock by 20 ms, so delayed tasks and frames fall
     * due. Plain idle() runs only tasks that are already due.
     */
    private fun idle() = if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        else shadowOf(Looper.getMainLooper()).idle()

    /** Whether [v] shows whole: laid out with a width and a height, and cut by no parent and no window edge. */
    fun shown(v: View): Boolean = Rect().let { v.isShown && v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height }

    /** A finger's tap on the centre of [v], given to its window: the view drawn on top there takes it, as on a screen. */
    fun touch(v: View) {
        // Window coordinates are used because the events go to the window's root view.
        val at = IntArray(2).also(v::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Sending the events to the root makes normal hit-testing decide which view gets them.
            // A view covered by another at that point does not receive the tap.
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        idleUntil(300)
    }

    /** The dialog holding [v] opens at a readable width: more than half the screen's. */
    fun assertWide(v: View) {
        idleUntil(100)
        // At 360dp xhdpi the screen is 720 px wide, so the dialog's window must be wider than 360
        // px.
        assertTrue(v.rootView.width * 2 > v.resources.displayMetrics.widthPixels)
    }

    /** Starts the stand-in server, then the launcher activity from the manifest's launch intent, as Android does. */
    fun launch(extras: Intent.() -> Unit = {}): ActivityController<out Activity> {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Fails with a NullPointerException if the manifest declares no launcher activity. extras
        // can add to the intent before launch.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Restarts the stand-in server on a copy of its data file with these register params changed (stop it after the test). */
    fun serverWithParams(vararg params: Pair<String, Any>) {
        val data = org.json.JSONObject(File("stubs/server/data.json").readText())
        params.forEach { (key, value) -> data.getJSONObject("register_params").put(key, value) }
        val file = File("target/data-changed.json").apply { writeText(data.toString()) }
        StubServer.stop()
        System.setProperty("stubserver.data", file.path)
        StubServer.start()
        // The property is set only around this start. Later starts without it are not pointed at
        // the changed file.
        System.clearProperty("stubserver.data")
    }

    /** Draws the activity's window, then its open dialogs, sheets and pop-ups with their dim, into a PNG under target/screenshots. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // Bitmap.createBitmap throws on a zero size, which a root not yet laid out would have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Every root view the process has added, including the activity's own decor view, which is
        // skipped below.
        val windows = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }
        for (window in windows.filter { it !== root && it.isShown }) {
            val params = window.layoutParams as WindowManager.LayoutParams
            // Only windows on this activity's token or its decor view's window token are drawn.
            // Windows of other activities are skipped.
            if (params.token != activity.window.attributes.token && params.token != root.windowToken) continue // dialogs, sheets and pop-ups
            // The dim covers everything drawn so far. A dimAmount of 0.6 gives alpha 153.
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            // Places the window inside the bitmap by its gravity and x/y offsets. With CENTER
            // gravity, a 600 by 400 window on a 720 by 1280 bitmap lands at left 60 and top 440.
            val at = Rect().also { Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, it) }
            Gravity.applyDisplay(params.gravity, Rect(0, 0, bitmap.width, bitmap.height), at) // kept on the screen, as the window manager does
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        // The screenshot.dir system property overrides the output folder. mkdirs creates it when
        // it is missing.
        val dir = File(System.getProperty("screenshot.dir") ?: "target/screenshots").apply { mkdirs() }
        // Stored as an ARGB PNG named after the given name; a file of that name is overwritten.
        return File(dir, "$name.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
