/*
 * Describes an underlined section header with an optional subtitle, action button and background.
 * Rows are the same item when their ids match, and unchanged when every constructor value matches.
 * equals, hashCode and toString are written by hand over all constructor values, the private ones
 * included.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.View
import no.oblera.vektklubb.R

class UnderlinedSectionVHM(
		val title: String,
		val subtitle: String? = null,
		private val id: String = "UnderlinedSectionVHM",
		private val textColorResId: Int = R.color.default_text_color,
		val showActionButton: Boolean = false,
		val actionButtonTitle: String? = null,
		val backgroundColor: Int? = null,
		val padding: Padding = Padding()) : ViewHolderModel {

	/**
	 * Not part of equals or hashCode, so changing it alone never marks the row as changed.
	 */
	var onActionClickListener: View.OnClickListener? = null

	override fun isTheSame(other: ViewHolderModel): Boolean {
		// Only the id counts, so two sections that both keep the default id are treated as the
		// same item.
		return id == (other as? UnderlinedSectionVHM)?.id
	}

	override fun isContentTheSame(other: ViewHolderModel): Boolean {
		return this == other
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UnderlinedSectionVHM) return false

		if (title != other.title) return false
		if (subtitle != other.subtitle) return false
		if (id != other.id) return false
		if (textColorResId != other.textColorResId) return false
		if (showActionButton != other.showActionButton) return false
		if (actionButtonTitle != other.actionButtonTitle) return false
		if (backgroundColor != other.backgroundColor) return false
		if (padding != other.padding) return false

		return true
	}

	/**
	 * Uses the same values as equals; null values add 0, and the flag adds 1 or 0.
	 */
	override fun hashCode(): Int {
		var result = title.hashCode()
		result = 31 * result + (subtitle?.hashCode() ?: 0)
		result = 31 * result + id.hashCode()
		result = 31 * result + textColorResId.hashCode()
		result = 31 * result + (if (showActionButton) 1 else 0)
		result = 31 * result + (actionButtonTitle?.hashCode() ?: 0)
		result = 31 * result + (backgroundColor?.hashCode() ?: 0)
		result = 31 * result + padding.hashCode()
		return result
	}

	override fun toString(): String {
		return "UnderlinedSectionVHM(title=$title, subtitle=$subtitle, id=$id, textColorResId=$textColorResId, showActionButton=$showActionButton, actionButtonTitle=$actionButtonTitle, backgroundColor=$backgroundColor, padding=$padding)"
	}
}
