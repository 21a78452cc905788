/*
 * Models a note card as either empty or holding note text. Each variant carries a mutable click
 * callback that Logged's data-class equality ignores.
 */
package se.ixdazo.viktklubb.features.logbook

sealed class NoteCardModel {
    var onClicked: () -> Unit = {}

    class Empty(onClicked: () -> Unit = {}) : NoteCardModel() {
        init {
            this.onClicked = onClicked
        }
    }

    data class Logged(val noteText: String) : NoteCardModel() {
        constructor(noteText: String, onClicked: () -> Unit = {}) : this(noteText) {
            this.onClicked = onClicked
        }
    }
}
