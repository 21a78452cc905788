/*
 * Abstract binding for the activity_text_editor layout. It holds the four bound view references
 * and the viewModel variable, and leaves setViewModel to the concrete subclass. The static inflate
 * and bind factories go through the library with this layout's id and cast the returned binding to
 * this type. The overloads without a component argument use DataBindingUtil's default component.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;

/**
 * Subclasses must implement setViewModel and pass the observed LiveData count up to the base
 * constructor.
 */
public abstract class ActivityTextEditorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootViewAtTextEditorActivity;
    @NonNull
    public final com.google.android.material.button.MaterialButton showWeeklyInsightsButtonAtLogbookFragment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText textFieldAtTextEditorActivity;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarAtTextEditorActivity;
    // variables
    @Bindable
    @Nullable
    protected se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel mViewModel;

    // getters
    @Nullable
    public se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel getViewModel() {
        // Returns the last model passed to setViewModel, or null if none was set.
        return mViewModel;
    }
    // setters
    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel ViewModel);

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes. The view arguments
     * come from the subclass's bindings array.
     */
    protected ActivityTextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootViewAtTextEditorActivity
        , com.google.android.material.button.MaterialButton showWeeklyInsightsButtonAtLogbookFragment
        , androidx.appcompat.widget.AppCompatEditText textFieldAtTextEditorActivity
        , androidx.appcompat.widget.Toolbar toolbarAtTextEditorActivity
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootViewAtTextEditorActivity = rootViewAtTextEditorActivity;
        this.showWeeklyInsightsButtonAtLogbookFragment = showWeeklyInsightsButtonAtLogbookFragment;
        this.textFieldAtTextEditorActivity = textFieldAtTextEditorActivity;
        this.toolbarAtTextEditorActivity = toolbarAtTextEditorActivity;
    }

    @NonNull
    public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil. attachToRoot has the usual
        // LayoutInflater meaning for the parent root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflating activity_text_editor yields the binding made for that
        // layout.
        return (ActivityTextEditorBinding)inflateInternal(inflater, R.layout.activity_text_editor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root view is detached.
        return (ActivityTextEditorBinding)inflateInternal(inflater, R.layout.activity_text_editor, null, false, bindingComponent);
    }
    public static ActivityTextEditorBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from activity_text_editor, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTextEditorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from activity_text_editor; otherwise the returned binding is for
        // another layout and this cast fails.
        return (ActivityTextEditorBinding)bind(bindingComponent, view, R.layout.activity_text_editor);
    }
}
