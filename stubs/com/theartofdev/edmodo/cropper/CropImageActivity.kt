// Stand-in for Android-Image-Cropper's crop screen (see CropImage.kt): crops the source image to the
// asked aspect ratio around its centre, saves it and finishes with the result at once.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.File

class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val source: Uri = intent.getParcelableExtra(CropImage.EXTRA_SOURCE)!!
            val bitmap = contentResolver.openInputStream(source)!!.use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("Not an image: $source")
            val cropped = if (intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT, false)) {
                centreCrop(
                    bitmap,
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 1),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1)
                )
            } else {
                // Without a fixed aspect ratio the whole image is saved as it is, where the
                // library would let the user drag a free crop window.
                bitmap
            }
            val output = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
            output.outputStream().use {
                cropped.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(CropImage.EXTRA_QUALITY, 90), it)
            }
            setResult(RESULT_OK, Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(output)))
        } catch (e: Exception) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent().putExtra(CropImage.EXTRA_RESULT_ERROR, e))
        }
        finish()
    }

    private fun centreCrop(bitmap: Bitmap, aspectX: Int, aspectY: Int): Bitmap {
        var width = bitmap.width
        var height = width * aspectY / aspectX
        if (height > bitmap.height) {
            height = bitmap.height
            width = height * aspectX / aspectY
        }
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }
}
