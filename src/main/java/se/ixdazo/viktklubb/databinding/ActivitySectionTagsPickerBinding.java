/*
 * Declares the views and bindable view model that the section tags picker screen's binding
 * exposes. Being abstract, it leaves observing the model and implementing setViewModel to a
 * subclass.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The subclass passes the located views to the constructor. Views are then reachable through final
 * fields.
 */
public abstract class ActivitySectionTagsPickerBinding extends ViewDataBinding {
    @NonNull
    public final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtSectionTagsPickerActivity;
    @NonNull
    public final android.widget.LinearLayout rootViewAtSectionTagsPickerActivity;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarAtSectionTagsPickerActivity;

    @Bindable
    protected se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding and sizes the set of observable slots the
     * subclass can register.
     */
    protected ActivitySectionTagsPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtSectionTagsPickerActivity
        , android.widget.LinearLayout rootViewAtSectionTagsPickerActivity
        , androidx.appcompat.widget.Toolbar toolbarAtSectionTagsPickerActivity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewAtSectionTagsPickerActivity = recyclerViewAtSectionTagsPickerActivity;
        this.rootViewAtSectionTagsPickerActivity = rootViewAtSectionTagsPickerActivity;
        this.toolbarAtSectionTagsPickerActivity = toolbarAtSectionTagsPickerActivity;
    }

    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerViewModel ViewModel);
}
