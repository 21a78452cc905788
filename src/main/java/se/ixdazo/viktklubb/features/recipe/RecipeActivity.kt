/*
 * Shows one recipe's details. onCreate reads the launch extras and hands them to RecipeViewModel
 * through setInitialData. From then on the view model drives the screen: it emits events that
 * setupEventsObserver turns into navigation, dialogs, toolbar changes and tutorial hints. The
 * enter transition is postponed at creation and resumes only when the view model asks for it. The
 * blur behind the collapsing app bar is set up at once, or after the shared element transition
 * ends if the launch asked for transitions. Callers open the screen through the companion's
 * startWithPayload overloads, which always start it for result, so edited, copied or deleted
 * recipes come back through onActivityResult.
 */
package se.ixdazo.viktklubb.features.recipe

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.transition.Transition
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.getkeepsafe.taptargetview.TapTargetView

import eightbitlab.com.blurview.RenderScriptBlur

import org.koin.androidx.viewmodel.ext.android.stateViewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ClickableRecipeTagHintRequired
import se.ixdazo.viktklubb.core.CopyRecipeRequested
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.EditRecipeRequested
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipe
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithMenuItem
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipe
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithSharedRecipeCopyId
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithSharedUserRecipeId
import se.ixdazo.viktklubb.core.RecipesSearchRequested
import se.ixdazo.viktklubb.core.RequestImageGallery
import se.ixdazo.viktklubb.core.RequestLockCollapsingToolbar
import se.ixdazo.viktklubb.core.RequestRatingPicker
import se.ixdazo.viktklubb.core.RequestRecipeImageViewState
import se.ixdazo.viktklubb.core.RequestRecipeNoImageViewState
import se.ixdazo.viktklubb.core.RequestStartPostponedTransitions
import se.ixdazo.viktklubb.core.RequestUnlockCollapsingToolbar
import se.ixdazo.viktklubb.core.ShareRecipeRequested
import se.ixdazo.viktklubb.core.ShowShoppingList
import se.ixdazo.viktklubb.core.TagClicked
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.sharedPreferences
import se.ixdazo.viktklubb.core.extensions.sharedPreferencesEditor
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityRecipeBinding
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.gallery.GalleryActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.features.rating.RatingDialogFragment
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.reportrecipe.ReportRecipeActivity
import se.ixdazo.viktklubb.features.reportrecipe.ReportRecipeRequested
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchActivity
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListActivity
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.SystemNavigationMeasure
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.TutorialHint

class RecipeActivity : TransparentNavigationActivity() {

