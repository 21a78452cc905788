/*
 * Backs the recipe create, edit, copy and copy-and-log screen, keeping the recipe being edited as
 * one RecipeCreatorModel in recipeModelData. Every user edit (name, portions, cooking time,
 * ingredients, instructions, tags, image) stores a modified copy of that model, and an observer
 * rebuilds the section list, the kcal and portions texts and the save button title from it.
 * Pickers and dialogs are not opened here: the view model sends events, and the view calls back
 * into the on…Selected, on…Changed and picture methods with the result. setInitialData must run
 * first, because it stores the starting snapshot, the event origin and the mode. On save, the mode
 * picks one of four coroutines that call the repositories off the main thread, upload or delete
 * the image, track analytics and send CloseActivity or a redirect.
 */
package se.ixdazo.viktklubb.features.create.recipe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.Optional
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestRecipeIngredientsPicker
import se.ixdazo.viktklubb.core.RequestRecipeInstructionsEditor
import se.ixdazo.viktklubb.core.RequestRecipeTagsPicker
import se.ixdazo.viktklubb.core.RequestRuntimePermissions
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackAddRecipeImageClicked
import se.ixdazo.viktklubb.core.analytics.events.trackChangeRecipeImageClicked
import se.ixdazo.viktklubb.core.analytics.events.trackRemoveRecipeImageClicked
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeImageRemoved
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeImageUploaded
import se.ixdazo.viktklubb.core.analytics.events.trackOnTheFlyCopyRecipeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackEditRecipeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackCopyRecipeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackCreateRecipeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackNewRecipeCreated
import se.ixdazo.viktklubb.core.analytics.events.trackNewRecipeOnTheFlyCopyCreated
import se.ixdazo.viktklubb.core.analytics.events.trackNewRecipeCopyCreated
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeUpdated
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeDeleted
import se.ixdazo.viktklubb.core.constants.AppConfig
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.extensions.setValueNoRepeat
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.logging.BasicFoodData
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter
import se.ixdazo.viktklubb.features.recipe.instructions.RecipeInstructionsStepItemVHM
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.Tags
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.UnitFormatter
import timber.log.Timber

/**
 * Screen state for the recipe editor; the repositories do persistence and logging, and
 * UnitFormatter formats quantities and kcal for the ingredient table.
 */
