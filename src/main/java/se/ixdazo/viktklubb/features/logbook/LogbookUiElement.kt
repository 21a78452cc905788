/*
 * Models the logbook screen as a sealed set of element kinds, each carrying a string id and a
 * Padding held by the base class. Every subclass passes both straight to the base constructor, and
 * most also hold a model or text for that element. Because the class is sealed, a `when` over
 * LogbookUiElement can cover every kind without an else branch.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.core.compose.Padding
import se.ixdazo.viktklubb.core.compose.components.graphs.LogbookEnergyDistributionGraphUiModel
import se.ixdazo.viktklubb.features.challenges.LogbookChallengeCardModel

/**
 * The other default ids are inline literals, but the mood card's id is a public top-level
 * constant, so code outside this class can refer to it.
 */
const val LOGBOOK_CARD_ID_MOOD = "mood-card"
sealed class LogbookUiElement(val id: String, val padding: Padding) {
    /**
     * The model is a var here and in both reminders, so it can be replaced on an existing
     * instance; the other cards keep val models.
     */
    class NoteCard(
        id: String = "note-card",
        padding: Padding = Padding.noPadding(),
        var model: NoteCardModel
    ) : LogbookUiElement(id = id, padding = padding)

    class MoodCard(
        id: String = LOGBOOK_CARD_ID_MOOD,
        padding: Padding = Padding.noPadding(),
        val model: MoodCardModel
    ) : LogbookUiElement(id = id, padding = padding)

    class ChallengeCard(
        id: String = "active-challenge-card",
        padding: Padding = Padding.noPadding(),
        val model: LogbookChallengeCardModel
    ) : LogbookUiElement(id = id, padding = padding)

    class DoneLoggingCard(
        id: String = "done-logging-card",
        padding: Padding = Padding.noPadding(),
        val model: DoneLoggingCardModel
    ) : LogbookUiElement(id = id, padding = padding)

    class GoogleFitCard(
        id: String = "logbook-google-fit-card",
        padding: Padding = Padding.noPadding(),
        val model: GoogleFitCardModel
    ) : LogbookUiElement(id = id, padding = padding)

    /**
     * onClicked is nullable, so a button can be built without a click handler.
     */
    class CalendarPickerButton(
        val text: String,
        val onClicked: (() -> Unit)?,
        padding: Padding = Padding.noPadding(),
        id: String = "calendar-picker-button"
    ) : LogbookUiElement(id = id, padding = padding)

    /**
     * Divider and MealCard have no default id, so callers must supply one; two default-built
     * elements of any other kind share an id.
     */
    class Divider(id: String, padding: Padding = Padding.noPadding()) :
        LogbookUiElement(id = id, padding = padding)

    class MacronutrientsCard(
        id: String = "daily-nutritions-mass-section",
        padding: Padding = Padding.noPadding(),
        val model: LogbookEnergyDistributionGraphUiModel
    ) : LogbookUiElement(id = id, padding = padding)

    class MealCard(id: String, padding: Padding = Padding.noPadding(), val model: MealCardModel) :
        LogbookUiElement(id = id, padding = padding)

    class ActivityCard(
        id: String = "activity-card",
        padding: Padding = Padding.noPadding(),
        val model: ActivityCardModel
    ) : LogbookUiElement(id = id, padding = padding)

    /**
     * The default id comes from the text: "Lunch" gives "section-Lunch", so sections with equal
     * text get equal ids.
     */
    class Section(
        val text: String,
        padding: Padding = Padding.noPadding(),
        id: String = "section-$text"
    ) : LogbookUiElement(id = id, padding = padding)

    class WeightMeasurementReminder(
        id: String = "weight-measurement-reminder",
        padding: Padding = Padding.noPadding(),
        var model: BodyMeasurementReminderModel
    ) : LogbookUiElement(id = id, padding = padding)

    /**
     * Uses the same model type as the weight reminder but has its own class and default id.
     */
    class WaistMeasurementReminder(
        id: String = "waist-measurement-reminder",
        padding: Padding = Padding.noPadding(),
        var model: BodyMeasurementReminderModel
    ) : LogbookUiElement(id = id, padding = padding)
}
