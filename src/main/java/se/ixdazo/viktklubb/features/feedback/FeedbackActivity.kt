/*
 * Shows a feedback form in a WebView and lets the page attach files through an image picker.
 * onCreate sets the layout, then the toolbar, picker and WebView, and then loads the form if a URL
 * is configured. When the page asks for files, the WebView's callback is stored in
 * uploadFileCallback and the picker opens. onActivityResult later passes the picked files back to
 * that callback, or null on cancel or error, and then clears it.
 */
package se.ixdazo.viktklubb.features.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import no.oblera.vektklubb.R

import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import se.ixdazo.viktklubb.core.extensions.setup
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.core.view.TransparentToolbar

import timber.log.Timber

class FeedbackActivity : TransparentNavigationActivity() {
    override fun getRootView(): ViewGroup = findViewById(R.id.rootAtWebViewActivity)

    private val toolbarAtWebViewActivity: TransparentToolbar by lazy { findViewById(R.id.toolbarAtWebViewActivity) }
    private val webViewAtWebViewActivity: WebView by lazy { findViewById(R.id.webViewAtWebViewActivity) }

    private lateinit var easyImage: EasyImage
    /**
     * Set only while a file request from the page is pending, and cleared after every answer so
     * one callback is never answered twice.
     */
    private var uploadFileCallback: ValueCallback<Array<Uri>>? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view)
        setupView()
        loadForm()
    }

    private fun setupView() {
        setupToolbar()
        // Runs before the WebView client is installed, because onShowFileChooser and
        // onActivityResult use the lateinit easyImage.
        setupEasyImage()
        setupWebViewView()
    }

    private fun setupToolbar() {
        toolbarAtWebViewActivity.title = getString(R.string.button_title_send_feedback)

        toolbarAtWebViewActivity.setNavigationIcon(R.drawable.ic_close_24dp)
        toolbarAtWebViewActivity.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupEasyImage() {
        easyImage = EasyImage.Builder(this).build()
    }

    private fun setupWebViewView() {
        webViewAtWebViewActivity.setup()

        webViewAtWebViewActivity.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                uploadFileCallback = filePathCallback
                easyImage.openDocuments(this@FeedbackActivity)
                // Returning true tells the WebView that the request is handled here and the
                // callback will be answered later.
                return true
            }
        }
    }

    private fun loadForm() {
        // When no URL is configured, nothing is loaded and the WebView stays empty.
        BuildVariants.feedbackFormUrl?.let { url ->
            webViewAtWebViewActivity.loadUrl(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(requestCode, resultCode, data, this, object : EasyImage.Callbacks {
            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                uploadFileCallback?.onReceiveValue(imageFiles.map {
                    Uri.fromFile(it.file)
                }.toTypedArray())
                uploadFileCallback = null
            }

            override fun onCanceled(source: MediaSource) {
                // Answering with null lets the page's file input end its request instead of
                // waiting for files that will never come.
                uploadFileCallback?.onReceiveValue(null)
                uploadFileCallback = null
            }

            override fun onImagePickerError(error: Throwable, source: MediaSource) {
                Timber.e("Feedback image picking error: ${error.message}")
                uploadFileCallback?.onReceiveValue(null)
                uploadFileCallback = null
            }
        })
    }
}
