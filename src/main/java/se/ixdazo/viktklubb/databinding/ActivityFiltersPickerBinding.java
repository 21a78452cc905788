/*
 * Declares the view references and view-model slot for a filters-picker screen with a
 * linear-layout root, a toolbar and a vertical recycler view. A subclass supplies the views and
 * implements setViewModel to store the model and rebind.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFiltersPickerBinding extends ViewDataBinding {

    @NonNull
    public final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtFiltersPickerActivity;
    @NonNull
    public final android.widget.LinearLayout rootViewAtFiltersPickerActivity;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarAtFiltersPickerActivity;
    protected se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerViewModel mViewModel;

    protected  ActivityFiltersPickerBinding(Object bindingComponent, View root, int localFieldCount
        , se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtFiltersPickerActivity
        , android.widget.LinearLayout rootViewAtFiltersPickerActivity
        , androidx.appcompat.widget.Toolbar toolbarAtFiltersPickerActivity
    ) {
        // localFieldCount goes to ViewDataBinding and sets how many observed fields a subclass may
        // register; the three views are stored as given.
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewAtFiltersPickerActivity = recyclerViewAtFiltersPickerActivity;
        this.rootViewAtFiltersPickerActivity = rootViewAtFiltersPickerActivity;
        this.toolbarAtFiltersPickerActivity = toolbarAtFiltersPickerActivity;
    }
    /**
     * mViewModel is protected so that the subclass's setViewModel can assign it before rebinding.
     */
    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerViewModel viewModel);
}
