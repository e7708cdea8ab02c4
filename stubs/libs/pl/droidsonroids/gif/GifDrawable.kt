// Stand-in for android-gif-drawable (its native decoder can't run here): wraps a drawable, draws it, and starts/stops it when it animates.
package pl.droidsonroids.gif

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/**
 * The library builds GifDrawable from GIF data, never from a Drawable.
 */
class GifDrawable(drawable: Drawable) : DrawableWrapper(drawable), Animatable {
    override fun start() {
        (drawable as? Animatable)?.start()
    }

    override fun stop() {
        (drawable as? Animatable)?.stop()
    }

    override fun isRunning() = (drawable as? Animatable)?.isRunning == true
}
