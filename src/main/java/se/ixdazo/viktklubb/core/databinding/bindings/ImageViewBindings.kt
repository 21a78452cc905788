/*
 * Loads images into ImageViews from data-binding attributes, mostly through Glide. Each adapter
 * starts a Glide request for a non-null source, some with a cross-fade, and clears the drawable
 * when the source is missing. The "image" adapter builds its request from an ImageConfiguration:
 * it prefers a cached image over the URL and can add a crop, or it shows a padded placeholder. The
 * recipe adapter shows a tinted placeholder first and replaces it when a URL is given.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.view.setPadding
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.wasabeef.glide.transformations.CropTransformation
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.getDimension
import se.ixdazo.viktklubb.core.network.GlideApp
import se.ixdazo.viktklubb.model.ImageConfiguration

@Suppress("unused")
class ImageViewBindings {

    @BindingAdapter("crossFadeImageUrl")
    fun ImageView.crossFadeLoadImage(imageUrl: String?) {
        // Only null clears the view here; an empty string still goes to Glide, unlike in the
        // imageUrl adapter.
        imageUrl?.let { url ->
            GlideApp.with(this)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        } ?: run {
            setImageDrawable(null)
        }
    }

    @BindingAdapter("imageUrl")
    fun ImageView.loadImage(imageUrl: String?) {
        // Blank strings such as "  " count as missing and clear the view.
        imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
            GlideApp.with(this)
                .load(url)
                .into(this)
        } ?: run {
            setImageDrawable(null)
        }
    }

    @BindingAdapter("crossFadeImageUri")
    fun ImageView.crossFadeLoadImage(imageUri: Uri?) {
        imageUri?.let { uri ->
            GlideApp.with(this)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        } ?: run {
            setImageDrawable(null)
        }
    }

    @BindingAdapter("imageUri")
    fun ImageView.loadImage(imageUri: Uri?) {
        imageUri?.let { uri ->
            GlideApp.with(this)
                .load(uri)
                .into(this)
        } ?: run {
            setImageDrawable(null)
        }
    }

    @BindingAdapter("imageDrawable")
    fun ImageView.loadImage(imageDrawable: Drawable?) {
        // A plain drawable also goes through Glide, so it replaces any Glide request that is still
        // running for this view.
        imageDrawable?.let {
            GlideApp.with(this)
                .load(it)
                .into(this)
        } ?: run {
            setImageDrawable(null)
        }
    }

    @BindingAdapter("image")
    fun ImageView.loadImage(configuration: ImageConfiguration?) {
        // Inside apply, this is the configuration, so the view is reached as this@loadImage.
        configuration?.apply {
            if (hasImageToLoad()) {
                // Set padding to 0 since it gets set on placeholder loading
                setPadding(0, 0, 0, 0)

                // A cached image takes priority, and the URL is used only when cachedImage is
                // null.
                var glideRequest = if (cachedImage != null) {
                    GlideApp.with(this@loadImage)
                        .load(cachedImage)
                } else {
                    GlideApp.with(this@loadImage)
                        .load(url)
                }

                if (crossFade) {
                    glideRequest = glideRequest.transition(DrawableTransitionOptions.withCrossFade())
                }
                // A custom crop cuts the image to the given width and height. It uses the
                // configured crop type when one is set and the transformation's default otherwise.
                customCropConfiguration?.also {
                    val width = it.width
                    val height = it.height
                    if (it.cropType != null) {
                        glideRequest = glideRequest.transform(
                            CropTransformation(
                                width,
                                height,
                                it.cropType!!
                            )
                        )
                    } else {
                        glideRequest = glideRequest.transform(CropTransformation(width, height))
                    }
                }

                glideRequest.into(this@loadImage)
            } else if (placeholderDrawableResId != null) {
                setImageResource(placeholderDrawableResId!!)
                val padding = context.getDimension(R.dimen.margin_xl)
                setPadding(padding)
            }
        } ?: run {
            // A null configuration clears the view.
            setImageDrawable(null)
        }
    }

    @BindingAdapter("recipeImageUrl")
    fun ImageView.loadRecipeImage(imageUrl: String?) {
        // The tinted bowl placeholder and its padding are set first, so they show while the image
        // loads and stay when imageUrl is null.
        setImageResource(R.drawable.ic_bowl_40dp)
        imageTintList = ColorStateList.valueOf(
            context.getColor(
                R.color.illustration_small_contents
            )
        )
        val padding = context.getDimension(R.dimen.placeholder_icon_padding)
        setPadding(padding)

        // A real image drops the placeholder tint and uses card_elevation as its padding.
        imageUrl?.let { url ->
            imageTintList = null
            val imagePadding = context.getDimension(R.dimen.card_elevation)
            setPadding(imagePadding)
            GlideApp.with(this)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        }
    }
}
