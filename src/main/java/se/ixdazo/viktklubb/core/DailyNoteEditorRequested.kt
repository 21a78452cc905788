/*
 * Pairs a TextEditorInputModel with its EventOrigin; the class contains no logic.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.texteditor.TextEditorInputModel

class DailyNoteEditorRequested(
    val textEditorInputModel: TextEditorInputModel,
    val origin: EventOrigin
)
