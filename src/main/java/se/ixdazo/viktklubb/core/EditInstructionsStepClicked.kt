/*
 * Holder for a single TextEditorInputModel, with no behavior of its own.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.texteditor.TextEditorInputModel

class EditInstructionsStepClicked(
    val textEditorInputModel: TextEditorInputModel
)
