package se.ixdazo.viktklubb.core

import android.text.Spanned

/** Event sent when a learn-more link of the weight plan setup is clicked; shows the info popup. */
class StartWeightPlanLearnMoreClicked(val title: String, val message: Spanned)
