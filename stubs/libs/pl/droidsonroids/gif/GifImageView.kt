// Stand-in for android-gif-drawable (its native decoder can't run here): an image view whose drawable is always a GifDrawable.
package pl.droidsonroids.gif

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    // Every way of setting an image (src, resource, bitmap, drawable) ends here.
    override fun setImageDrawable(drawable: Drawable?) {
        // The library keeps a non-GIF drawable as given, but this stub wraps it.
        super.setImageDrawable(if (drawable == null || drawable is GifDrawable) drawable else GifDrawable(drawable))
    }
}
