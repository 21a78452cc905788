/*
 * Shrinks bitmaps so that their longer side fits a threshold, and encodes them as JPEG bytes, with
 * optional recycling of the source. scaleDown chooses the target size and hands scaling to
 * getResizedBitmap, which copies the whole bitmap through a scale matrix.
 */
package se.ixdazo.viktklubb.core.extensions

import android.graphics.Bitmap
import android.graphics.Matrix

import java.io.ByteArrayOutputStream

fun Bitmap.scaleDown(threshold: Int, keepOriginalInMemory: Boolean): Bitmap {
    val width = this.width
    val height = this.height
    var newWidth = width
    var newHeight = height
    if (width > height && width > threshold) {
        // Landscape keeps its aspect ratio: 2000x1000 with threshold 1000 gives 1000x500.
        newHeight = (height * threshold.toFloat() / width).toInt()
        newWidth = threshold
    }
    if (width > height && width <= threshold) {
        return this
    }
    if (width < height && height > threshold) {
        newWidth = (width * threshold.toFloat() / height).toInt()
        newHeight = threshold
    }
    if (width < height && height <= threshold) {
        return this
    }
    // A square that is larger than the threshold becomes threshold by threshold.
    if (width == height && width > threshold) {
        newWidth = threshold
        newHeight = newWidth
    }
    // When no resize is needed the same instance comes back and is never recycled, whatever
    // keepOriginalInMemory says.
    return if (width == height && width <= threshold) {
        this
    } else {
        this.getResizedBitmap(newWidth, newHeight, keepOriginalInMemory)
    }
}

fun Bitmap.toByteArray(recycleBitmap: Boolean): ByteArray {
    val stream = ByteArrayOutputStream()
    // JPEG at quality 100 drops any transparency.
    compress(Bitmap.CompressFormat.JPEG, 100, stream)
    val byteArray = stream.toByteArray()
    // After recycle the bitmap can no longer be drawn or compressed, so the bytes are taken first.
    if (recycleBitmap) {
        recycle()
    }
    return byteArray
}

private fun Bitmap.getResizedBitmap(
    newWidth: Int,
    newHeight: Int,
    keepOriginalInMemory: Boolean
): Bitmap {
    val width = this.width
    val height = this.height
    val scaleWidth = newWidth.toFloat() / width
    val scaleHeight = newHeight.toFloat() / height
    // CREATE A MATRIX FOR THE MANIPULATION
    val matrix = Matrix()
    // RESIZE THE BIT MAP
    matrix.postScale(scaleWidth, scaleHeight)

    // "RECREATE" THE NEW BITMAP
    val resizedBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)

    // The source is recycled only after createBitmap has read its pixels.
    if (keepOriginalInMemory.not()) {
        recycle()
    }
    return resizedBitmap
}
