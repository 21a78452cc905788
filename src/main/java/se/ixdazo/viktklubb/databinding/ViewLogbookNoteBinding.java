/*
 * Gives typed handles to the button and note label of the logbook note row and holds the NoteModel
 * the row shows. An instance is created through an inflate overload for
 * R.layout.view_logbook_note, or attached to an existing row with bind. The implementing subclass
 * refreshes both views from the model when setItem is called.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NoteModel;

/**
 * Typed access to the view_logbook_note row of the logbook.
 */
public abstract class ViewLogbookNoteBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAtLogbookNoteView;

  @NonNull
  public final TextView noteLabelAtLogbookNoteView;

  /**
   * Model last passed to setItem, or null before any was set.
   */
  @Bindable
  protected NoteModel mItem;

  /**
   * Keeps the button and the label that the subclass found in the inflated layout.
   */
  protected ViewLogbookNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAtLogbookNoteView,
      TextView noteLabelAtLogbookNoteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAtLogbookNoteView = buttonAtLogbookNoteView;
    this.noteLabelAtLogbookNoteView = noteLabelAtLogbookNoteView;
  }

  /**
   * In ViewLogbookNoteBindingImpl this stores the model and schedules a refresh instead of writing
   * to the views immediately.
   */
  public abstract void setItem(@Nullable NoteModel item);

  @Nullable
  public NoteModel getItem() {
    return mItem;
  }

  /**
   * Default-component form. Root gives the layout parameters, and attachToRoot says whether to add
   * the row to it.
   */
  @NonNull
  public static ViewLogbookNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component.
   */
  @NonNull
  @Deprecated
  public static ViewLogbookNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookNoteBinding>inflateInternal(inflater, R.layout.view_logbook_note, root, attachToRoot, component);
  }

  /**
   * Inflates the row detached, with no parent.
   */
  @NonNull
  public static ViewLogbookNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogbookNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookNoteBinding>inflateInternal(inflater, R.layout.view_logbook_note, null, false, component);
  }

  /**
   * Wraps an existing view_logbook_note root. The lookup is keyed by that layout id and the result
   * is cast to this type.
   */
  public static ViewLogbookNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogbookNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLogbookNoteBinding)bind(component, view, R.layout.view_logbook_note);
  }
}
