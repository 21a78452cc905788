/*
 * Maps each logbook row model to a layout and defines those row models. getItemViewType picks a
 * layout resource id from the model's runtime class, so each model class is tied to one layout;
 * any other class falls through to the base adapter. Each model keeps its display values in the
 * constructor and its click handlers in private mutable fields that are set after construction.
 * The on... methods forward to whichever handler is set, or do nothing if none is. isTheSame
 * decides whether two models are the same item, while isContentTheSame relies on data class
 * equality.
 */
package se.ixdazo.viktklubb.features.logbook

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.Meal

class LogbookAdapter : BaseDataBindingAdapter() {

    /**
     * Every model class here is a final data class, so no model matches two branches and the order
     * of the checks does not change the result.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MeasurementReminderModel -> R.layout.view_logbook_measurement_reminder
            is MealModel -> R.layout.view_logbook_meal
            is EmptyMealModel -> R.layout.view_logbook_empty_meal
            is ActivitiesModel -> R.layout.view_logbook_activities
            is EmptyActivitiesModel -> R.layout.view_logbook_empty_activities
            is GoogleFitWidgetModel -> R.layout.view_logbook_google_fit_widget
            is NoteModel -> R.layout.view_logbook_note
            is MoodRatingModel -> R.layout.view_logbook_mood_rating
            is NutritionMassModel -> R.layout.view_logbook_nutrition_mass
            is NutritionKcalModel -> R.layout.view_logbook_nutrition_kcal
            else -> super.getItemViewType(position)
        }
    }

    /**
     * This is the only row type matched by an explicit id. Two reminders with the same id count as
     * the same item even if their titles differ. The private corner flags are read only by
     * getBackground.
     */
    data class MeasurementReminderModel(
        private val id: String,
        val title: String,
        val subtitle: String?,
        private val roundedTopCorners: Boolean = false,
        private val roundedBottomCorners: Boolean = false,
        val showBottomDivider: Boolean = false,
    ) : ViewHolderModel {

        private val isShowingProgress = ObservableField(false)

        /**
         * The handler lives outside the constructor, so it takes no part in equals, hashCode or
         * copy. A copy() starts with no handler, which must be set again.
         */
        private var onClicked: ((MeasurementReminderModel) -> Unit)? = null

        fun setOnClicked(onClicked: ((MeasurementReminderModel) -> Unit)?) {
            this.onClicked = onClicked
        }

        /**
         * Passes the model itself to the handler. While no handler is set, it does nothing and
         * returns null.
         */
        fun onClicked() = onClicked?.invoke(this)

        override fun isTheSame(other: ViewHolderModel): Boolean = id == (other as? MeasurementReminderModel)?.id

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            // Data class equality compares only constructor properties, including the private id
            // and corner flags. A change of handler alone never counts as a content change.
            return this == other
        }

