/*
 * Declares the public view fields and the item model of the logbook's Google Fit prompt, which the
 * constructor fills once from views found by the subclass. The constructor also receives the logo
 * image but keeps no field for it.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.features.logbook.LogbookAdapter;

public abstract class ViewLogbookGoogleFitWidgetBinding extends ViewDataBinding {
  public final Button dismissButtonAtLogbookGoogleFitWidget;

  public final View dividerAtLogbookGoogleFitWidget;

  public final Button enableButtonAtLogbookGoogleFitWidget;

  public final TextView infoLabelAtLogbookGoogleFitWidget;

  public final Button learnMoreButtonAtLogbookGoogleFitWidget;

  /**
   * The subclass writes this in setItem and reads it during binding and clicks. It stays null
   * until an item is set.
   */
  protected LogbookAdapter.GoogleFitWidgetModel mItem;

  protected ViewLogbookGoogleFitWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button dismissButtonAtLogbookGoogleFitWidget, View dividerAtLogbookGoogleFitWidget,
      Button enableButtonAtLogbookGoogleFitWidget, TextView infoLabelAtLogbookGoogleFitWidget,
      Button learnMoreButtonAtLogbookGoogleFitWidget, ImageView logoAtLogbookGoogleFitWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButtonAtLogbookGoogleFitWidget = dismissButtonAtLogbookGoogleFitWidget;
    this.dividerAtLogbookGoogleFitWidget = dividerAtLogbookGoogleFitWidget;
    this.enableButtonAtLogbookGoogleFitWidget = enableButtonAtLogbookGoogleFitWidget;
    this.infoLabelAtLogbookGoogleFitWidget = infoLabelAtLogbookGoogleFitWidget;
    this.learnMoreButtonAtLogbookGoogleFitWidget = learnMoreButtonAtLogbookGoogleFitWidget;
  }
}
