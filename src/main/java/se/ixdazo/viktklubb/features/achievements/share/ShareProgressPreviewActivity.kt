/*
 * Shows a preview of an achievement badge image and lets the user either share it through the
 * system chooser or save it to shared storage. The activity reads the goal, total weight loss and
 * event origin from its launch intent and passes the first two to the view model. It then renders
 * whatever view state the model emits, cross-fading between progress, content and error. Button
 * taps go to the view model, which answers through an event stream with a bitmap payload to share
 * or save, or with a request for the storage write permission. Permission results are sent back to
 * the view model so the chosen action can continue.
 */
package se.ixdazo.viktklubb.features.achievements.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.collectAsState
import androidx.core.app.ShareCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionDenied
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionGranted
import se.ixdazo.viktklubb.core.analytics.events.trackDownloadAchievementImageButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackShareAchievementImageButtonClicked
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.extensions.NoSystemBarsPaddingModifier
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.repository.MediaRepository
import se.ixdazo.viktklubb.core.view.InfoToast
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.features.error.ErrorInfo
import android.graphics.Bitmap
import java.io.IOException
import timber.log.Timber
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

class ShareProgressPreviewActivity : BaseComponentActivity() {

    companion object {

        /**
         * Writes the three extras that onCreate and onResume read back with the same keys. Any
         * change to a key must be made in both places, or the force-unwrapped reads will throw.
         */
        fun start(
            activity: Activity,
            goal: WeightGoalAchievement,
            weightLostDuringProgram: Float,
            origin: EventOrigin
        ) {
            val intent = Intent(activity, ShareProgressPreviewActivity::class.java)
            intent.putExtra("com.oblera.ship_goal", goal)
            intent.putExtra("com.oblera.ship_total_weight_loss_key", weightLostDuringProgram)
            intent.putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }

    /**
     * The single source of view state, the badge bitmap and one-shot events. Every button tap and
     * permission result is routed back into it.
     */
    private val viewModel: ShareProgressPreviewViewModel by viewModel()
    private val mediaRepository: MediaRepository by inject()
    private val tracking: Tracking by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TransparentViewRoot(
                color = Colors.backgroundLightSolid(),
                modifier = NoSystemBarsPaddingModifier()
            ) {
                // The collected view state is the crossfade target, so each new state animates in
                // from the previous one. States not matched below fall to the empty else branch
                // and draw nothing.
                Crossfade(
                    targetState = viewModel.viewStateFlow.collectAsState().value,
                    label = "",
                ) {
                    when (it) {
                        is ViewState.Progress -> ProgressIndicator()
                        is ViewState.Content -> {
                            // The badge bitmap is collected separately from the view state. When
                            // valueOrNull yields null, BitmapSection still reserves its fixed
                            // height and just leaves the box empty.
                            val sharableImageState = viewModel.badgeBitmapState.collectAsState()
                                .value.valueOrNull
                            ShareProgressPreviewContent(
                                shareBadgeBitmap = sharableImageState,
                                shareButtonTitle = getString(R.string.action_share_image),
                                downloadButtonTitle = getString(R.string.button_title_download_share_progress_image),
                                onNavigationActionClicked = { finish() },
                                onShareClicked = { viewModel.onShareBadgeClicked() },
                                onDownloadClicked = { viewModel.onDownloadImageClicked() },
                            )
                        }
                        is ViewState.Error -> {
                            ErrorInfo(
                                it.exception,
                                onActionClicked = it.onErrorActionClicked,
                                screenName = this::class.java.simpleName
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        // Runs after setContent on every onCreate, including recreation. The goal extra is
        // force-unwrapped and throws if it is absent. A missing weight-loss extra falls back to
        // 0f.
        viewModel.setInitialData(
            intent.getParcelableExtra("com.oblera.ship_goal")!!,
            intent.getFloatExtra("com.oblera.ship_total_weight_loss_key", 0f)
        )
        // Started only after the initial data is set.
        setupEventsObservers()
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume, so a page view is tracked again each time the screen returns to the
        // foreground. The origin extra is force-unwrapped here.
        viewModel.trackPageView(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)
    }

    /**
     * Switches the model to its content state once the base activity reports that consent has been
     * granted.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.showContent()
    }

    private fun setupEventsObservers() {
        runSpecialApiErrorsCollector(viewModel)
        // getContentIfNotHandled hands each event out only once. A null result matches no branch
        // and lands in the empty else.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is ShareProgressBadgePayload -> {
                    // The click is tracked before the write, so a share that fails with an
                    // IOException is still counted as a click.
                    tracking.trackShareAchievementImageButtonClicked(content.achievement)
                    // The bitmap is written to shared storage first, and the returned Uri becomes
                    // the shared stream. The same label serves as both chooser title and message
                    // text. An image that could not be written is not shared.
                    val imageUri = try {
                        mediaRepository.saveImageToSharedStorage(content.bitmap, content.fileName)
                    } catch (e: IOException) {
                        Timber.e(e)
                        return@runEventsCollector
                    }
                    shareJpegImage(
                        getString(R.string.label_button_share_progress),
                        getString(R.string.label_button_share_progress),
                        imageUri
                    )
                }
                is DownloadProgressBadgePayload -> {
                    // Also tracked before saving. Only a successful write reaches the toast and
                    // closes the screen.
                    tracking.trackDownloadAchievementImageButtonClicked(content.achievement)
                    // An image that could not be written is not reported as downloaded.
                    try {
                        mediaRepository.saveImageToSharedStorage(
                            content.bitmap,
                            content.fileName
                        )
                    } catch (e: IOException) {
                        Timber.e(e)
                        return@runEventsCollector
                    }
                    InfoToast.show(
                        applicationContext,
                        R.drawable.ic_check_white_24dp,
                        getString(R.string.label_share_progress_badge_downloaded),
                        false
                    )
                    // The screen closes after a successful download. A failed write returns early
                    // and leaves it open.
                    finish()
                }
                is RequestStorageRuntimePermissionForShare ->
                    requestStoragePermissionLauncherForShare.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                is RequestStorageRuntimePermissionForDownload ->
                    requestStoragePermissionLauncherForDownload.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                else -> {
                }
            }
        }
    }

    /**
     * The stream is declared as image/jpeg and sent with the message as extra text. startChooser
     * always shows the system chooser rather than a default target.
     */
    private fun shareJpegImage(chooserTitle: String, chooserMessage: String, imageUri: Uri) {
        ShareCompat.IntentBuilder(this)
            .setType("image/jpeg")
            .setChooserTitle(chooserTitle)
            .setText(chooserMessage)
            .setStream(imageUri)
            .startChooser()
    }

    /**
     * Created as a property initializer, so the launcher is registered during construction, before
     * the activity starts, as registerForActivityResult requires. If the permission is granted,
     * the view model is asked to share again. If it is denied, the denial is only tracked and the
     * screen stays open.
     */
    private val requestStoragePermissionLauncherForShare =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            val eventOrigin = EventOrigin.page("Share achievement")
            if (granted) {
                tracking.trackAppPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE", eventOrigin)
                viewModel.shareBadgeImage()
            } else {
                tracking.trackAppPermissionDenied("android.permission.WRITE_EXTERNAL_STORAGE", eventOrigin)
            }
        }

    /**
     * Mirrors the share launcher except on denial: a refused permission for download also closes
     * the screen.
     */
    private val requestStoragePermissionLauncherForDownload =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            val eventOrigin = EventOrigin.page("Share achievement")
            if (granted) {
                tracking.trackAppPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE", eventOrigin)
                viewModel.downloadBadgeImage()
            } else {
                tracking.trackAppPermissionDenied("android.permission.WRITE_EXTERNAL_STORAGE", eventOrigin)
                finish()
            }
        }
}

/**
 * All callbacks and the bitmap have defaults, so a caller such as the preview below needs to pass
 * only the two button titles.
 */
@Composable
fun ShareProgressPreviewContent(
    shareBadgeBitmap: Bitmap? = null,
    shareButtonTitle: String,
    downloadButtonTitle: String,
    onNavigationActionClicked: () -> Unit = {},
    onShareClicked: () -> Unit = {},
    onDownloadClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(color = Colors.backgroundLightSolid())
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopNavBar(
            title = stringResource(R.string.screen_title_share_preview),
            icon = painterResource(R.drawable.ic_close_24dp),
            onNavigationClicked = onNavigationActionClicked,
        )

        // This spacer and the one below have equal weight 1f, so they split the leftover height
        // evenly and keep the badge vertically centered between the nav bar and the buttons.
        Spacer(Modifier.weight(1f))

        BitmapSection(bitmap = shareBadgeBitmap)

        Spacer(Modifier.weight(1f))

        Column(
            Modifier
                .padding(all = Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrimaryButton(
                shareButtonTitle,
                onClick = onShareClicked,
            )
            LargeSpacingBox()

            PrimaryButton(
                downloadButtonTitle,
                onClick = onDownloadClicked,
            )
        }
    }
}

@Composable
fun BitmapSection(bitmap: Bitmap?) {
    val baseScreenWidth = if (isMediumScreen()) 380.0 else 414.0
    // The height is 94% of the base width. On a tall screen, 414 − 414 × 0.06 = 389.16 dp. On a
    // medium screen, 380 − 22.8 = 357.2 dp.
    val baseBoxHeight = (baseScreenWidth - baseScreenWidth * 0.06).dp

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(baseBoxHeight)
    ) {
        if (bitmap != null) {
            // Keyed on the bitmap, so the painter is rebuilt only when a different bitmap arrives
            // and not on every recomposition.
            val photoMapped = remember(bitmap) {
                BitmapPainter(
                    bitmap.asImageBitmap(),
                    filterQuality = FilterQuality.High
                )
            }
            // FillWidth scales the image to the box width while keeping its aspect ratio, and the
            // box centers it within the fixed height.
            Image(
                painter = photoMapped,
                contentDescription = "Shared image preview",
                contentScale = ContentScale.FillWidth,
            )

        }
    }
}

/**
 * Renders the content with no bitmap and no-op callbacks, so the image area stays empty and the
 * buttons do nothing.
 */
@Composable
private fun ShareProgressPreviewPreview() {
    TransparentViewRoot {
        ShareProgressPreviewContent(
            shareButtonTitle = "Share",
            downloadButtonTitle = "Download",
        )
    }
}

// Screens shorter than 720dp use the smaller preview size
@Composable
private fun isMediumScreen(): Boolean = LocalConfiguration.current.screenHeightDp < 720