        /**
         * Picks one of four card shapes from the two flags. For example, (true, true) gives the
         * fully rounded card, (true, false) gives the top-rounded one, (false, true) gives the
         * bottom-rounded one and (false, false) gives the middle piece. The result is nullable
         * because ContextCompat.getDrawable may return null.
         */
        fun getBackground(context: Context): Drawable? {
            return if (roundedTopCorners && roundedBottomCorners) {
                ContextCompat.getDrawable(context, R.drawable.flat_card_bg)
            } else if (roundedTopCorners) {
                ContextCompat.getDrawable(context, R.drawable.flat_card_top_bg)
            } else if (roundedBottomCorners) {
                ContextCompat.getDrawable(context, R.drawable.flat_card_bottom_bg)
            } else {
                ContextCompat.getDrawable(context, R.drawable.flat_card_middle_bg)
            }
        }
    }

    /**
     * Rows are matched by mealName, so two meals with equal names are treated as one item. The
     * private meal is handed only to the click handler, but as a constructor property it still
     * counts in equality.
     */
    data class MealModel(
        val mealName: String,
        val kcalHtmlText: String,
        val itemsOverviewText: String,
        private val meal: Meal,
    ) : ViewHolderModel {

        private var onClicked: ((Meal) -> Unit)? = null

        fun setOnClicked(onClicked: ((Meal) -> Unit)?) {
            this.onClicked = onClicked
        }

        /**
         * Hands over the wrapped Meal rather than the row model.
         */
        fun onClicked() = onClicked?.invoke(meal)

        override fun isTheSame(other: ViewHolderModel): Boolean = mealName == (other as? MealModel)?.mealName

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            return this == other
        }
    }

    data class EmptyMealModel(
        val mealName: String,
        val kcalText: String,
        private val meal: Meal,
    ) : ViewHolderModel {

        private var onClicked: ((Meal) -> Unit)? = null

        fun setOnClicked(onClicked: ((Meal) -> Unit)?) {
            this.onClicked = onClicked
        }

        fun onClicked() = onClicked?.invoke(meal)

        /**
         * A MealModel with the same name never matches here: the safe cast yields null, and a
         * non-null name never equals null.
         */
        override fun isTheSame(other: ViewHolderModel): Boolean = mealName == (other as? EmptyMealModel)?.mealName

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            return this == other
        }
    }

    data class ActivitiesModel(
        val kcalText: String,
        val itemsOverviewText: String,
    ) : ViewHolderModel {

        private var onClicked: (() -> Unit)? = null

        fun setOnClicked(onClicked: (() -> Unit)?) {
            this.onClicked = onClicked
        }

        fun onClicked() = onClicked?.invoke()

        /**
         * Identity is by type only, so any two ActivitiesModel instances match. A changed kcal
         * text therefore shows as a content change of the same item, not a new one.
         */
        override fun isTheSame(other: ViewHolderModel): Boolean = other is ActivitiesModel

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            return this == other
        }
    }

    /**
     * itemsOverviewText may be null, and null versus non-null counts as a content difference.
     */
    data class EmptyActivitiesModel(
        val kcalText: String,
        val itemsOverviewText: String?,
    ) : ViewHolderModel {

        private var onClicked: (() -> Unit)? = null

        fun setOnClicked(onClicked: (() -> Unit)?) {
            this.onClicked = onClicked
        }

        fun onClicked() = onClicked?.invoke()

        override fun isTheSame(other: ViewHolderModel): Boolean = other is EmptyActivitiesModel

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            return this == other
        }
    }

    data class GoogleFitWidgetModel(
        val infoSectionVisibility: Int,
        val descriptionText: String,
    ) : ViewHolderModel {

        /**
         * The three handlers are independent. Each no-argument method below forwards only to its
         * own handler.
         */
        private var onEnableClicked: (() -> Unit)? = null
        private var onDismissClicked: (() -> Unit)? = null
        private var onLearnMoreClicked: (() -> Unit)? = null

        fun setOnEnableClicked(onEnableClicked: (() -> Unit)?) {
            this.onEnableClicked = onEnableClicked
        }

        fun onEnableClicked() = onEnableClicked?.invoke()

        fun setOnDismissClicked(onDismissClicked: (() -> Unit)?) {
            this.onDismissClicked = onDismissClicked
        }

        fun onDismissClicked() = onDismissClicked?.invoke()

        fun setOnLearnMoreClicked(onLearnMoreClicked: (() -> Unit)?) {
            this.onLearnMoreClicked = onLearnMoreClicked
        }

        fun onLearnMoreClicked() = onLearnMoreClicked?.invoke()

        /**
         * Identity is by type only, like the other rows without an id, so descriptionText changes
         * update the existing item.
         */
        override fun isTheSame(other: ViewHolderModel): Boolean = other is GoogleFitWidgetModel

        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
    }

    data class NoteModel(
        val note: String,
        val buttonTitle: String,
    ) : ViewHolderModel {

        private var onClicked: (() -> Unit)? = null

        fun setOnClicked(onClicked: (() -> Unit)?) {
            this.onClicked = onClicked
        }

        fun onClicked() = onClicked?.invoke()

        /**
         * Any two NoteModel instances match. Edits to note or buttonTitle surface through
         * isContentTheSame.
         */
        override fun isTheSame(other: ViewHolderModel): Boolean = other is NoteModel

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            return this == other
        }
    }

    data class MoodRatingModel(
        val rating: SmileyRating,
    ) : ViewHolderModel {

        private var onRatingChanged: ((SmileyRating) -> Unit)? = null

        fun setOnRatingChanged(onRatingChanged: ((SmileyRating) -> Unit)?) {
            this.onRatingChanged = onRatingChanged
        }

        /**
         * Forwards the rating passed in, not the stored one. The handler sees the new choice while
         * this model still holds the old rating until it is replaced.
         */
        fun onRatingChanged(rating: SmileyRating) = onRatingChanged?.invoke(rating)

        override fun isTheSame(other: ViewHolderModel): Boolean = other is MoodRatingModel

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            return this == other
        }
    }

    /**
     * Has no handlers. Content equality rests entirely on Day's own equals.
     */
    data class NutritionMassModel(
        val logbookDay: Day,
    ) : ViewHolderModel {

        override fun isTheSame(other: ViewHolderModel): Boolean = other is NutritionMassModel

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            return this == other
        }
    }

    data class NutritionKcalModel(
        val logbookDay: Day,
    ) : ViewHolderModel {

        /**
         * Wraps the same kind of Day as NutritionMassModel but maps to a different layout. The two
         * types never match each other as the same item.
         */
        override fun isTheSame(other: ViewHolderModel): Boolean = other is NutritionKcalModel

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            return this == other
        }
    }
}
