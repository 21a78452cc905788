// Stand-in for Android-Image-Cropper's CropImageView (see CropImage.kt): only the Guidelines enum
// the app passes to the cropper.
package com.theartofdev.edmodo.cropper

class CropImageView {
    enum class Guidelines { OFF, ON_TOUCH, ON }
}
