package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable

@LightAndDarkPreview
@Composable
private fun CardListPreview() {
    // Filled week; the next preview shows the empty one.
    NotesCard(NotesCardUIModel(makeWeekMock()))
}

@LightAndDarkPreview
@Composable
private fun NotesCardPreview() {
    NotesCard(NotesCardUIModel(makeEmptyWeekMock()))
}
