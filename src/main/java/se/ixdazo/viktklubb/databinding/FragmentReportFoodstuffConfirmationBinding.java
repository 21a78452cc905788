/*
 * Declares the binding for the report-foodstuff confirmation layout. Public final fields expose
 * its six views, and mViewModel holds the bound ReportFoodstuffViewModel. The static inflate and
 * bind methods create instances for R.layout.fragment_report_foodstuff_confirmation. A subclass
 * supplies setViewModel and the view updates, and getViewModel returns whatever setViewModel
 * stored.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel;

public abstract class FragmentReportFoodstuffConfirmationBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass's setViewModel can store the model. It stays null until that
     * is called.
     */
    @Bindable
    protected ReportFoodstuffViewModel mViewModel;
    public final Button okButtonAtReportFoodstuffConfirmationFragment;
    public final ConstraintLayout rootViewAtReportFoodstuffConfirmation;
    public final TextView thankYouMessageAtReportFoodstuffConfirmation;
    public final TextView thankYouTextViewAtReportFoodstuffConfirmation;
    public final ImageView thumbUpAtReportFoodstuffConfirmationFragment;
    public final ImageView thumbUpBgAtReportFoodstuffConfirmationFragment;
    /**
     * _localFieldCount is passed through to ViewDataBinding unchanged, and each view argument is
     * stored in the field of the same name.
     */
    protected FragmentReportFoodstuffConfirmationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button okButtonAtReportFoodstuffConfirmationFragment,
        ConstraintLayout rootViewAtReportFoodstuffConfirmation, TextView thankYouMessageAtReportFoodstuffConfirmation,
        TextView thankYouTextViewAtReportFoodstuffConfirmation,
        ImageView thumbUpAtReportFoodstuffConfirmationFragment,
        ImageView thumbUpBgAtReportFoodstuffConfirmationFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButtonAtReportFoodstuffConfirmationFragment = okButtonAtReportFoodstuffConfirmationFragment;
        this.rootViewAtReportFoodstuffConfirmation = rootViewAtReportFoodstuffConfirmation;
        this.thankYouMessageAtReportFoodstuffConfirmation = thankYouMessageAtReportFoodstuffConfirmation;
        this.thankYouTextViewAtReportFoodstuffConfirmation = thankYouTextViewAtReportFoodstuffConfirmation;
        this.thumbUpAtReportFoodstuffConfirmationFragment = thumbUpAtReportFoodstuffConfirmationFragment;
        this.thumbUpBgAtReportFoodstuffConfirmationFragment = thumbUpBgAtReportFoodstuffConfirmationFragment;
    }

    /**
     * Uses DataBindingUtil's default component, which may be null if none was set.
     */
    public static FragmentReportFoodstuffConfirmationBinding inflate(
        android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportFoodstuffConfirmationBinding inflate(
        android.view.LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the inflated root is not attached to
        // anything, and the caller must add binding.getRoot() itself.
        return ViewDataBinding.<FragmentReportFoodstuffConfirmationBinding>inflateInternal(inflater, R.layout.fragment_report_foodstuff_confirmation, null, false, component);
    }

    public static FragmentReportFoodstuffConfirmationBinding inflate(
        android.view.LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // The parent is used for the root's layout parameters, and attachToRoot decides whether
        // the root is added to it right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportFoodstuffConfirmationBinding inflate(
        android.view.LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentReportFoodstuffConfirmationBinding>inflateInternal(inflater, R.layout.fragment_report_foodstuff_confirmation, root, attachToRoot, component);
    }

    public static FragmentReportFoodstuffConfirmationBinding bind(View view) {
        // Like inflate, falls back to the default component when none is given.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportFoodstuffConfirmationBinding bind(View view,
        Object component) {
        // Binds a view that was already inflated from this layout. The cast assumes the view's
        // layout matches, so a view from another layout is not suitable.
        return (FragmentReportFoodstuffConfirmationBinding)bind(component, view, R.layout.fragment_report_foodstuff_confirmation);
    }

    /**
     * Implementations store the model in mViewModel so that getViewModel can return it.
     */
    public abstract void setViewModel(ReportFoodstuffViewModel viewModel);

    public ReportFoodstuffViewModel getViewModel() {
        return mViewModel;
    }
}
