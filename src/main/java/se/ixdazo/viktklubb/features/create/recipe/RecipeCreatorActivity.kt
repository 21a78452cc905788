/*
 * Runs the screen for creating, editing or copying a recipe, where a view model holds the recipe
 * state and this activity carries out the one-shot events it emits. The companion launchers build
 * intents that carry a RecipeCreatorModel and an EventOrigin, and onCreate reads them once to seed
 * the view model. Events open sheets, pickers, editors, dialogs or permission requests, or close
 * the screen. Results come back through tagsLauncher, onActivityResult and
 * onRequestPermissionsResult and are handed to the view model. A picked image goes from EasyImage
 * to the cropper, and the cropped file then goes to the view model.
 */
package se.ixdazo.viktklubb.features.create.recipe

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.AspectRatio
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestRecipeIngredientsPicker
import se.ixdazo.viktklubb.core.RequestRecipeInstructionsEditor
import se.ixdazo.viktklubb.core.RequestRecipeTagsPicker
import se.ixdazo.viktklubb.core.RequestRuntimePermissions
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionDenied
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionGranted
import se.ixdazo.viktklubb.core.constants.AppConfig
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.getAppSettingsIntent
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityRecipeCreatorBinding
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel.AddImageActionSheetRequested
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel.EditImageActionSheetRequested
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel.PickImageFromDocumentsRequested
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel.TakePictureRequested
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsActivity
import se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsActivity
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.SystemNavigationMeasure
import se.ixdazo.viktklubb.model.Tags
import timber.log.Timber

/**
 * Overrides the TransparentNavigationActivity hooks getRootView and
 * onTransparentNavigationMeasured to supply its own root view and insets.
 */
class RecipeCreatorActivity : TransparentNavigationActivity() {
  /**
   * Lazy, so the layout becomes the content view on the first read of binding, whether that read
   * comes from getRootView or from onCreate; every later read reuses the same binding.
   */
  private val binding by lazy { DataBindingUtil.setContentView<ActivityRecipeCreatorBinding>(this, R.layout.activity_recipe_creator) }

  /**
   * Obtained through Koin's viewModel delegate, so the same instance and its state survive
   * configuration changes.
   */
  val viewModel: RecipeCreatorViewModel by viewModel()

  /**
   * Stays null until setupEasyImage runs in onCreate. Every use goes through ?., so a picture
   * event or result that arrives earlier is dropped.
   */
  private var easyImage: EasyImage? = null

  override fun getRootView(): ViewGroup = binding.rootViewAtRecipeCreatorActivity

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The intent extras are read and applied only while recipeModelData is still null. Both extras
    // are mandatory, and !! throws if a caller started this screen without them.
    if (viewModel.recipeModelData.value == null) {
      val model = intent.getParcelableExtra<RecipeCreatorModel>("com.oblera.ship_presentation_model")!!
      val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
      viewModel.setInitialData(model, origin)
    }

    binding.viewModel = viewModel
    // With a lifecycle owner set, the layout can observe the view model's LiveData and stops
    // observing when this activity's lifecycle ends.
    binding.lifecycleOwner = this

