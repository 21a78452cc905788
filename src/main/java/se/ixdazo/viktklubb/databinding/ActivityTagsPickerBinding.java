/*
 * Declares the views and bindable view model that the tags picker screen's binding exposes. Being
 * abstract, it leaves observing the model and implementing setViewModel to a subclass.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTagsPickerBinding extends ViewDataBinding {
    @NonNull
    public final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtTagsPickerActivity;
    @NonNull
    public final android.widget.LinearLayout rootViewAtTagsPickerActivity;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarAtTagsPickerActivity;

    @Bindable
    protected se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes the observable slots available to the
     * subclass.
     */
    protected ActivityTagsPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtTagsPickerActivity
        , android.widget.LinearLayout rootViewAtTagsPickerActivity
        , androidx.appcompat.widget.Toolbar toolbarAtTagsPickerActivity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewAtTagsPickerActivity = recyclerViewAtTagsPickerActivity;
        this.rootViewAtTagsPickerActivity = rootViewAtTagsPickerActivity;
        this.toolbarAtTagsPickerActivity = toolbarAtTagsPickerActivity;
    }

    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerViewModel ViewModel);
}
