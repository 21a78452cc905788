/*
 * Binds an article screen's views to an ArticleViewModel. The constructor takes the views from a
 * mapped bindings array. After that, each new view model, or each change in one of its four
 * observed LiveData fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears those bits under the lock and re-reads only the values whose bits are set. It then
 * pushes them to the error view, progress indicator, swipe-refresh layout, toolbar, toolbar shadow
 * and web view. A click on the error view's action returns through mCallback0 into
 * _internalCallbackInvoke, which forwards it to the view model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

/**
 * Implements Function0.Listener so that the single callback, mCallback0, can route error-view
 * action clicks to _internalCallbackInvoke.
 */
public class ActivityArticleBindingImpl extends ActivityArticleBinding implements se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    /**
     * Null because this layout merges in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expressions are found by id and placed at slots 7 and 8 of
        // the bindings array. mapBindings fills the other slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoContainerAtArticleActivity, 7);
        sViewsWithIds.put(R.id.contentAtArticleActivity, 8);
    }
    // views
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView1;
    /**
     * Progress indicator from slot 6; its visibility is the only thing set on it, taken from
     * progressVisibilityData.
     */
    @NonNull
    private final se.ixdazo.viktklubb.core.view.ProgressIndicatorView mboundView6;
    // variables
    @NonNull
    private final kotlin.jvm.functions.Function0 mCallback0;

    public ActivityArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange. Each
        // cast fixes which slot holds which view, so these indexes must agree with sViewsWithIds
        // and the layout.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (se.ixdazo.viktklubb.core.view.webview.VideoEnabledWebView) bindings[3]
            );
        // Checks that a binding component was supplied, because executeBindings calls
        // getToolbarBindings and getErrorViewBindings on mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        this.mboundView1 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[5];
        // Clears the tag on each bound view once it has been looked up.
        this.mboundView1.setTag(null);
        this.mboundView6 = (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[6];
        this.mboundView6.setTag(null);
        this.ptrAtArticleActivity.setTag(null);
        this.rootAtArticleActivity.setTag(null);
        this.toolbarAtArticleActivity.setTag(null);
        this.toolbarShadowAtArticleActivity.setTag(null);
        this.webViewAtArticleActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Runs last, after mCallback0 exists, because the first executeBindings hands mCallback0
        // to the error view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just the full-rebind bit. 0x20 is
                // inside every mask that executeBindings tests (0x31, 0x32, 0x34, 0x38, 0x30,
                // 0x20), so every value is re-read and every view setter runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; this binding has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 (viewModel) is accepted. Any other id returns false and changes
        // nothing, and an object of the wrong type for id 5 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.articles.article.ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.articles.article.ArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 sits in every read mask, so a new model re-registers all four LiveData
            // fields and re-reads its listeners. With a null model, safeUnbox gives 0 for both
            // visibilities, which is View.VISIBLE, and the swipe-refresh layout is enabled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // exception, 1 progress, 2 content, 3 toolbar menu. Unknown ids return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelToolbarMenuData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        // A LiveData change arrives with fieldId 0, and any other id is ignored. Returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects only the progress read, mask 0x32, and its setter.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 re-reads content visibility, which feeds three views.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarMenuData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelToolbarMenuData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 re-reads only the toolbar menu list.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while bindings run
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityDataGetValueSafeUnbox = 0;
        int viewModelContentVisibilityDataGetValueSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        java.util.List<java.lang.Integer> viewModelToolbarMenuDataGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClickedOnNavigationUpClicked = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        boolean viewModelContentVisibilityDataGetValueSafeUnboxViewModelContentVisibilityDataGetValueSafeUnboxInt0 = false;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelToolbarMenuData = null;
        se.ixdazo.viktklubb.features.articles.article.ArticleViewModel viewModel = mViewModel;
        java.util.Map<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelToolbarMenuActionsListener = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;

        // 0x3f covers bits 0 to 5; bits 0x40 and 0x80 are only set further down, in the local
        // copy.
        if ((dirtyFlags & 0x3fL) != 0) {



                // The menu listener map and the navigation lambda are plain getters, so they are
                // re-read only on a new model or a full rebind (0x30). With a null model both stay
                // null.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.toolbarMenuActionsListener
                    viewModelToolbarMenuActionsListener = viewModel.getToolbarMenuActionsListener();
                    // read viewModel.onNavigationUpClicked
                    viewModelOnNavigationUpClickedOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                }
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.exceptionData
                    viewModelExceptionData = viewModel != null ? viewModel.getExceptionData() : null;
                    // Re-registering slot 0 moves the observer to the current LiveData, so
                    // swapping view models detaches the old source. Passing null just unregisters
                    // it.
                    updateLiveDataRegistration(0, viewModelExceptionData);


                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.progressVisibilityData
                    viewModelProgressVisibilityData = viewModel != null ? viewModel.getProgressVisibilityData() : null;
                    updateLiveDataRegistration(1, viewModelProgressVisibilityData);


                if (viewModelProgressVisibilityData != null) {
                    // read viewModel.progressVisibilityData.getValue()
                    viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                viewModelProgressVisibilityDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            // One integer drives three views. For example, 8 (View.GONE) disables pull-to-refresh
            // and hides the shadow and web view, while 0 enables it and shows both.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.contentVisibilityData
                    viewModelContentVisibilityData = viewModel != null ? viewModel.getContentVisibilityData() : null;
                    updateLiveDataRegistration(2, viewModelContentVisibilityData);


                if (viewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                viewModelContentVisibilityDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue()) == 0)
                viewModelContentVisibilityDataGetValueSafeUnboxViewModelContentVisibilityDataGetValueSafeUnboxInt0 = (viewModelContentVisibilityDataGetValueSafeUnbox) == (0);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelContentVisibilityDataGetValueSafeUnboxViewModelContentVisibilityDataGetValueSafeUnboxInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // With a null model or an unset value, the list passed to the toolbar is null.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.toolbarMenuData
                    viewModelToolbarMenuData = viewModel != null ? viewModel.getToolbarMenuData() : null;
                    updateLiveDataRegistration(3, viewModelToolbarMenuData);


                if (viewModelToolbarMenuData != null) {
                    // read viewModel.toolbarMenuData.getValue()
                    viewModelToolbarMenuDataGetValue = viewModelToolbarMenuData.getValue();
                }
            }
        }
        // The write phase uses the same masks as the reads, so a setter runs only when its value
        // was just re-read.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView1, viewModelExceptionDataGetValue);
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView1, this.mCallback0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView6.setVisibility(viewModelProgressVisibilityDataGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Refreshing is enabled exactly when the content visibility value equals 0.
            this.ptrAtArticleActivity.setEnabled(viewModelContentVisibilityDataGetValueSafeUnboxViewModelContentVisibilityDataGetValueSafeUnboxInt0);
            this.toolbarShadowAtArticleActivity.setVisibility(viewModelContentVisibilityDataGetValueSafeUnbox);
            this.webViewAtArticleActivity.setVisibility(viewModelContentVisibilityDataGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mBindingComponent.getToolbarBindings().setToolbarMenuActions(this.toolbarAtArticleActivity, viewModelToolbarMenuDataGetValue);
        }
        // Written together with the reads at the 0x30 mask, so both listeners are set from the
        // same model.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtArticleActivity, viewModelToolbarMenuActionsListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtArticleActivity, viewModelOnNavigationUpClickedOnNavigationUpClicked);
        }
    }
    /**
     * sourceId is not checked because mCallback0 is the only callback. mViewModel is read once
     * into a local, so the null check and the call see the same object. Nothing happens when no
     * model is set, and the method always returns null.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.articles.article.ArticleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onErrorActionClicked();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.exceptionData
        flag 1 (0x2L): viewModel.progressVisibilityData
        flag 2 (0x4L): viewModel.contentVisibilityData
        flag 3 (0x8L): viewModel.toolbarMenuData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): viewModel.contentVisibilityData.getValue() != 0
        flag 7 (0x80L): viewModel.contentVisibilityData.getValue() == 0
    flag mapping end*/
}