    setupView()
  }

  /**
   * Sizes navBarBackground to the measured navigation bar height and moves
   * inBetweenSystemNavContent down by the status bar height, so the content sits between the two
   * system bars.
   */
  override fun onTransparentNavigationMeasured(measure: SystemNavigationMeasure) {

    binding.navBarBackground.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, measure.navBarHeight)

    // The params are read, changed and assigned back, because setting layoutParams is what
    // requests a new layout; changing the margin on its own would not.
    val contentLayoutParams = binding.inBetweenSystemNavContent.layoutParams as ConstraintLayout.LayoutParams
    contentLayoutParams.topMargin = measure.statusBarHeight
    binding.inBetweenSystemNavContent.layoutParams = contentLayoutParams
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so each return from a picker, editor or dialog activity counts as a
    // new screen view.
    viewModel.trackScreenView()
  }

  private fun setupView() {
    // EasyImage is built before the collector starts, so camera and document events find it ready.
    setupEasyImage()
    setupEventsObserver()
  }

  private fun setupEventsObserver() {
    // getContentIfNotHandled gives each event's content once. Content that was already handled
    // comes back as null, which matches no branch, so a redelivered event does nothing.
    runEventsCollector(viewModel) { event ->
      when (val content = event.getContentIfNotHandled()) {
        is EditImageActionSheetRequested -> displayEditImageActionSheet()
        is AddImageActionSheetRequested -> openAddPictureSourcePicker()
        is RequestRecipeTagsPicker -> tagsLauncher.launch(
            FiltersActivity.getTagsLaunchIntent(
                this, content.currentTags, content.mode, EventOrigin.button("Tags @ Create recipe")
            )
        )
        is RequestRecipeIngredientsPicker -> IngredientsActivity.start(
            this, content.currentIngredients, content.portions, content.recipeBasePortions, content.mode
        )
        is RequestRecipeInstructionsEditor -> RecipeInstructionsActivity.start(
            this, content.currentInstructions, content.mode
        )
        is DisplayWarningMessage -> displayWarningMessage(
            title = content.title, message = content.message, positiveActionTitle = content.positiveActionTitle, onPositiveActionClicked = content.onPositiveActionClicked, negativeActionTitle = content.negativeActionTitle
        )
        is RecipeDetailsRequestedWithRecipeId -> RecipeActivity.startWithPayload(this, content)
        is RequestRuntimePermissions -> ActivityCompat.requestPermissions(
            /* activity = */ this, /* permissions = */ content.permissions, /* requestCode = */ content.requestCode
        )
        is PickImageFromDocumentsRequested -> easyImage?.openDocuments(this)
        is TakePictureRequested -> easyImage?.openCameraForImage(this)
        is CloseActivity -> {
          // The event's result code and data go back to whoever started this screen for a result,
          // for example a caller of startToCreate waiting under MANAGE_OWN_RECIPE.
          setResult(content.result, content.data)
          finish()
        }
        is RedirectRequested -> content.redirect.startRedirect(this)
      }
    }
  }

  /**
   * The sheet is shown with its class's simple name as its fragment tag.
   */
  private fun openAddPictureSourcePicker() {
    val bottomSheetDialogFragment = ImageSourcePickerBottomSheetDialogFragment()
    bottomSheetDialogFragment.show(supportFragmentManager, ImageSourcePickerBottomSheetDialogFragment::class.java.simpleName)
  }

  private fun setupEasyImage() {
    // One EasyImage instance serves both openDocuments and openCameraForImage and later decodes
    // their results in onActivityResult.
    val easyImageBuilder = EasyImage.Builder(this).setChooserTitle("").setChooserType(ChooserType.CAMERA_AND_GALLERY).setFolderName(getString(no.oblera.vektklubb.R.string.app_name))
    easyImage = easyImageBuilder.build()
  }

  private fun displayEditImageActionSheet() {
    val bottomSheetDialogFragment = EditImageBottomSheetDialogFragment()
    bottomSheetDialogFragment.show(supportFragmentManager, EditImageBottomSheetDialogFragment::class.java.simpleName)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // Each image picker permission's result is looked up by name in permissions, and requestCode
    // is not checked. An interrupted request (empty results) or one without any image picker
    // permission is ignored. With two permissions and results [GRANTED, DENIED], the denied
    // branch runs.
    if (grantResults.isEmpty() || permissions.none { it in AppConfig.IMAGE_PICKER_PERMISSIONS }) return
    // If a permission is missing from the request, indexOf gives -1 and getOrNull returns null,
    // which counts as not granted. So a request for CAMERA alone leaves allGranted false whenever
    // IMAGE_PICKER_PERMISSIONS also lists another permission.
    val allGranted = AppConfig.IMAGE_PICKER_PERMISSIONS.all { permission ->
      grantResults.getOrNull(permissions.indexOf(permission)) == PackageManager.PERMISSION_GRANTED
    }
    // Tracking is resolved from Koin through this local delegate each time a permission result
    // arrives.
    val tracking: Tracking by inject()
    if (allGranted) {
      // Each outcome logs one event for each of the two named permissions, both under the same
      // page origin.
      tracking.trackAppPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, EventOrigin.page("Create recipe"))
      tracking.trackAppPermissionGranted(Manifest.permission.CAMERA, EventOrigin.page("Create recipe"))
      // On a grant, the view model decides what happens next. On a denial, the activity chooses
      // between a rationale dialog and a settings dialog.
      viewModel.onTakePictureNecessaryAccessGranted()
    }
    else {
      tracking.trackAppPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, EventOrigin.page("Create recipe"))
      tracking.trackAppPermissionDenied(Manifest.permission.CAMERA, EventOrigin.page("Create recipe"))
      onTakePictureNecessaryAccessDenied()
    }
  }

  /**
   * Registered in a property initializer, so it exists before the activity starts, as the Activity
   * Result API requires. Only an OK result that carries a Tags extra reaches the view model; a
   * cancel or a missing extra leaves the tags as they were.
   */
  private val tagsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      val tags = result.data?.getParcelableExtra<Tags>("com.oblera.ship_recipe_tags")
      if (tags != null) viewModel.onTagsSelected(tags)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The list results are applied only when data is present and the result is OK. A missing list
    // extra becomes an empty list, so the view model gets an empty selection, not null.
    data?.let {
      if (resultCode == Activity.RESULT_OK) {
        when (requestCode) {
          RequestCodes.RECIPE_INGREDIENTS -> {
            viewModel.onIngredientsSelected(it.getParcelableArrayListExtra("com.oblera.ship_ingredients") ?: emptyList())
          }
          RequestCodes.RECIPE_INSTRUCTIONS -> {
            val selectedInstructions = it.getStringArrayListExtra("com.oblera.ship_recipe_instructions") ?: emptyList()
            viewModel.onInstructionsChanged(selectedInstructions)
          }
        }
      }
    }

    // On RESULT_OK the cropped file is passed on; on the cropper's error code the error is only
    // logged; any other code, such as a cancel, does nothing.
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      val result = CropImage.getActivityResult(data)
      when (resultCode) {
        Activity.RESULT_OK -> {
          val resultUri = result.uri
          // !! assumes the cropper returned a file URI that has a path.
          viewModel.onRecipeImagePicked(File(resultUri.path!!))
        }
        CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
          val error = result.error
          Timber.e(error)
        }
      }
    }

    // Every result, including ones already handled above, is also passed to EasyImage.
    easyImage?.handleActivityResult(
        requestCode, resultCode, data, this, object : EasyImage.Callbacks {
      override fun onImagePickerError(error: Throwable, source: MediaSource) {
        Timber.e(error, "Image couldn't be picked")
      }

      // Only the first picked file is used. It goes to the cropper with the recipe aspect ratio
      // locked and output quality 90 out of 100. The crop result returns to onActivityResult under
      // CROP_IMAGE_ACTIVITY_REQUEST_CODE and from there goes to the view model.
      override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
        Timber.d("Image returned from picker. Opening cropper.")
        val aspectRatio: AspectRatio = AppConfig.RECIPE_IMAGE_ASPECT_RATIO
        val resultUri = Uri.fromFile(imageFiles[0].file)
        CropImage
          .activity(resultUri)
          .setGuidelines(CropImageView.Guidelines.ON)
          .setAspectRatio(aspectRatio.width, aspectRatio.height)
          .setFixAspectRatio(true)
          .setOutputCompressQuality(90)
          .start(this@RecipeCreatorActivity)
      }

      // Cancelling the picker leaves the current recipe image unchanged.
      override fun onCanceled(source: MediaSource) {

      }
    })
  }

  private fun onTakePictureNecessaryAccessDenied() {
    // Becomes true if the system advises a rationale for any image picker permission; once it is
    // true, || skips the remaining checks. A false value after a denial usually means the user
    // chose not to be asked again, so the only way left is the app settings screen.
    var showRationale = false
    for (permission in AppConfig.IMAGE_PICKER_PERMISSIONS) {
      showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }
    if (showRationale) {

      // Allow requests the same permission set again under RequestCodes.IMAGE_PICKER_PERMISSIONS,
      // and that result comes back through onRequestPermissionsResult.
      MaterialAlertDialogBuilder(this, R.style.AlertDialog).setTitle(getString(R.string.popup_title_recipe_picture_permissions_rationale)).setMessage(getString(R.string.popup_message_recipe_picture_permissions_rationale)).setPositiveButton(
          getString(R.string.action_camera_access_rationale_allow)
      ) { _, _ ->
        ActivityCompat.requestPermissions(
            /* activity = */ this, /* permissions = */ AppConfig.IMAGE_PICKER_PERMISSIONS, /* requestCode = */ RequestCodes.IMAGE_PICKER_PERMISSIONS
        )
      }.setNegativeButton(getString(R.string.action_camera_access_rationale_deny), null).create().show()
    }
    else {
      // The system won't show the permission prompt again, so this dialog offers to open the app's
      // settings page instead.
      MaterialAlertDialogBuilder(this, R.style.AlertDialog).setTitle(getString(R.string.popup_title_recipe_picture_permissions_denied)).setMessage(getString(R.string.popup_message_recipe_picture_permissions_denied)).setPositiveButton(
          getString(R.string.action_camera_access_perm_denied_open_settings)
      ) { _, _ ->
        startActivity(getAppSettingsIntent())
      }.setNegativeButton(getString(R.string.action_cancel), null).create().show()
    }
  }

  /**
   * Every launcher sets the same two extras that onCreate requires; they differ only in which
   * RecipeCreatorModel factory builds the model.
   */
  companion object {
    fun getCreateModeLaunchIntent(
      context: Context, category: SectionCategory, dayDate: Date, origin: EventOrigin
    ): Intent {
      return Intent(context, RecipeCreatorActivity::class.java).putExtra(
          "com.oblera.ship_presentation_model", RecipeCreatorModel.createModeInstance(category, dayDate)
      ).putExtra("com.oblera.ship_event_origin", origin)
    }

    fun startToCreate(
      activity: Activity, category: SectionCategory, dayDate: Date, origin: EventOrigin
    ) {
      // startToCreate, startToEdit and startToCopy all wait for a result under MANAGE_OWN_RECIPE,
      // which the CloseActivity event sets just before finishing.
      activity.startActivityForResult(getCreateModeLaunchIntent(activity, category, dayDate, origin), RequestCodes.MANAGE_OWN_RECIPE)
    }

    fun startToEdit(
      activity: Activity, recipe: Recipe, origin: EventOrigin
    ) {
      val intent = Intent(activity, RecipeCreatorActivity::class.java).putExtra(
          "com.oblera.ship_presentation_model", RecipeCreatorModel.editModeInstance(recipe)
      ).putExtra("com.oblera.ship_event_origin", origin)
      activity.startActivityForResult(intent, RequestCodes.MANAGE_OWN_RECIPE)
    }

    fun startToCopy(
      activity: Activity, recipe: Recipe, origin: EventOrigin
    ) {
      val intent = Intent(activity, RecipeCreatorActivity::class.java).putExtra(
          "com.oblera.ship_presentation_model", RecipeCreatorModel.copyModeInstance(activity, recipe)
      ).putExtra("com.oblera.ship_event_origin", origin)
      activity.startActivityForResult(intent, RequestCodes.MANAGE_OWN_RECIPE)
    }

    fun startToCopAndLog(
      context: Context, category: SectionCategory, day: Date, portions: Float, recipe: Recipe, origin: EventOrigin
    ) {
      val intent = Intent(context, RecipeCreatorActivity::class.java).putExtra(
          "com.oblera.ship_presentation_model", RecipeCreatorModel.onTheFlyCopyModeInstance(context, recipe, category, day, portions)
      ).putExtra("com.oblera.ship_event_origin", origin)
      // Unlike the other launchers, this one uses startActivity, so no request code is attached
      // and the caller gets no result back.
      context.startActivity(intent)
    }
  }
}
