/*
 * Carries the event origin for a request to open the notes screen.
 */
package se.ixdazo.viktklubb.features.notes

import se.ixdazo.viktklubb.core.analytics.EventOrigin

class NotesActivityRequested(val origin: EventOrigin)
