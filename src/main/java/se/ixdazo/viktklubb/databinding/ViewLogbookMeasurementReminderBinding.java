/*
 * Exposes the button, container and title of a logbook measurement reminder, together with the
 * MeasurementReminderModel they display. The constructor only stores the views it is handed; the
 * subtitle label and divider that the subclass binds are not part of this public surface.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.features.logbook.LogbookAdapter;

public abstract class ViewLogbookMeasurementReminderBinding extends ViewDataBinding {
  public final Button buttonAtMeasurementReminderView;

  public final ConstraintLayout containerAtMeasurementReminderView;

  public final TextView titleAtMeasurementReminderView;

  /**
   * This field stays null until the subclass's setItem assigns a model.
   */
  protected LogbookAdapter.MeasurementReminderModel mItem;

  protected ViewLogbookMeasurementReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAtMeasurementReminderView,
      ConstraintLayout containerAtMeasurementReminderView,
      TextView titleAtMeasurementReminderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAtMeasurementReminderView = buttonAtMeasurementReminderView;
    this.containerAtMeasurementReminderView = containerAtMeasurementReminderView;
    this.titleAtMeasurementReminderView = titleAtMeasurementReminderView;
  }
}
