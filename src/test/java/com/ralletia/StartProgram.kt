/*
 * Runs the app's first screen as a single test and prints where its PNG was saved. It pauses
 * frames, launches through TestApp, which also starts the stub server, and advances the clock for
 * up to eight seconds. It then draws the screen and stops the server. The qualifiers fix the
 * screen at 360 by 640 dp, xhdpi.
 */
package com.ralletia

import com.ralletia.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The program's start (README): the stand-in server, then the app under Robolectric; a PNG of its first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {
    @Test
    fun start() {
        // The start-up animates (the card tab's bubbles fade in): frames come as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        val activity = TestApp.launch().get()
        // No done condition is given, so this always runs the full 8000 ms with the clock stepping
        // in 20 ms frames.
        TestApp.idleUntil(8000)
        val png = TestApp.screenshot(activity, "start")
        println("Started ${activity.javaClass.simpleName}; screen saved to ${png.absolutePath}")
        // Stops the server that TestApp.launch started.
        StubServer.stop()
    }
}
