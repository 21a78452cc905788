// Stand-in for EasyImage (com.github.jkwiecien:EasyImage 3.x, published on JitPack only, not served
// here): opens the system's document picker or camera for an image and hands the picked image file
// back through Callbacks. Only the members the app calls. A document the picker returns as a file
// URI is handed over as that file; a content URI is copied into the cache folder first.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * The chooser title and chooser type are kept but never read in this stub, whereas the library
 * uses them to build its chooser.
 */
class EasyImage private constructor(
    private val context: Context,
    private val chooserTitle: String,
    private val chooserType: ChooserType,
    private val folderName: String,
) {

    interface Callbacks {
        fun onImagePickerError(error: Throwable, source: MediaSource)
        fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
        fun onCanceled(source: MediaSource)
    }

    private var cameraFile: File? = null

    fun openDocuments(activity: Activity) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
        activity.startActivityForResult(intent, REQUEST_DOCUMENTS)
    }

    fun openCameraForImage(activity: Activity) {
        val file = newFile()
        cameraFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        activity.startActivityForResult(intent, REQUEST_CAMERA)
    }

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        activity: Activity,
        callbacks: Callbacks
    ) {
        val source = when (requestCode) {
            REQUEST_DOCUMENTS -> MediaSource.DOCUMENTS
            REQUEST_CAMERA -> MediaSource.CAMERA_IMAGE
            else -> return
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source)
            return
        }
        try {
            val file = when (source) {
                MediaSource.CAMERA_IMAGE -> cameraFile?.takeIf { it.exists() && it.length() > 0 }
                else -> data?.data?.let { fileOf(activity, it) }
            }
            if (file == null) {
                callbacks.onCanceled(source)
            } else {
                callbacks.onMediaFilesPicked(arrayOf(MediaFile(Uri.fromFile(file), file)), source)
            }
        } catch (e: Exception) {
            callbacks.onImagePickerError(e, source)
        }
    }

    private fun fileOf(activity: Activity, uri: Uri): File {
        if (uri.scheme == "file") return File(uri.path!!)
        val copy = newFile()
        activity.contentResolver.openInputStream(uri)!!.use { input ->
            copy.outputStream().use { input.copyTo(it) }
        }
        return copy
    }

    private fun newFile(): File {
        val folder = File(context.cacheDir, folderName.ifEmpty { "EasyImage" }).apply { mkdirs() }
        return File(folder, "image_${System.currentTimeMillis()}.jpg")
    }

    class Builder(private val context: Context) {
        private var chooserTitle = ""
        private var chooserType = ChooserType.CAMERA_AND_DOCUMENTS
        private var folderName = "EasyImage"

        fun setChooserTitle(title: String) = apply { chooserTitle = title }
        fun setChooserType(type: ChooserType) = apply { chooserType = type }
        fun setFolderName(name: String) = apply { folderName = name }
        fun build() = EasyImage(context, chooserTitle, chooserType, folderName)
    }

    companion object {
        private const val REQUEST_DOCUMENTS = 34961
        private const val REQUEST_CAMERA = 34962
    }
}

enum class ChooserType { CAMERA_AND_DOCUMENTS, CAMERA_AND_GALLERY }

enum class MediaSource { GALLERY, DOCUMENTS, CAMERA_IMAGE, CAMERA_VIDEO, CHOOSER }

class MediaFile(val uri: Uri, val file: File)