    /**
     * Inflating the layout and setting it as content happens on the first access to binding,
     * wherever that comes from, so nothing may touch the binding before the activity can take a
     * content view.
     */
    private val binding: ActivityRecipeBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_recipe)
    }

    /**
     * The base class uses this as the root view, for example when applying navigation bar insets
     * in onTransparentNavigationMeasured.
     */
    override fun getRootView(): ViewGroup = binding.rootAtRecipeActivity

    /**
     * Resolved lazily through Koin; stateViewModel gives the view model access to saved state, so
     * it can outlive recreation of the activity.
     */
    val viewModel: RecipeViewModel by stateViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The enter animation waits until the view model emits RequestStartPostponedTransitions,
        // so shared elements are not animated before the recipe content is ready.
        postponeEnterTransition()
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The event collector is registered before the view model receives its initial data.
        setupEventsObserver()

        with(intent) {
            // Absent numeric extras fall back to -1 for ids and 0f for portions, and those values
            // go to the view model unchanged.
            val recipeId = getLongExtra(RECIPE_ID_EXTRA, -1)
            val menuItemId = getLongExtra(MENU_ITEM_EXTRA, -1)
            val category = getParcelableExtra<SectionCategory>(
                CATEGORY_EXTRA
            ) ?: CategoriesLocal.withCurrentTimeOfDay()
            val selectedDay = getParcelableExtra<Date>(SELECTED_DAY_EXTRA) ?: Date.now()
            val portions = getFloatExtra(PORTIONS_EXTRA, 0f)
            val redirect: Redirect? = getParcelableExtra(REDIRECT_EXTRA)
            val sharedRecipeToken: String? = getStringExtra(RECIPE_SHARED_TOKEN_EXTRA)
            // Every intent built by getOpeningIntent carries an event origin; an intent without
            // one makes this line throw.
            val eventOrigin = getParcelableExtra<EventOrigin>(EVENT_ORIGIN_EXTRA)!!
            val recipeSavedPopupData: RecipeSavedPopupData? =
                getParcelableExtra(SHARED_RECIPE_SAVED_POPUP_DATA)
            val useCloseAsNavigationButton =
                getBooleanExtra(USE_CLOSE_AS_NAVIGATION_BUTTON_EXTRA, false)
            viewModel.setInitialData(
                recipeId,
                menuItemId,
                sharedRecipeToken,
                portions,
                category,
                selectedDay,
                recipeSavedPopupData,
                useCloseAsNavigationButton,
                redirect,
                eventOrigin
            )
            // Set by startWithPayload when shared element transitions were passed. With
            // transitions, the blur waits for the enter transition to end; without them, it is
            // configured immediately.
            val hasTransitions = getBooleanExtra(HAS_TRANSITIONS_EXTRA, false)
            if (hasTransitions) {
                setupTransitionListeners()
            } else {
                setupBlurView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume adds one until the stored value reaches 11: a stored 10 becomes 11, and from
        // 11 on nothing is written. commit writes synchronously.
        val screenViewCounter = sharedPreferences().getInt(SHARED_PREF_COUNTER_SCREEN_VIEWED, 0)
        // The counter stops growing once it reaches its cap
        if (screenViewCounter < SCREEN_VIEW_COUNTER_LIMIT) {
            sharedPreferencesEditor()
                .putInt(SHARED_PREF_COUNTER_SCREEN_VIEWED, screenViewCounter + 1)
                .commit()
        }

        // Screen views are tracked on every resume, whether or not the counter is already capped.
        viewModel.trackScreenView()
    }

    private fun setupTransitionListeners() {
        window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
            // The blur is configured only once the shared element has reached its final place.
            override fun onTransitionEnd(transition: Transition?) {
                setupBlurView()
            }

            override fun onTransitionResume(transition: Transition?) {}
            override fun onTransitionPause(transition: Transition?) {}
            override fun onTransitionCancel(transition: Transition?) {}
            override fun onTransitionStart(transition: Transition?) {}
        })
    }

    private fun setupBlurView() {
        binding.blurViewAtRecipeActivity.apply {
            // The blur samples the image container beneath it. Auto update is off, so the blurred
            // image is not redrawn on its own when that content changes.
            setupWith(binding.imageContainerAtRecipeActivity)
                .setBlurAlgorithm(RenderScriptBlur(this@RecipeActivity))
                .setBlurRadius(BLUR_RADIUS)
                .setBlurAutoUpdate(false)
        }

        // verticalOffset runs from 0 (fully expanded) to -totalScrollRange (fully collapsed), so
        // blurScrim falls from 1 to 0 as the bar collapses. With a range of 400 and an offset of
        // -100, blurScrim is 300/400 = 0.75: the blur view gets alpha 0.25 and the fullscreen
        // scrim 0.75. The two alphas always add up to 1.
        binding.appBarAtRecipeActivity.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val ratio = appBarLayout.totalScrollRange.toFloat()
            val blurScrim = (verticalOffset + ratio) / ratio
            binding.blurViewAtRecipeActivity.alpha = 1 - blurScrim
            binding.fullscreenScrimView.alpha = blurScrim
        }
    }

    override fun onTransparentNavigationMeasured(measure: SystemNavigationMeasure) {
        // Replaces the root's layout params with a full-size FrameLayout frame whose bottom margin
        // equals the navigation bar height, so content stops above the bar while the top stays
        // flush.
        getRootView().layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = 0
            bottomMargin = measure.navBarHeight
        }
    }

    private fun setupEventsObserver() {
        // Any content type not listed here, including null, falls into the else branch and is
        // ignored.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is CopyRecipeRequested -> onCopyRecipeRequested(content.recipeToCopy)
                is EditRecipeRequested -> onEditRecipeRequested(content.recipeToEdit)
                is LogRecipeRequestedWithRecipe -> onLogRecipeClicked(content)
                is RecipeDetailsRequestedWithSharedRecipeCopyId -> onSharedRecipeSaved(content)
                is RequestImageGallery -> onGalleryRequested(content.urls)
                is RequestLockCollapsingToolbar -> lockCollapsingToolbar()
                is RequestRatingPicker -> onRatingPickerRequested(content)
                is RequestRecipeImageViewState -> setImageViewState()
                is RequestRecipeNoImageViewState -> setNoImageViewState()
                is RequestStartPostponedTransitions -> startPostponedEnterTransition()
                is RequestUnlockCollapsingToolbar -> unlockCollapsingToolbar()
                is ShowShoppingList -> ShoppingListActivity.start(this, content.origin)
                is ClickableRecipeTagHintRequired -> showClickableTagHint()
                is TagClicked -> openRecipeSearchWithTag(content.tag)
                is ShareRecipeRequested -> shareRecipe(content.recipeUrl, content.recipeName)
                is DisplayWarningMessage -> displayWarningMessage(content)
                is RecipesSearchRequested -> {
                    // Similar-recipe searches reuse the view model's filters and report a fixed
                    // origin label, not EVENT_ORIGIN.
                    startActivity(
                        RecipesSearchActivity.getLaunchIntent(
                            context = this,
                            applyFilters = content.params.filters,
                            origin = EventOrigin.button("More similar recipes @ Recipe details")
                        )
                    )
                }
                is RecipeDetailsRequestedWithRecipeId -> startWithPayload(this, content)
                is ReportRecipeRequested -> {
                    // The shared-copy request is listed earlier, so it is matched before the
                    // general RecipeDetailsRequestedWithRecipeId branch and this screen also
                    // finishes.
                    openReportRecipeScreen(content.recipeId, content.recipeName)
                }
                else -> {}
            }
        }
    }

    private fun onSharedRecipeSaved(
        recipeDetailsRequest: RecipeDetailsRequestedWithSharedRecipeCopyId
    ) {
        // The new details screen is started before this one finishes, so the saved copy replaces
        // the shared recipe on the back stack.
        startWithPayload(this, recipeDetailsRequest)
        finish()
    }

    private fun onRatingPickerRequested(request: RequestRatingPicker) {
        val dialog = RatingDialogFragment.getInstance(
            title = request.title,
            rating = request.initialRating,
            allowHalf = request.allowHalf,
            allowDelete = request.allowDelete
        )
            .apply { onRatingConfirmed = request.listener }
        // The view model's listener is attached before showing, so a confirmed rating goes
        // straight back to it.
        dialog.show(supportFragmentManager, "rating")
    }

    private fun onLogRecipeClicked(request: LogRecipeRequestedWithRecipe) {
        LogRecipeActivity.startWithPayload(this, request)
    }

    private fun onGalleryRequested(urls: Array<String>) {
        GalleryActivity.start(this, urls, 0)
    }

    private fun onEditRecipeRequested(recipe: Recipe) {
        // Editing and copying both hand the whole Recipe to the creator screen, with EVENT_ORIGIN
        // as the origin.
        RecipeCreatorActivity.startToEdit(this, recipe, EVENT_ORIGIN)
    }

    private fun onCopyRecipeRequested(recipe: Recipe) {
        RecipeCreatorActivity.startToCopy(this, recipe, EVENT_ORIGIN)
    }

    private fun lockCollapsingToolbar() {
        // With nested scrolling off, list scrolls are no longer passed to the app bar, so the
        // toolbar stays as it is until unlockCollapsingToolbar turns it back on.
        binding.recyclerViewAtRecipeActivity.isNestedScrollingEnabled = false
    }

    private fun unlockCollapsingToolbar() {
        binding.recyclerViewAtRecipeActivity.isNestedScrollingEnabled = true
    }

    private fun setNoImageViewState() {
        // Collapses the app bar without animation; setImageViewState below expands it the same
        // way.
        binding.appBarAtRecipeActivity.setExpanded(false, false)
    }

    private fun setImageViewState() {
        binding.appBarAtRecipeActivity.setExpanded(true, false)
    }

    private fun openRecipeSearchWithTag(tag: Tag) {
        // A tag becomes a single filter keyed by its category and name, applied as the search
        // opens.
        val filters = Filters(listOf(Filter(tag.category, tag.name)))
        val intent = RecipesSearchActivity.getLaunchIntent(
            context = this,
            applyFilters = filters,
            origin = EVENT_ORIGIN
        )

        startActivity(intent)
    }

    private fun openReportRecipeScreen(recipeId: Long, recipeName: String) {
        ReportRecipeActivity.start(this, recipeId, recipeName)
    }

    private fun findFirstTagView(recipeTagsRecyclerView: RecyclerView): View? {
        // Returns the view at adapter position 0 of the tag list. The result is null if the list
        // has no layout manager or that position is not laid out.
        val viewHolderPosition = 0
        return recipeTagsRecyclerView.layoutManager?.findViewByPosition(viewHolderPosition)
    }

    private fun showHint(activity: RecipeActivity, view: View) {
        val hint = TutorialHint.buildTapTargetForView(
            view,
            TutorialHint.TutorialHintFeature.CLICKABLE_RECIPE_TAGS
        )

        // A tap on the hint target is passed to the view model, which decides what follows.
        activity.showTutorialHint(
            tapTarget = hint,
            listener = object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView?) {
                    super.onTargetClick(view)
                    activity.viewModel.onClickableTagHintTargetClicked()
                }
            }
        )
    }

    private fun showClickableTagHint() {
        // Checks adapter positions 0 up to childCount - 1 for the first view whose id is
        // recipeTagsBar. Positions that are not laid out yield null and are skipped. The loop
        // stops at the first match even if no tag view could be found for a hint.
        binding.recyclerViewAtRecipeActivity.layoutManager?.let { layoutManager ->
            for (i in 0 until layoutManager.childCount) {
                val child: View? = layoutManager.findViewByPosition(i)
                if (child != null && child.id == R.id.recipeTagsBar) {
                    (child as? RecyclerView)?.let { findFirstTagView(it) }?.let {
                        showHint(this@RecipeActivity, it)
                    }

                    break
                }
            }
        }
    }

    private fun shareRecipe(recipeUrl: String, recipeName: String) {
        // Sends the recipe URL as plain text through the system chooser, titled with the recipe
        // name.
        ShareCompat
            .IntentBuilder(this)
            .setType("text/plain")
            .setChooserTitle(recipeName)
            .setText(recipeUrl)
            .startChooser()
    }

    override fun onBackPressed() {
        // super is not called, so back does not close the screen by itself; what happens depends
        // on goBack.
        viewModel.goBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            when (data.action) {
                // Deletion and copy results are forwarded to this screen's own caller and this
                // screen closes. Any other OK result may carry an updated recipe, which replaces
                // only the recipe; if recipeData is null it stays null.
                CrudAction.DELETE.toString(), CrudAction.COPY.toString() -> {
                    setResult(RESULT_OK, data)
                    // Closes with the reverse shared element transition, if there was one.
                    finishAfterTransition()
                }

                else -> {
                    data.getParcelableExtra<Recipe>(RESULT_DETAILS_EXTRA)?.let { recipe ->
                        viewModel.recipeData.value =
                            viewModel.recipeData.value?.copy(recipe = recipe)
                    }
                }
            }
        }
    }

    /**
     * Title and message for a popup about a saved shared recipe, carried through the launch
     * intent.
     */
    data class RecipeSavedPopupData(
        val title: String,
        val message: String
    ) : Parcelable {
        /**
         * Fields are written title first, then message. createFromParcel reads them in the same
         * order, so the two must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(title)
                writeString(message)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecipeSavedPopupData> =
                object : Parcelable.Creator<RecipeSavedPopupData> {
                    override fun createFromParcel(source: Parcel): RecipeSavedPopupData {
                        // Both fields are non-null and always written, so the non-null assertions
                        // hold for parcels produced by writeToParcel.
                        return RecipeSavedPopupData(
                            title = source.readString()!!,
                            message = source.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<RecipeSavedPopupData?> =
                        arrayOfNulls(size)
                }
        }
    }

    companion object {
        /**
         * Extra and preference keys; each key must match between getOpeningIntent,
         * startWithPayload and the readers in onCreate, onResume and onActivityResult.
         */
        private const val RECIPE_ID_EXTRA = "com.oblera.ship_recipe_id"
        private const val MENU_ITEM_EXTRA = "com.oblera.ship_menu_item_id"
        private const val CATEGORY_EXTRA = "com.oblera.ship_section_category"
        private const val SELECTED_DAY_EXTRA = "com.oblera.ship_selected_day"
        private const val PORTIONS_EXTRA = "com.oblera.ship_menu_portions"
        private const val REDIRECT_EXTRA = "com.oblera.ship_redirect_screen"
        private const val RECIPE_SHARED_TOKEN_EXTRA = "com.oblera.ship_recipe_share_token"
        private const val EVENT_ORIGIN_EXTRA = "com.oblera.ship_event_origin"
        private const val SHARED_RECIPE_SAVED_POPUP_DATA =
            "com.oblera.ship_shared_recipe_saved_popup_data"
        private const val USE_CLOSE_AS_NAVIGATION_BUTTON_EXTRA =
            "com.oblera.ship_use_close_as_navigation_button"
        private const val HAS_TRANSITIONS_EXTRA = "com.oblera.ship_has_transitions"
        private const val SHARED_PREF_COUNTER_SCREEN_VIEWED =
            "com.oblera.ship_recipe_screen_view_counter"
        private const val RESULT_DETAILS_EXTRA = "com.oblera.ship_recipeDetails"
        /**
         * Every start from the companion uses this request code for startActivityForResult.
         */
        private const val REQUEST_RECIPE_DETAIL = 55
        private const val SCREEN_VIEW_COUNTER_LIMIT = 11

        /**
         * Defaults for category and day are evaluated on each call; onCreate has its own fallbacks
         * for intents without them. Nullable ids and portions are stored as given, and
         * HAS_TRANSITIONS_EXTRA is left for the callers to add.
         */
        private fun getOpeningIntent(
            activity: Activity,
            category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
            selectedDay: Date = Date.now(),
            portions: Float? = null,
            recipeId: Long? = null,
            menuItemId: Long? = null,
            redirect: Redirect? = null,
            intentFlags: Int? = null,
            sharedRecipeUrl: String? = null,
            recipeSavedPopupData: RecipeSavedPopupData? = null,
            usedCloseAsNavigationButton: Boolean = false,
            eventOrigin: EventOrigin
        ): Intent {
            return Intent(activity, RecipeActivity::class.java)
                .putExtra(EVENT_ORIGIN_EXTRA, eventOrigin)
                .putExtra(RECIPE_ID_EXTRA, recipeId)
                .putExtra(MENU_ITEM_EXTRA, menuItemId)
                .putExtra(SELECTED_DAY_EXTRA, selectedDay)
                .putExtra(PORTIONS_EXTRA, portions)
                .putExtra(RECIPE_SHARED_TOKEN_EXTRA, sharedRecipeUrl)
                .putExtra(SHARED_RECIPE_SAVED_POPUP_DATA, recipeSavedPopupData)
                .putExtra(USE_CLOSE_AS_NAVIGATION_BUTTON_EXTRA, usedCloseAsNavigationButton)
                .putExtra(CATEGORY_EXTRA, category as Parcelable)
                .putExtra(REDIRECT_EXTRA, redirect)
                .apply { intentFlags?.let { addFlags(it) } }
        }

        /**
         * Origin reported when this screen opens the recipe editor, a copy, or a tag search.
         */
        val EVENT_ORIGIN = EventOrigin("Recipe details", EventObjectType.BUTTON)

        private fun start(
            activity: Activity,
            intent: Intent,
            transitions: SharedElementTransitions = SharedElementTransitions.empty()
        ) {
            // With transitions, the shared element pairs become scene transition options for the
            // launch. Either way the target is started for result, so the caller's
            // onActivityResult receives its outcome.
            if (transitions.isNotEmpty()) {
                val pairs = transitions.toBindingsUtilPairArray()

                val bundle = ActivityOptions
                    .makeSceneTransitionAnimation(activity, *pairs)
                    .toBundle()

                activity.startActivityForResult(intent, REQUEST_RECIPE_DETAIL, bundle)
            } else {
                activity.startActivityForResult(intent, REQUEST_RECIPE_DETAIL)
            }
        }

        fun startWithPayload(activity: Activity, payload: RecipeDetailsRequestedWithRecipeId) {
            // The share URL and popup data are filled only when the payload is the matching
            // subtype; for other payloads both stay null.
            val sharedRecipeUrl = (payload as? RecipeDetailsRequestedWithSharedUserRecipeId)?.shareUrl
            val recipeSavedPopupData =
                (payload as? RecipeDetailsRequestedWithSharedRecipeCopyId)?.sharedRecipeSavedPopupData

            val intent = getOpeningIntent(
                activity = activity,
                category = payload.category,
                selectedDay = payload.day,
                recipeId = payload.recipeId,
                redirect = payload.redirect,
                eventOrigin = payload.eventOrigin,
                intentFlags = payload.intentFlags,
                usedCloseAsNavigationButton = payload.useCloseAsNavigationButton,
                sharedRecipeUrl = sharedRecipeUrl,
                recipeSavedPopupData = recipeSavedPopupData
            ).putExtra(HAS_TRANSITIONS_EXTRA, payload.transitions.isNotEmpty())

            start(activity, intent, payload.transitions)
        }

        fun startWithPayload(activity: Activity, payload: RecipeDetailsRequestedWithRecipe) {
            // Opening from a full Recipe passes only its id. Portions, menu item, share data and
            // the close button flag keep their defaults.
            val intent = getOpeningIntent(
                activity = activity,
                category = payload.category,
                selectedDay = payload.day,
                recipeId = payload.recipe.id,
                redirect = payload.redirect,
                eventOrigin = payload.eventOrigin,
                intentFlags = payload.intentFlags
            ).putExtra(HAS_TRANSITIONS_EXTRA, payload.transitions.isNotEmpty())

            start(activity, intent, payload.transitions)
        }

        fun startWithPayload(activity: Activity, payload: RecipeDetailsRequestedWithMenuItem) {
            // Menu item launches also carry portions and the menu item id, which onCreate passes
            // on to the view model.
            val intent = getOpeningIntent(
                activity = activity,
                category = payload.category,
                selectedDay = payload.day,
                portions = payload.portions,
                menuItemId = payload.menuItemId,
                recipeId = payload.recipeId,
                redirect = payload.redirect,
                eventOrigin = payload.eventOrigin,
                intentFlags = payload.intentFlags,
                usedCloseAsNavigationButton = payload.useCloseAsNavigationButton
            ).putExtra(HAS_TRANSITIONS_EXTRA, payload.transitions.isNotEmpty())

            start(activity, intent, payload.transitions)
        }
    }
}

/**
 * Blur radius for the view behind the app bar, set in setupBlurView.
 */
private const val BLUR_RADIUS = 16f
