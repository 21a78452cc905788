/*
 * Lets an image URL either be downloaded into Glide's cache without being shown, or be loaded as a
 * Drawable from a coroutine. cacheImage starts a download and returns straight away. loadImage
 * moves to the IO dispatcher and suspends until Glide's listener reports success or failure, so
 * the callback becomes a return value.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.core.network.GlideApp

import timber.log.Timber

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * All images stored locally are actually the cached once.
 */
class ImagesManager(private val context: Context) {

    /**
     * The future returned by submit is dropped, so callers get no signal when the download
     * finishes or fails.
     */
    fun cacheImage(url: String) {
        GlideApp.with(context)
            .downloadOnly()
            .load(url)
            .submit()
    }

    /**
     * In case we need to use image, not to save it.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun loadImage(url: String): Drawable? =
        withContext(Dispatchers.IO) {
            // Each listener callback resumes the continuation, so a failed load returns null to
            // the caller rather than throwing.
            suspendCoroutine { continuation ->
                GlideApp.with(context)
                    .load(url)
                    .listener(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                (e ?: NullPointerException("Recipe image loading failed")).also { e -> Timber.w(e) }
                                continuation.resume(null)

                                // Returning true marks the event as handled, so Glide does not
                                // also deliver it to the request's target; the continuation has
                                // already received the result.
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean

                            ): Boolean {
                                continuation.resume(resource)

                                return true
                            }
                        }
                    )
                    .submit()
            }
        }

}
