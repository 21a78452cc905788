/*
 * View helpers for animation, fonts, resources and click throttling. The fade helpers load an
 * animation resource, override its duration and use a listener to set visibility at the start or
 * end. The font helpers build requests to the Google Play fonts provider and differ only in the
 * Poppins weight query.
 */
package se.ixdazo.viktklubb.core.extensions

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.provider.FontRequest
import se.ixdazo.viktklubb.R

fun View.getString(@StringRes resId: Int): String {
  return context.getString(resId)
}

fun View.fadeIn(animationDuration: Long = 300) {
  val animation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_in)
  animation.duration = animationDuration
  animation.setAnimationListener(object : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    // Making the view visible at the start lets a hidden view show while it fades in.
    override fun onAnimationStart(animation: Animation) {
      visibility = View.VISIBLE
    }
  })
  startAnimation(animation)
}

fun View.fadeOut(animationDuration: Long = 300) {
  val animation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_out)
  animation.duration = animationDuration
  animation.setAnimationListener(object : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    // INVISIBLE rather than GONE keeps the view's layout space after fading out.
    override fun onAnimationEnd(animation: Animation) {
      visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animation) {
      visibility = View.VISIBLE
    }
  })
  startAnimation(animation)
}

@Suppress("deprecation")
fun View.setBackgroundDrawable(@DrawableRes drawableResId: Int) {
  background = ContextCompat.getDrawable(context, drawableResId)
}

/**
 * Authority and package name the Play services fonts provider; the certificate array lets the
 * system verify that provider.
 */
fun View.poppinsLightFontRequest(): FontRequest {
  return FontRequest(
    "com.google.android.gms.fonts",
    "com.google.android.gms",
    "name=Poppins&weight=300",
    R.array.com_google_android_gms_fonts_certs
  )
}

/**
 * Unlike the other requests, this query names only the family, with no weight parameter.
 */
fun View.poppinsRegularFontRequest(): FontRequest {
  return FontRequest(
    "com.google.android.gms.fonts",
    "com.google.android.gms",
    "Poppins",
    R.array.com_google_android_gms_fonts_certs
  )
}

fun View.poppinsMediumFontRequest(): FontRequest {
  return FontRequest(
    "com.google.android.gms.fonts",
    "com.google.android.gms",
    "name=Poppins&weight=500",
    R.array.com_google_android_gms_fonts_certs
  )
}

fun View.poppinsSemiboldFontRequest(): FontRequest {
  return FontRequest(
    "com.google.android.gms.fonts",
    "com.google.android.gms",
    "name=Poppins&weight=600",
    R.array.com_google_android_gms_fonts_certs
  )
}

fun View.poppinsBoldFontRequest(): FontRequest {
  return FontRequest(
    "com.google.android.gms.fonts",
    "com.google.android.gms",
    "name=Poppins&weight=700",
    R.array.com_google_android_gms_fonts_certs
  )
}

/**
 * Clicks are disabled, then re-enabled by a runnable posted to the view's queue, so repeat taps
 * are blocked for durationMillis, 500 ms by default.
 */
fun View.makeNotClickable(durationMillis: Long = 500L) {
  isClickable = false
  postDelayed({
    isClickable = true
  }, durationMillis)
}
