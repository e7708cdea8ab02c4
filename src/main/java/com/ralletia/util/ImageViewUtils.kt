/*
 * ImageView extensions that load images through Glide. They cover a plain load with an optional
 * placeholder, a circle-cropped load from a URL or a drawable resource, and a load that can blur
 * the result. The circular variants take the bitmap in a custom BitmapImageViewTarget and wrap it
 * in a circular RoundedBitmapDrawable. The URL variant can first draw a border ring with
 * createBitmapWithBorder.
 */
package com.ralletia.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.ralletia.R
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Passing null as placeholder skips placeholder() entirely; the default is the feed card
 * placeholder.
 */
fun ImageView.setImageUrl(url: String?, @DrawableRes placeholder: Int? = R.drawable.placeholder_card_feed) {
    if (placeholder == null) {
        Glide.with(context).load(url).into(this)
    } else {
        Glide.with(context).load(url).placeholder(placeholder).into(this)
    }
}

fun ImageView.setCircularImageUrl(
        url: String?,
        borderSize: Float = 0f,
        borderColor: Int = Color.WHITE
) {

    Glide.with(context)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.placeholder_round_image)
            .apply(RequestOptions.circleCropTransform())
            .into(object : BitmapImageViewTarget(this) {
                // Glide delivers the circle-cropped bitmap here, and a null resource clears the
                // image.
                override fun setResource(resource: Bitmap?) {
                    // With a positive border size, the bitmap is redrawn on a larger canvas before
                    // it is made circular.
                    val bitmap = if (borderSize > 0f) {
                        resource?.createBitmapWithBorder(borderSize, borderColor)
                    } else resource
                    val drawable = if (bitmap == null) null else
                        RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
                            isCircular = true
                        }
                    setImageDrawable(drawable)
                }
            })
}

fun ImageView.setCircularImageResource(@DrawableRes resId: Int?) {

    Glide.with(context)
            .asBitmap()
            .load(resId)
            .placeholder(R.drawable.placeholder_round_image)
            .apply(RequestOptions.circleCropTransform())
            .into(object : BitmapImageViewTarget(this) {
                override fun setResource(resource: Bitmap?) {
                    val drawable = if (resource == null) null else
                        RoundedBitmapDrawableFactory.create(resources, resource).apply {
                            isCircular = true
                        }
                    setImageDrawable(drawable)
                }
            })
}

fun ImageView.setMeetImageUrl(
    blurImage: Boolean,
    url: String?,
    @DrawableRes placeholder: Int? = R.drawable.placeholder_card_feed
) {

    // Returns without starting a load when there is no context.
    val context = this.context ?: return
    if (placeholder == null) {
        // A blur radius of 20 is applied only when blurImage is true; the four branches differ
        // only in placeholder and blur.
        if (blurImage) Glide.with(context).load(url).transform(BlurTransformation(20))
            .into(this)
        else Glide.with(context).load(url).into(this)
    } else {
        if (blurImage) Glide.with(context).load(url).placeholder(placeholder)
            .transform(BlurTransformation(20)).into(this)
        else Glide.with(context).load(url).placeholder(placeholder).into(this)
    }

}

private fun Bitmap.createBitmapWithBorder(
        borderSize: Float,
        borderColor: Int
): Bitmap {
    // The new bitmap grows by borderSize on every side. For example, a 100x100 bitmap with border
    // 4 becomes 108x108, with the circle centred at (54, 54) and radius 50.
    val borderOffset = (borderSize * 2).toInt()
    val halfWidth = width / 2
    val halfHeight = height / 2
    val circleRadius = Math.min(halfWidth, halfHeight).toFloat()
    val newBitmap = Bitmap.createBitmap(
            width + borderOffset, height + borderOffset,
            Bitmap.Config.ARGB_8888
    )

    // Center coordinates of the image
    val centerX = halfWidth + borderSize
    val centerY = halfHeight + borderSize
    val paint = Paint()
    val canvas = Canvas(newBitmap).apply {
        drawARGB(0, 0, 0, 0)
    }

    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    //Draw the Circle
    canvas.drawCircle(
            centerX, centerY,
            circleRadius, paint
    )

    // SRC_IN keeps the image's pixels only where the filled circle was drawn, clipping the image
    // to it. Drawing at (borderSize, borderSize) aligns the image with the shifted centre.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    //Draw the image
    canvas.drawBitmap(this, borderSize, borderSize, paint)
    paint.xfermode = null
    // The stroke is centred on the circle's edge, so half its width covers the image and half lies
    // in the added margin.
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderSize
    //Draw the stroke around the circle
    canvas.drawCircle(
            centerX, centerY, circleRadius, paint
    )
    return newBitmap
}
