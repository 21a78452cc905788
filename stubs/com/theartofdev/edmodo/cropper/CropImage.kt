// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper 2.8.0, from
// jcenter, not served here): CropImage.activity(uri)...start(activity) opens CropImageActivity, which
// cuts the largest centred area of the fixed aspect ratio out of the image (no crop window to drag),
// writes it as a JPEG at the asked quality into the cache folder and returns its URI. Only the
// members the app calls.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204

    internal const val EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    internal const val EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X"
    internal const val EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y"
    internal const val EXTRA_FIX_ASPECT = "CROP_IMAGE_EXTRA_FIX_ASPECT"
    internal const val EXTRA_QUALITY = "CROP_IMAGE_EXTRA_QUALITY"
    internal const val EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI"
    internal const val EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR"

    @JvmStatic
    fun activity(uri: Uri): ActivityBuilder = ActivityBuilder(uri)

    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult = ActivityResult(
        data?.getParcelableExtra(EXTRA_RESULT_URI) ?: Uri.EMPTY,
        data?.getSerializableExtra(EXTRA_RESULT_ERROR) as? Exception
    )

    class ActivityBuilder internal constructor(private val source: Uri) {
        private var aspectX = 1
        private var aspectY = 1
        private var fixAspectRatio = false
        private var quality = 90

        fun setGuidelines(guidelines: CropImageView.Guidelines) = this
        fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) = apply {
            aspectX = aspectRatioX
            aspectY = aspectRatioY
            fixAspectRatio = true
        }
        fun setFixAspectRatio(fix: Boolean) = apply { fixAspectRatio = fix }
        fun setOutputCompressQuality(outputCompressQuality: Int) = apply { quality = outputCompressQuality }

        fun start(activity: Activity) {
            val intent = Intent(activity, CropImageActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_ASPECT_X, aspectX)
                .putExtra(EXTRA_ASPECT_Y, aspectY)
                .putExtra(EXTRA_FIX_ASPECT, fixAspectRatio)
                .putExtra(EXTRA_QUALITY, quality)
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    /** The cropped image's URI (empty when cropping failed) and the failure, if any. */
    class ActivityResult(val uri: Uri, val error: Exception?)
}
