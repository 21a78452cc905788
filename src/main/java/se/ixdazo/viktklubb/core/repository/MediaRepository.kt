package se.ixdazo.viktklubb.core.repository

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import se.ixdazo.viktklubb.R

import timber.log.Timber

class MediaRepository(private val context: Context) {

    fun saveImageToSharedStorage(bitmap: Bitmap, fileName: String): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageToSharedStorageModern(bitmap, fileName)
        } else {
            saveBitmapToSharedStorageLegacy(bitmap, fileName)
        }

    /**
     * Saves the image through the MediaStore.
     *
     * @return Uri to saved file in MediaStore provider
     */
    @Suppress("DEPRECATION")
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveImageToSharedStorageModern(bitmap: Bitmap, fileName: String): Uri {
        val resolver = context.applicationContext.contentResolver

        val imageCollection =
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // A pending item stays hidden from other apps until IS_PENDING is set back to 0 after
            // the write.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // Throws if the provider returns no Uri for the insert.
        val imageUri = resolver.insert(imageCollection, contentValues)!!

        resolver.openFileDescriptor(imageUri, "w", null).use { descriptor ->
            if (descriptor != null) {
                try {
                    val outputStream = FileOutputStream(descriptor.fileDescriptor)
                    // The quality argument is ignored for PNG, which is lossless.
                    // compress reports a failed write by returning false, not by throwing.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                        throw IOException("Image not written: $fileName")
                    }
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    resolver.delete(imageUri, null, null)
                    throw e
                }
            }
        }

        // Only IS_PENDING is sent in the update, so the display name set at insert is kept.
        contentValues.clear()
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(imageUri, contentValues, null, null)

        return imageUri
    }

    /**
     * Saves the image into the public Pictures directory.
     */
    @Suppress("DEPRECATION")
    private fun saveBitmapToSharedStorageLegacy(bitmap: Bitmap, fileName: String): Uri {
        val imagesDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File(imagesDir, fileName)

        try {
            // use closes the stream even if compress throws.
            FileOutputStream(image).use {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) {
                    throw IOException("Image not written: $fileName")
                }
            }
        } catch (e: IOException) {
            Timber.e(e)
            image.delete()
            throw e
        }

        // Returns a FileProvider content Uri, not a file Uri. The authority string must match a
        // provider configured for this app, or getUriForFile throws.
        val appSpecificUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.media_file_provider_authority),
            image
        )

        // Add the image to the system gallery.
        requestSystemToScanMediaFile(image)

        return appSpecificUri
    }

    /**
     * Requests that the media scanner scans this file so it appears in the user's gallery.
     *
     * @param file File whose existence will be known to the system by requesting the MediaScanner to scan it.
     */
    fun requestSystemToScanMediaFile(file: File) {
        // With null mime types the scanner infers the type from the file extension. No completion
        // callback is registered.
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
    }
}
