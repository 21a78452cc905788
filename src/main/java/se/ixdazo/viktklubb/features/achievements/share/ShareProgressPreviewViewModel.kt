/*
 * Backs the share-progress preview screen. setInitialData loads the user's name, picks body text
 * by goal importance, has ShareProgressRepository render the badge, and publishes the result
 * through badgeBitmapState. The share and download clicks turn the current bitmap into event
 * payloads. On older Android versions that lack write access, they first send a permission request
 * event instead. setInitialData must run before either action.
 */
package se.ixdazo.viktklubb.features.achievements.share

import android.Manifest
import android.graphics.Bitmap
import android.os.Build

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackShareAchievementPreviewPageView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.achievements.AchievementImportance
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.UnitFormatter

class ShareProgressPreviewViewModel(
    private val userRepo: UserRepository,
    private val unitFormatter: UnitFormatter,
    private val shareProgressRepository: ShareProgressRepository
) : ComposeViewModel() {

    /**
     * Set only in setInitialData, before any bitmap is published, so it is initialized whenever a
     * payload can be built.
     */
    private lateinit var achievement: WeightGoalAchievement

    /**
     * Starts Empty and only becomes a Value once the badge is rendered, so share and download do
     * nothing until then.
     */
    private val badgeBitmapMutableState = MutableStateFlow<StateValue<Bitmap>>(StateValue.Empty())
    val badgeBitmapState: StateFlow<StateValue<Bitmap>> = badgeBitmapMutableState

    fun setInitialData(achievedGoal: WeightGoalAchievement, weightLostDuringProgram: Float) {
        achievement = achievedGoal
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { showContent() }
        ) {
            showProgress()
            // Only the name lookup runs on IO; the bitmap drawing below stays on the Main
            // dispatcher.
            val userNames = withContext(Dispatchers.IO) {
                userRepo.getUserName()
            }

            // 0 = first goal, 2 = final goal, anything else = an intermediate goal
            val bodyRes = when (achievedGoal.importance) {
                AchievementImportance.FIRST -> R.string.template_share_progress_body_first_goal
                AchievementImportance.FINAL -> R.string.template_share_progress_body_final_goal
                else -> R.string.template_share_progress_body_another_goal
            }

            // The goal value is the formatted kilograms with a minus sign prepended, and the body
            // template is filled with the user's first or display name.
            val bitmap = shareProgressRepository.createShareProgressBitmap(
                goalValueText = "-" + unitFormatter.kg(weightLostDuringProgram),
                bodyText = res.getString(bodyRes, userNames.getFirstOrDisplayName()),
                goalImportance = achievedGoal.importance
            )
            // Publishing the bitmap here is what enables the share and download actions.
            badgeBitmapMutableState.value = StateValue.Value(bitmap)
            showContent()
        }
    }

    fun onShareBadgeClicked() {
        // On Android 10 (API 29) and below without write-storage permission, the screen is asked
        // to request it instead of sharing now.
        if (shouldAskForStorageRuntimePermission()) {
            sendEvent(payload = RequestStorageRuntimePermissionForShare)
        } else {
            shareBadgeImage()
        }
    }

    fun onDownloadImageClicked() {
        if (shouldAskForStorageRuntimePermission()) {
            sendEvent(payload = RequestStorageRuntimePermissionForDownload)
        } else {
            downloadBadgeImage()
        }
    }

    /**
     * Names the file from the current time to the second: "goal-badge-", then 14 digits, then
     * ".png". Two requests within the same second get the same name.
     */
    private fun getBitmapFileName(): String {
        val dateFormat = "yyyyMMddHHmmss"
        return "goal-badge-${Date.now().format(dateFormat, useBestTimePattern = false)}.png"
    }

    /**
     * Public, so it can be called without the permission check; it does nothing while no badge has
     * been rendered.
     */
    fun shareBadgeImage() {
        badgeBitmapState.value.valueOrNull?.let { bitmap ->
            sendEvent(
                payload =
                    ShareProgressBadgePayload(
                        bitmap = bitmap,
                        fileName = getBitmapFileName(),
                        achievement = achievement
                    )
            )
        }
    }

    fun downloadBadgeImage() {
        badgeBitmapState.value.valueOrNull?.let { bitmap ->
            sendEvent(
                payload =
                    DownloadProgressBadgePayload(
                        bitmap = bitmap,
                        fileName = getBitmapFileName(),
                        achievement = achievement
                    )
            )
        }
    }

    /**
     * Newer Android versions never ask; older ones ask only while WRITE_EXTERNAL_STORAGE is not
     * granted.
     */
    private fun shouldAskForStorageRuntimePermission() =
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
            !res.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun trackPageView(origin: EventOrigin) {
        tracking.trackShareAchievementPreviewPageView(origin = origin)
    }
}
