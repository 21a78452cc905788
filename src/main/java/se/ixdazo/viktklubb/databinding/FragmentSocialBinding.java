/*
 * Declares the view references and the inflate entry points for the fragment_social layout, and
 * leaves the view-model wiring to a subclass through the abstract setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

public abstract class FragmentSocialBinding extends ViewDataBinding {

    @NonNull
    public final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtSocialFragment;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootAtArticlesSectionActivity;

    @NonNull
    public final se.ixdazo.viktklubb.core.view.DefaultHorizontalRecyclerView sectionsRecyclerViewAtSocialFragment;

    /**
     * Current view model, written by the subclass's setViewModel and read while binding; null
     * until it is set.
     */
    protected se.ixdazo.viktklubb.features.social.SocialViewModel mViewModel;

    /**
     * Receives eight views but keeps public fields only for the two recycler views and the
     * coordinator root.
     */
    protected FragmentSocialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarAtSocialFragment
        , androidx.appcompat.widget.Toolbar articlesSectionsToolbarAtSocialFragment
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarAtSocialFragment
        , android.widget.FrameLayout parallaxHeaderAtSocialFragment
        , se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtSocialFragment
        , androidx.coordinatorlayout.widget.CoordinatorLayout rootAtArticlesSectionActivity
        , se.ixdazo.viktklubb.core.view.DefaultHorizontalRecyclerView sectionsRecyclerViewAtSocialFragment
        , androidx.appcompat.widget.Toolbar toolbarAtSocialFragment
        ) {
        // _localFieldCount is the number of observed values the subclass will register; the base
        // class uses it to size its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewAtSocialFragment = recyclerViewAtSocialFragment;
        this.rootAtArticlesSectionActivity = rootAtArticlesSectionActivity;
        this.sectionsRecyclerViewAtSocialFragment = sectionsRecyclerViewAtSocialFragment;
    }
    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.social.SocialViewModel viewModel);

    @NonNull
    public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the subclass constructor requires that
        // component to supply RecyclerViewBindings.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_social and returns the binding created for it; the
        // cast relies on that binding being a FragmentSocialBinding.
        return (FragmentSocialBinding)androidx.databinding.ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, R.layout.fragment_social, root, attachToRoot, component);
    }
}
