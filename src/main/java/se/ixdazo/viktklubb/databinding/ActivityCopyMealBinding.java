package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.core.view.LabeledDropdown;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel;

/**
 * Abstract class for cached binding of the layout activity_copy_meal.xml
 */
@SuppressWarnings("unused")
public abstract class ActivityCopyMealBinding extends ViewDataBinding {
    /**
     * Assigns the views bound from the layout to their fields
     */
    protected ActivityCopyMealBinding(Object _bindingComponent, View _root, int _localFieldCount, LabeledDropdown categoriesAtCopyMealActivity, Button copyButtonAtCopyMealActivity, ErrorView errorViewAtCopyMealActivity, DefaultVerticalRecyclerView itemsRecyclerViewAtCopyMealActivity, TextView kcalAtCopyMealActivity, TextView kcalHeaderAtCopyMealActivity, ProgressIndicatorView progressViewAtCopyMealActivity, ConstraintLayout rootAtCopyMealActivity, UnderlinedTitle18 title, TransparentToolbar toolbarAtCopyMeaActivity) {
        // _localFieldCount is the number of observable slots the subclass tracks. The
        // implementation passes 11, one for each case in its onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesAtCopyMealActivity = categoriesAtCopyMealActivity;
        this.copyButtonAtCopyMealActivity = copyButtonAtCopyMealActivity;
        this.errorViewAtCopyMealActivity = errorViewAtCopyMealActivity;
        this.itemsRecyclerViewAtCopyMealActivity = itemsRecyclerViewAtCopyMealActivity;
        this.kcalAtCopyMealActivity = kcalAtCopyMealActivity;
        this.kcalHeaderAtCopyMealActivity = kcalHeaderAtCopyMealActivity;
        this.progressViewAtCopyMealActivity = progressViewAtCopyMealActivity;
        this.rootAtCopyMealActivity = rootAtCopyMealActivity;
        this.title = title;
        this.toolbarAtCopyMeaActivity = toolbarAtCopyMeaActivity;
    }

    /**
     * Stays null until setViewModel runs, so every read from the bindings or callbacks must
     * tolerate a null model.
     */
    @Bindable
    protected CopyMealViewModel mViewModel;

    /**
     * The followings fields hold the views of the layout that have ids
     */

    @NonNull
    public final LabeledDropdown categoriesAtCopyMealActivity;

    @NonNull
    public final Button copyButtonAtCopyMealActivity;

    @NonNull
    public final ErrorView errorViewAtCopyMealActivity;

    @NonNull
    public final DefaultVerticalRecyclerView itemsRecyclerViewAtCopyMealActivity;

    @NonNull
    public final TextView kcalAtCopyMealActivity;

    @NonNull
    public final TextView kcalHeaderAtCopyMealActivity;

    @NonNull
    public final ProgressIndicatorView progressViewAtCopyMealActivity;

    @NonNull
    public final ConstraintLayout rootAtCopyMealActivity;

    @NonNull
    public final UnderlinedTitle18 title;

    @NonNull
    public final TransparentToolbar toolbarAtCopyMeaActivity;

    /** The followings methods should be used to get and set variables defined in the binding attributes */
    /** Getter for viewModel */
    public CopyMealViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    /** Setter for viewModel */
    public abstract void setViewModel(CopyMealViewModel copyMealViewModel);


    /** Inflates views for layout activity_copy_meal.xml with default binding component */
    public static ActivityCopyMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. The implementation's constructor fails at once if
        // that component cannot provide ToolbarBindings, so it must be set before the first
        // inflate.
        return ActivityCopyMealBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates views for layout activity_copy_meal.xml with the given binding component */
    @Deprecated
    public static ActivityCopyMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id is fixed to activity_copy_meal here. The
        // concrete type is whatever the data binding mapper creates for that layout.
        return (ActivityCopyMealBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_copy_meal, root, attachToRoot, bindingComponent);
    }

    /** Inflates views for layout activity_copy_meal.xml with default binding component */
    public static ActivityCopyMealBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCopyMealBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates views for layout activity_copy_meal.xml with the given binding component */
    @Deprecated
    public static ActivityCopyMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, no parent layout params are applied, and the
        // caller has to attach the returned root itself.
        return (ActivityCopyMealBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_copy_meal, null, false, bindingComponent);
    }

    /** Binds layouts for activity_copy_meal.xml with default binding component  */
    public static ActivityCopyMealBinding bind(@NonNull View view) {
        return ActivityCopyMealBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds layouts for activity_copy_meal.xml with the mapped binding component  */
    @Deprecated
    public static ActivityCopyMealBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_copy_meal layout, otherwise there is
        // nothing of this layout to bind to.
        return (ActivityCopyMealBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_copy_meal);
    }


}