class RecipeCreatorViewModel(
    internal val foodRepo: FoodRepository,
    private val diary: DiaryRepository,
    private val recipeTags: RecipeCreatorRepository,
    private val unitFormatter: UnitFormatter,
    private val gratificationResolver: GratificationResolver
) : DataBindingViewModel() {

    /**
     * Assigned only in setInitialData; reading it before that call throws, which matters for
     * trackScreenView and createAndLog.
     */
    private lateinit var origin: EventOrigin
    val adapter = RecipeCreatorAdapter()
    /**
     * Snapshot of the model passed to setInitialData. It is compared against the live model to
     * detect unsaved changes, gives the name shown and tracked on delete, and fixes the mode used
     * in picker requests.
     */
    private var initialModel: RecipeCreatorModel? = null

    val itemsData = MutableLiveData<List<ViewHolderModel>>()
    val capSentencesInputTypeData = MutableLiveData(android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    val toolbarMenu = MutableLiveData<Int>()
    val nameData = MutableLiveData<String?>()
    val imageUriData = MutableLiveData<Uri?>()
    /**
     * The three image visibility flows are always set together by showTemporaryImage,
     * showCustomImage or showImagePlaceholder, so exactly one of the three image views is visible
     * after each call.
     */
    val customImageVisibility = MutableStateFlow(View.VISIBLE)
    val temporaryImageUrl = MutableStateFlow("")
    val temporaryImageVisibility = MutableStateFlow(View.INVISIBLE)
    val imagePlaceholderVisibility = MutableStateFlow(View.INVISIBLE)
    /**
     * allowZero = false keeps portions above zero. Portions are the divisor for per-ingredient kcal in
     * getIngredientsSectionItem.
     */
    val portionsValidator =
        TextFieldIntValidator(
            initialValue = null,
            allowZero = false,
            allowNull = false,
            externalOutputObserver = Observer<Optional<Int>> { portions ->
                recipeModelData.value = recipeModelData.value?.copy(portions = portions.value!!)
            }
        )
    /**
     * Unlike portions, zero is accepted here, so a recipe may have a cooking time of 0 minutes;
     * each valid value is copied into the live model.
     */
    val cookingTimeValidator =
        TextFieldIntValidator(
            initialValue = null,
            allowZero = true,
            allowNull = false,
            externalOutputObserver = Observer<Optional<Int>> { cookingTime ->
                recipeModelData.value = recipeModelData.value?.copy(cookingTimeInMinutes = cookingTime.value!!)
            }
        )
    /**
     * Filled by updateSaveButtonTitle on every model change.
     */
    val saveButtonTitle = MutableStateFlow("")
    /**
     * The live recipe. It is never mutated in place; each change assigns a copy, which triggers
     * recipeModelObserver and re-renders the whole screen.
     */
    val recipeModelData = MutableLiveData<RecipeCreatorModel>()
    val kcalPerPortTextData = MutableLiveData<String>()
    val portionsTextData = MutableLiveData<String>()
    /**
     * Maps toolbar menu item ids to actions; the only entry asks for confirmation before delete,
     * naming the recipe by its initial name, not any edited name.
     */
    val menuActionListeners: Map<Int, () -> Unit> =
        mapOf(
            R.id.deleteActionAtEditFoodMenu to {
                val title = res.getString(R.string.popup_title_delete_food_warning)
                val message = res.getString(R.string.popup_message_delete_recipe_warning, initialModel?.name.orEmpty())
                val removeBtnTitle = res.getString(R.string.action_confirm_recipe_deletion)
                sendEvent(
                    DisplayWarningMessage(title, message, removeBtnTitle, onPositiveActionClicked = this::delete)
                )
            }
        )
    val onImageClicked: View.OnClickListener =
        View.OnClickListener {
            tracking.trackAddRecipeImageClicked()
            editOrAddImage()
        }
    /**
     * An empty ingredient list only triggers a warning, and confirming it still saves. If there is
     * no model yet, isRecipeEmpty is false and onSaveClicked finds no mode, so nothing happens.
     */
    val saveButtonClickListener: View.OnClickListener =
        View.OnClickListener {
            val isRecipeEmpty = recipeModelData.value?.ingredients?.isEmpty() ?: false
            if (isRecipeEmpty) {
                sendEvent(
                    DisplayWarningMessage(
                        title = res.getString(R.string.label_saving_empty_recipe_warning_title),
                        message = res.getString(R.string.label_saving_empty_recipe_warning_message),
                        positiveActionTitle = res.getString(R.string.action_confirm_save_empty_recipe),
                        onPositiveActionClicked = { onSaveClicked() }
                    )
                )
            } else {
                onSaveClicked()
            }
        }

    /**
     * Uses != on the initial and the live model, so any edit, including one reverted by hand that
     * leaves a different but equal-looking value, decides whether the discard warning is shown
     * before closing.
     */
    override val onNavigationUpClicked: () -> Unit = {
        if (initialModel != recipeModelData.value) {
            sendEvent(
                DisplayWarningMessage(
                    title = res.getString(R.string.popup_title_discard_edited_recipe_warning),
                    message = res.getString(R.string.popup_message_discard_edited_recipe_warning),
                    positiveActionTitle = res.getString(R.string.action_discard),
                    onPositiveActionClicked = { sendEvent(CloseActivity()) }
                )
            )
        } else {
            sendEvent(CloseActivity())
        }
    }

    /**
     * Retrying after an error just switches back to the content state; no request is repeated.
     */
    val onErrorActionClicked: () -> Unit = { showContent() }

    /**
     * Two-way name binding: typed text goes into the model here, and recipeModelObserver writes
     * the model's name back to nameData through setValueNoRepeat rather than plain assignment.
     */
    private val nameDataObserver =
        Observer<String?> { name -> recipeModelData.value = recipeModelData.value?.copy(name = name) }
    /**
     * Runs on every assignment to recipeModelData, pushing name, image and the plural portions
     * label to the bindings, then rebuilding sections via updateView.
     */
    private val recipeModelObserver =
        Observer<RecipeCreatorModel> { model ->
            model.run {
                nameData.setValueNoRepeat(name)
                imageUriData.setValueNoRepeat(imageUri)
                portionsTextData.value =
                    res.getQuantityAwareString(R.plurals.portions_numberless, model.portions)
                updateView(model)
            }
        }
    private val onSetIngredientsClicked =
        View.OnClickListener {
            recipeModelData.value?.run {
                // Portions are passed both as the Int count and as a Float; the mode comes from
                // the initial model, not the live one.
                val event = RequestRecipeIngredientsPicker(ingredients, portions, portions.toFloat(), modeNotNull)
                sendEvent(event)
            }
        }
    private val onSetInstructionsClicked =
        View.OnClickListener {
            recipeModelData.value?.run {
                val event = RequestRecipeInstructionsEditor(instructions, modeNotNull)
                sendEvent(event)
            }
        }
    private val onSetTagsClicked =
        View.OnClickListener {
            recipeModelData.value?.run {
                tags?.let {
                    val event = RequestRecipeTagsPicker(it, modeNotNull)
                    sendEvent(event)
                }
            }
        }

    /**
     * observeForever is used because a ViewModel has no lifecycle owner; both observers must be
     * removed in onCleared or they keep this instance alive.
     */
    init {
        recipeModelData.observeForever(recipeModelObserver)
        nameData.observeForever(nameDataObserver)
    }

    /**
     * Shows an image by URL string; setInitialData uses it for an image the recipe already has.
     */
    private fun showTemporaryImage(imageUrl: String) {
        imagePlaceholderVisibility.value = View.INVISIBLE
        temporaryImageVisibility.value = View.VISIBLE
        customImageVisibility.value = View.INVISIBLE
        temporaryImageUrl.value = imageUrl
    }

    /**
     * Shows a locally picked file and clears the temporary URL so the URL-based view has nothing
     * stale to load.
     */
    private fun showCustomImage() {
        imagePlaceholderVisibility.value = View.INVISIBLE
        temporaryImageVisibility.value = View.INVISIBLE
        customImageVisibility.value = View.VISIBLE
        temporaryImageUrl.value = ""
    }

    /**
     * Unlike showCustomImage, this leaves temporaryImageUrl as it was; only visibility changes.
     */
    private fun showImagePlaceholder() {
        imagePlaceholderVisibility.value = View.VISIBLE
        temporaryImageVisibility.value = View.INVISIBLE
        customImageVisibility.value = View.INVISIBLE
    }

    /**
     * Undoes the observeForever registrations from init and releases both validators before the
     * base class clears.
     */
    override fun onCleared() {
        recipeModelData.removeObserver(recipeModelObserver)
        nameData.removeObserver(nameDataObserver)
        portionsValidator.free()
        cookingTimeValidator.free()
        super.onCleared()
    }

    /**
     * Must be called once before any other interaction.
     */
    fun setInitialData(
        model: RecipeCreatorModel,
        origin: EventOrigin
    ) {
        this.initialModel = model
        this.origin = origin
        if (model.isEditMode) {
            toolbarMenu.value = R.menu.menu_edit_food
        }
        // The validators are seeded first and the model is assigned afterwards, so the model
        // passed in is what ends up stored in recipeModelData.
        portionsValidator.setValue(model.portions)
        cookingTimeValidator.setValue(model.cookingTimeInMinutes)
        recipeModelData.value = model
        // An existing image URI is shown through the temporary URL view; with none, the
        // placeholder is shown.
        model.imageUri?.let { showTemporaryImage(it.toString()) } ?: showImagePlaceholder()
    }

    /**
     * Always emits exactly three sections in the order ingredients, instructions, tags. Each
     * section is either an empty item with a set button or the filled section with a change
     * button, so the adapter sees a list of size 3 every time.
     */
    fun updateView(model: RecipeCreatorModel) {
        updateSaveButtonTitle(model)
        val overallKcal = model.overallKcalPerPortion
        // A total of 0 or less yields an empty text rather than "0 kcal".
        val kcalPerPortion =
            if (overallKcal > 0) {
                res.getString(R.string.generic_kcal_per_port_template, overallKcal.toString())
            } else {
                ""
            }
        kcalPerPortTextData.value = kcalPerPortion
        val items = mutableListOf<ViewHolderModel>()
        items.add(
            if (model.ingredients.isEmpty()) {
                val title = res.getString(R.string.label_ingredients)
                getEmptySectionItem(title, onSetIngredientsClicked)
            } else {
                getIngredientsSectionItem(model)
            }
        )
        items.add(
            if (model.instructions.isEmpty()) {
                val title = res.getString(R.string.label_instructions)
                getEmptySectionItem(title, onSetInstructionsClicked)
            } else {
                getInstructionsSectionItem(model)
            }
        )
        items.add(
            if (model.tags.isEmpty) {
                val title = res.getString(R.string.screen_title_tags)
                getEmptySectionItem(title, onSetTagsClicked)
            } else {
                getTagsSectionItem(model.tags)
            }
        )
        itemsData.value = items
    }

    private fun updateSaveButtonTitle(model: RecipeCreatorModel) {
        saveButtonTitle.value =
            if (model.mode == RecipeCreatorModel.Mode.ON_THE_FLY_COPY) {
                res.getString(R.string.button_title_save_and_log_recipe)
            } else {
                res.getString(R.string.action_save)
            }
    }

    private fun getEmptySectionItem(
        sectionTitle: String,
        onSetClickListener: View.OnClickListener
    ): RecipeCreatorAdapter.EmptySectionVHM {
        // Only a bottom margin is set, so stacked empty sections are spaced evenly.
        val margins =
            Margins(
                marginBottom = res.getDimension(R.dimen.margin_large)
            )
        val item = RecipeCreatorAdapter.EmptySectionVHM(sectionTitle, margins)
        item.onSetButtonClicked = onSetClickListener
        return item
    }

    /**
     * Builds the ingredient table as header, one row per ingredient, then a total row, so n
     * ingredients give n + 2 items.
     */
    private fun getIngredientsSectionItem(model: RecipeCreatorModel): ViewHolderModel {
        val ingredientItems =
            model.ingredients
                .map {
                    // Ingredients without an amount show "-" instead of a formatted number and
                    // unit.
                    val quantity =
                        if (it.hasAmount) {
                            unitFormatter.formatNumber(it.amount, 2, suffix = it.unit.localName)
                        } else {
                            "-"
                        }
                    // Row kcal is per portion: an ingredient of 600 kcal in a recipe of 4 portions
                    // shows 150. The portions validator keeps the divisor above zero.
                    IngredientsAdapter.IngredientsTableItemVHM(
                        quantity,
                        it.namePreferAlternative,
                        unitFormatter.kcal(it.kcal / model.portions)
                    )
                }
        val items = listOf(IngredientsAdapter.IngredientsTableHeaderItemVHM()) + ingredientItems +
            IngredientsAdapter.IngredientsTableOverallKcalItemVHM(
                unitFormatter.kcal(model.overallKcalPerPortion)
            )
        return RecipeCreatorAdapter.IngredientsSectionVHM(items)
            .apply { onChangeClickListener = onSetIngredientsClicked }
    }

    private fun getInstructionsSectionItem(model: RecipeCreatorModel): ViewHolderModel {
        val steps =
            model.instructions.mapIndexed { index, instruction ->
                val label = "${index + 1}."
                // Step numbers are shown only when there is more than one step.
                val positionVisible = model.instructions.size > 1
                RecipeInstructionsStepItemVHM(label, instruction, positionVisible)
            }
        return RecipeCreatorAdapter.InstructionsSectionVHM(steps)
            .apply { onChangeClickListener = onSetInstructionsClicked }
    }

    /**
     * The repository orders the tags and joins their names into the single summary line shown in
     * the section.
     */
    private fun getTagsSectionItem(tags: Tags): ViewHolderModel {
        val sortedTagsNames = recipeTags.sortTags(tags.allTags)
        val namesLine = recipeTags.getNamesDescriptionLine(sortedTagsNames)
        return RecipeCreatorAdapter.TagsSectionVHM(tags, namesLine)
            .apply { onChangeClickListener = onSetTagsClicked }
    }

    private fun editOrAddImage() {
        // With no image on the live model the add-image sheet is requested; otherwise the edit
        // sheet, which offers change and remove.
        val event = if (recipeModelData.value?.imageUri == null) AddImageActionSheetRequested else EditImageActionSheetRequested
        sendEvent(event)
    }

    /**
     * Called once the camera permissions have been granted, and sends the same event
     * onTakePictureSelected sends when they were already held.
     */
    fun onTakePictureNecessaryAccessGranted() = sendEvent(TakePictureRequested)

    fun onChangePictureClicked() {
        tracking.trackChangeRecipeImageClicked()
        sendEvent(AddImageActionSheetRequested)
    }

    fun onTakePictureSelected() {
        val permissions = AppConfig.IMAGE_PICKER_PERMISSIONS
        // Without the image picker permissions, a runtime permission request is sent with this
        // class's request code instead of opening the camera.
        if (res.arePermissionsGranted(permissions)) {
            sendEvent(TakePictureRequested)
        } else {
            sendEvent(RequestRuntimePermissions(permissions, REQUEST_CODE_PERMISSIONS_TAKE_PICTURE))
        }
    }

    fun onPickPictureFromDocumentsSelected() = sendEvent(PickImageFromDocumentsRequested)

    fun onRemovePictureClicked() {
        Timber.d("Image removed.")
        tracking.trackRemoveRecipeImageClicked()
        // deleteImageOnSave is set only when the current image is a URL and not null. A picked
        // local file that was never uploaded is simply dropped, with nothing to delete on save.
        recipeModelData.value?.run {
            recipeModelData.value =
                copy(
                    deleteImageOnSave = isImageUriUrl && imageUri != null,
                    imageUri = null,
                    imageToUploadFileUri = null
                )
        }
        showImagePlaceholder()
    }

    fun onIngredientsSelected(ingredients: List<Ingredient>) {
        this.recipeModelData.value = this.recipeModelData.value?.copy(ingredients = ingredients)
    }

    fun onTagsSelected(selectedTags: Tags) {
        this.recipeModelData.value = this.recipeModelData.value?.copy(tags = selectedTags)
    }

    fun onInstructionsChanged(instructions: List<String>) {
        this.recipeModelData.value = this.recipeModelData.value?.copy(instructions = instructions)
    }

    fun onRecipeImagePicked(file: File) {
        showCustomImage()
        temporaryImageUrl.value = ""
        // The same file URI is used for display and for upload on save. Clearing deleteImageOnSave
        // means picking after removing replaces the image instead of deleting it.
        this.recipeModelData.value =
            this.recipeModelData.value?.copy(
                deleteImageOnSave = false,
                imageUri = Uri.fromFile(file),
                imageToUploadFileUri = Uri.fromFile(file)
            )
    }

    /**
     * Dispatches on the live model's mode; with no model the else branch does nothing.
     */
    internal fun onSaveClicked() =
        when (recipeModelData.value?.mode) {
            RecipeCreatorModel.Mode.CREATE -> createRecipe()
            RecipeCreatorModel.Mode.ON_THE_FLY_COPY -> createAndLog()
            RecipeCreatorModel.Mode.EDIT -> updateRecipe()
            RecipeCreatorModel.Mode.COPY -> copyRecipe()
            else -> {}
        }

    // Removes the stored image or uploads the newly picked one, depending on the current model.
    internal suspend fun uploadOrDeleteImageOnSave(recipe: Recipe): Recipe {
        // Reads the live model, not the recipe returned by the server. Deletion wins over upload
        // when both could apply, and the returned recipe then has its image cleared; with neither
        // flag set the recipe passes through unchanged.
        return with(recipeModelData.value!!) {
            when {
                deleteImageOnSave -> {
                    foodRepo.deleteRecipeImage(recipe.id)
                    recipe.copy(image = null)
                }
                imageToUploadFileUri != null -> uploadRecipeImage(imageToUploadFileUri, recipe.id)
                else -> recipe
            }
        }
    }

    /**
     * Opens the new recipe's details. Without a preset meal category or day, it falls back to the
     * category for the current time of day and today.
     */
    private fun showCreatedRecipe(
        createdRecipeId: Long,
        model: RecipeCreatorModel
    ) {
        val category = model.categoryToLogIn ?: CategoriesLocal.withCurrentTimeOfDay()
        val day = model.dayToLogOn ?: Date.now()
        sendEvent(
            RecipeDetailsRequestedWithRecipeId(
                createdRecipeId,
                category,
                day,
                SharedElementTransitions.empty(),
                eventOrigin = EventOrigin.createRecipe()
            )
        )
    }

    /**
     * Creates the recipe and applies the image step on the IO dispatcher, then, back on Main,
     * shows a toast, tracks, opens the details and closes with RESULT_OK and an INSERT intent
     * carrying the saved recipe. The model is read once at the start, so edits made during the
     * save are ignored.
     */
    private fun createRecipe() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            val model = recipeModelData.value!!
            val createdRecipe = withContext(Dispatchers.IO) { uploadOrDeleteImageOnSave(foodRepo.createRecipe(model)) }
            val data =
                Intent(CrudAction.INSERT.toString())
                    .putExtra("com.oblera.ship_recipeDetails", createdRecipe)
            res.showInfoToast(R.drawable.ic_check_white_24dp, res.getString(R.string.label_recipe_created), false)
            tracking.trackNewRecipeCreated(model.name ?: "")
            showCreatedRecipe(createdRecipe.id, model)
            sendEvent(CloseActivity(Activity.RESULT_OK, data))
        }
    }

    internal suspend fun logRecipe(
        createdRecipe: Recipe,
        logDay: Date,
        logMealCategory: SectionCategory,
        portions: Float,
        origin: EventOrigin
    ): LogFoodItemResult {
        // The logged amount is given in portions, e.g. 2 logs two portions of the new recipe.
        val basicFoodData = BasicFoodData(createdRecipe).copy(amount = portions)
        return diary.logFoodItem(
            foodItem = FoodItem.withFoodItemBasicData(basicFoodData),
            dayDate = logDay,
            category = logMealCategory,
            origin = origin
        )
    }

    /**
     * Requires a source recipe, a meal category and a day on the model; a missing one fails the
     * coroutine at the !! before anything is created.
     */
    private fun createAndLog() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            val model = recipeModelData.value!!
            val sourceRecipeId = model.sourceRecipe!!.id
            val logMealCategory = model.categoryToLogIn!!
            val logDay = model.dayToLogOn!!

            val createdRecipe = withContext(Dispatchers.IO) { foodRepo.createRecipe(model) }
            // Image choice for the new copy: a freshly picked file is uploaded; otherwise, if the
            // source had an image and the user did not remove it, the server copies the source
            // image; otherwise the copy has no image.
            if (model.imageToUploadFileUri != null) {
                withContext(Dispatchers.IO) { uploadRecipeImage(model.imageToUploadFileUri, createdRecipe.id) }
            } else if (model.sourceRecipe!!.image != null && !model.deleteImageOnSave) {
                withContext(Dispatchers.IO) { foodRepo.copyRecipeImage(sourceRecipeId, createdRecipe.id) }
            }
            // The new recipe is logged with model.amountToLog portions on the preset day and meal.
            val logResult =
                withContext(Dispatchers.IO) {
                    logRecipe(createdRecipe, logDay, logMealCategory, model.amountToLog, origin)
                }
            tracking.trackNewRecipeOnTheFlyCopyCreated(model.name ?: "", model.sourceRecipe!!.foodType)
            val summary = Redirect.MealSummary(category = logMealCategory, day = logDay)
            // Both callbacks passed to the gratification resolver send the same meal summary
            // redirect, so the user ends there whichever callback runs.
            gratificationResolver.resolveResponse(logResult, { sendEvent(RedirectRequested(summary)) }, { sendEvent(RedirectRequested(summary)) })
        }
    }

    /**
     * Unlike createRecipe, only a newly picked image is uploaded, and deleteImageOnSave is not
     * consulted. Without a picked file the created copy is returned as is.
     */
    private fun copyRecipe() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            val model = recipeModelData.value!!
            val createdCopy = withContext(Dispatchers.IO) { foodRepo.createRecipe(model) }
            val newRecipe =
                withContext(Dispatchers.IO) {
                    model.imageToUploadFileUri?.let { uploadRecipeImage(it, createdCopy.id) } ?: createdCopy
                }
            val data =
                Intent(CrudAction.COPY.toString())
                    .putExtra("com.oblera.ship_recipeDetails", newRecipe)
            tracking.trackNewRecipeCopyCreated(model.name ?: "", model.sourceRecipe!!.foodType)
            showCreatedRecipe(newRecipe.id, model)
            sendEvent(CloseActivity(Activity.RESULT_OK, data))
        }
    }

    private fun updateRecipe() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            val model = recipeModelData.value!!
            // The image step runs on the recipe returned by updateRecipe, so an upload or delete
            // happens only after the recipe update has been applied.
            val updatedRecipe = withContext(Dispatchers.IO) { uploadOrDeleteImageOnSave(foodRepo.updateRecipe(model)) }
            val data =
                Intent(CrudAction.UPDATE.toString())
                    .putExtra("com.oblera.ship_recipeDetails", updatedRecipe)
            // Image removal is tracked only when the save actually deleted a stored image.
            if (model.deleteImageOnSave) {
                tracking.trackRecipeImageRemoved()
            }
            tracking.trackRecipeUpdated(model.name ?: "")
            sendEvent(CloseActivity(Activity.RESULT_OK, data))
        }
    }

    /**
     * Runs only after the user confirms the warning from menuActionListeners; the DELETE intent
     * carries no recipe, only the action.
     */
    internal fun delete() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            val model = recipeModelData.value!!
            withContext(Dispatchers.IO) { deleteRecipe(model) }
            res.showInfoToast(R.drawable.ic_check_white_24dp, res.getString(R.string.label_recipe_deleted), false)
            val data = Intent(CrudAction.DELETE.toString())
            // Tracked under the initial name, matching the name shown in the confirmation dialog.
            val foodName = initialModel?.name ?: ""
            tracking.trackRecipeDeleted(foodName)
            sendEvent(CloseActivity(Activity.RESULT_OK, data))
        }
    }

    /**
     * Tracking happens only after the repository call returns, so a failed upload is not counted.
     */
    internal suspend fun uploadRecipeImage(
        imageFileUri: Uri,
        recipeId: Long
    ): Recipe =
        foodRepo
            .uploadRecipeImage(imageFileUri, recipeId)
            .also { tracking.trackRecipeImageUploaded() }

    /**
     * Falls back to CREATE before setInitialData has run; it reflects the starting mode, which
     * does not change during editing.
     */
    private val modeNotNull: RecipeCreatorModel.Mode get() = initialModel?.mode ?: RecipeCreatorModel.Mode.CREATE

    /**
     * Marker events with no data, which the view handles by showing the matching sheet or picker.
     */
    object AddImageActionSheetRequested
    object EditImageActionSheetRequested
    object TakePictureRequested
    object PickImageFromDocumentsRequested

    companion object {
        /**
         * Passed with the permission request so the take-picture request can be told apart from
         * other permission results.
         */
        private const val REQUEST_CODE_PERMISSIONS_TAKE_PICTURE = 61
    }

    /**
     * Before setInitialData, initialModel is null and nothing is tracked; afterwards the screen
     * view event matches the mode.
     */
    fun trackScreenView() {
        when (initialModel?.mode) {
            RecipeCreatorModel.Mode.CREATE -> tracking.trackCreateRecipeScreenView(origin)
            RecipeCreatorModel.Mode.COPY -> tracking.trackCopyRecipeScreenView(origin)
            RecipeCreatorModel.Mode.EDIT -> tracking.trackEditRecipeScreenView(origin)
            RecipeCreatorModel.Mode.ON_THE_FLY_COPY -> tracking.trackOnTheFlyCopyRecipeScreenView(origin)
            else -> {}
        }
    }
}
