/*
 * Declares the view fields and the shared LogbookViewModel slot that the concrete binding for the
 * logbook movement layout fills in. It exposes the connect button, the two visibility groups and
 * the info label, so callers can use those views directly. Callers get an instance from inflate,
 * which inflates the layout without a parent, and then pass in the view model; the views show data
 * only after that.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.features.logbook.LogbookViewModel;

public abstract class FragmentLogbookMovementBinding extends ViewDataBinding {
  public final Button connectGoogleFitButton;

  public final Group contentGroup;

  public final Group googleFitNotConnectedGroup;

  public final TextView notConnectedInfoLabel;

  protected LogbookViewModel mSharedViewModel;

  /**
   * Receives every view found in the layout but keeps just four as public fields; _localFieldCount
   * is the number of observable slots the subclass watches.
   */
  protected FragmentLogbookMovementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, Button connectGoogleFitButton, Group contentGroup,
      LinearLayout distance, ImageView googleFitLogo, Group googleFitNotConnectedGroup,
      TextView notConnectedInfoLabel, LinearLayout steps, MaterialCardView stroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectGoogleFitButton = connectGoogleFitButton;
    this.contentGroup = contentGroup;
    this.googleFitNotConnectedGroup = googleFitNotConnectedGroup;
    this.notConnectedInfoLabel = notConnectedInfoLabel;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views are
   * filled on the next binding pass.
   */
  public abstract void setSharedViewModel(LogbookViewModel sharedViewModel);

  /**
   * Uses the default binding component, which must supply the adapters the concrete binding checks
   * for in its constructor.
   */
  public static FragmentLogbookMovementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogbookMovementBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false returns a detached root view that the caller still
    // has to place in a hierarchy.
    return ViewDataBinding.<FragmentLogbookMovementBinding>inflateInternal(inflater, R.layout.fragment_logbook_movement, null, false, component);
  }
}
