/*
 * Button model that passes id, title, enabled flag (default true) and margins straight to
 * ButtonViewHolderModel.
 */
package se.ixdazo.viktklubb.core.databinding

class PrimaryButtonViewHolderModel(
    id: String,
    title: String,
    enabled: Boolean = true,
    margins: Margins = Margins(),
) : ButtonViewHolderModel(id, title, enabled, margins)
