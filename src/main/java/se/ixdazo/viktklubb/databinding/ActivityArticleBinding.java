/*
 * Declares the views and the bindable ArticleViewModel of the article screen layout, for a
 * concrete binding class to fill in. The constructor stores seven view references handed in by
 * that class and passes the observed-field count to ViewDataBinding. Every static factory ends in
 * ViewDataBinding's inflate or bind for R.layout.activity_article, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.webview.VideoEnabledWebView;
import se.ixdazo.viktklubb.features.articles.article.ArticleViewModel;

public abstract class ActivityArticleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentAtArticleActivity;
    @NonNull
    public final SwipeRefreshLayout ptrAtArticleActivity;
    @NonNull
    public final FrameLayout rootAtArticleActivity;
    @NonNull
    public final Toolbar toolbarAtArticleActivity;
    @NonNull
    public final View toolbarShadowAtArticleActivity;
    @NonNull
    public final FrameLayout videoContainerAtArticleActivity;
    @NonNull
    public final VideoEnabledWebView webViewAtArticleActivity;
    /**
     * Holds the model last stored by an implementation of setViewModel; getViewModel returns it,
     * and it is null until then.
     */
    @Bindable
    protected ArticleViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed field slots; the
     * view arguments must already be looked up by the subclass.
     */
    protected ActivityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentAtArticleActivity, SwipeRefreshLayout ptrAtArticleActivity, FrameLayout rootAtArticleActivity, Toolbar toolbarAtArticleActivity, View toolbarShadowAtArticleActivity, FrameLayout videoContainerAtArticleActivity, VideoEnabledWebView webViewAtArticleActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentAtArticleActivity = contentAtArticleActivity;
        this.ptrAtArticleActivity = ptrAtArticleActivity;
        this.rootAtArticleActivity = rootAtArticleActivity;
        this.toolbarAtArticleActivity = toolbarAtArticleActivity;
        this.toolbarShadowAtArticleActivity = toolbarShadowAtArticleActivity;
        this.videoContainerAtArticleActivity = videoContainerAtArticleActivity;
        this.webViewAtArticleActivity = webViewAtArticleActivity;
    }

    @Nullable
    public ArticleViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ArticleViewModel viewModel);

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityArticleBinding)ViewDataBinding.<ActivityArticleBinding>inflateInternal(inflater, R.layout.activity_article, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned
        // binding's root itself.
        return (ActivityArticleBinding)ViewDataBinding.<ActivityArticleBinding>inflateInternal(inflater, R.layout.activity_article, null, false, component);
    }

    @NonNull
    public static ActivityArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityArticleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the view must be the root of an activity_article layout
        // for the cast to this binding type to hold.
        return (ActivityArticleBinding)bind(component, view, R.layout.activity_article);
    }
}
