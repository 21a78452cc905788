/*
 * Declares the view references and bindable view-model slot for the log-training-session screen. A
 * subclass implements setViewModel, and the constructor stores the four views once in final fields
 * after handing the root and observed-field count to ViewDataBinding.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18;
import se.ixdazo.viktklubb.features.logging.activity.LogTrainingSessionViewModel;

public abstract class ActivityLogTrainingSessionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView content;
    @NonNull
    public final UnderlinedTitle18 headlineLabel;
    @NonNull
    public final LinearLayout rootAtLogTrainingSessionActivity;
    @NonNull
    public final TransparentToolbar toolbarAtLogRecipeActivity;
    @Bindable
    protected LogTrainingSessionViewModel mViewModel;

    protected ActivityLogTrainingSessionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView content
        , UnderlinedTitle18 headlineLabel
        , LinearLayout rootAtLogTrainingSessionActivity
        , TransparentToolbar toolbarAtLogRecipeActivity
    ) {
        // The base class has to be set up before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.headlineLabel = headlineLabel;
        this.rootAtLogTrainingSessionActivity = rootAtLogTrainingSessionActivity;
        this.toolbarAtLogRecipeActivity = toolbarAtLogRecipeActivity;
    }

    public abstract void setViewModel(@Nullable LogTrainingSessionViewModel viewModel);

}
