package se.ixdazo.viktklubb.features.articles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import no.oblera.vektklubb.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.finishWithPayload
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityArticlesSectionBinding
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.model.ArticlesSection

class ArticlesSectionActivity : TransparentNavigationActivity() {

    companion object {
        /**
         * Both extras are required: onCreate and onResume read them with !!, so starting this
         * screen any other way throws.
         */
        fun start(activity: Activity, section: ArticlesSection, origin: EventOrigin) {
            val intent = Intent(activity, ArticlesSectionActivity::class.java)
                .putExtra("com.oblera.ship_articles_section", section)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }

    override fun getRootView(): ViewGroup = findViewById(R.id.ptrAtArticlesSectionActivity)

    val viewModel: ArticlesSectionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner lets the layout's LiveData bindings, such as the toolbar title,
        // update on their own.
        DataBindingUtil.setContentView<ActivityArticlesSectionBinding>(this, R.layout.activity_articles_section)
            .also {
                it.lifecycleOwner = this
                it.viewModel = viewModel
            }

        // This also runs after a configuration change, so the retained view model gets the section
        // again and reloads.
        viewModel.setInitialData(intent.getParcelableExtra("com.oblera.ship_articles_section")!!)

        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // This is read on every resume, so a screen view is tracked each time the screen returns
        // to the foreground, not only once.
        val origin: EventOrigin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
        viewModel.trackScreenView(origin)
    }

    /** Below are one time events encapsulated in Event objects - so these can be consumed only once
     * (not sent again to activity on screen rotation for example) */
    private fun setupEventsObserver() {
        viewModel.events.observe(this, Observer {
            when (val eventContent = it.getContentIfNotHandled()) {
                is CloseActivity -> finishWithPayload(eventContent)
                is PullToRefreshStopRequested -> findViewById<SwipeRefreshLayout>(R.id.ptrAtArticlesSectionActivity).isRefreshing = false
                is ArticleItemClicked -> ArticleActivity.start(this, eventContent.article.articleUrl)
            }
        })
    }
}
