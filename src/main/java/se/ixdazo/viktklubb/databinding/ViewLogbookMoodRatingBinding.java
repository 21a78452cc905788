/*
 * Holds the smiley rating view of the logbook mood question and the MoodRatingModel bound to it.
 * Of the three views its constructor receives, only the rating view is stored; the container and
 * question label are accepted but not kept.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.features.logbook.LogbookAdapter;
import se.ixdazo.viktklubb.features.logbook.mood.SmileyRatingView;

public abstract class ViewLogbookMoodRatingBinding extends ViewDataBinding {
  public final SmileyRatingView smileyRatingViewAtMoodRatingView;

  protected LogbookAdapter.MoodRatingModel mItem;

  protected ViewLogbookMoodRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View container, TextView questionLabelAtMoodRatingView,
      SmileyRatingView smileyRatingViewAtMoodRatingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smileyRatingViewAtMoodRatingView = smileyRatingViewAtMoodRatingView;
  }
}
