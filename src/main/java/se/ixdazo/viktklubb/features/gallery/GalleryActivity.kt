/*
 * Shows a swipeable, full-screen gallery of images loaded from a list of URLs, with a page
 * indicator and a back toolbar. start puts the URL array and the starting page into the Intent.
 * onCreate takes the page from saved state or from that Intent and builds the pager, whose adapter
 * creates one zoomable page per URL and fills it through Glide. Tapping a page hides or shows the
 * system bars, and the decor view's visibility listener then shows or hides the toolbar to match.
 * The tap handler reads the toolbar's visibility to decide which way to switch, so the two stay in
 * step only through that listener.
 */
package se.ixdazo.viktklubb.features.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

import me.relex.circleindicator.CircleIndicator

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.extensions.fadeIn
import se.ixdazo.viktklubb.core.extensions.fadeOut
import se.ixdazo.viktklubb.utils.ScreenUtils

import timber.log.Timber

class GalleryActivity : BaseAppCompatActivity() {

    companion object {

        private const val KEY_INITIAL_POSITION = "com.oblera.ship_INITIAL_POSITION"

        private const val KEY_URLS = "com.oblera.ship_URLS"

        /**
         * The activity must be launched with the URL extra, which start always sets, because
         * setupViewPager dereferences it with !!. initialPosition is not checked here; the
         * ViewPager clamps it to the range of pages.
         */
        fun start(activity: Activity, urls: Array<String>, initialPosition: Int) {
            val intent = Intent(activity, GalleryActivity::class.java)
            intent.putExtra(KEY_URLS, urls)
            intent.putExtra(KEY_INITIAL_POSITION, initialPosition)
            activity.startActivity(intent)
        }
    }

    // region Views

    private val toolbar: Toolbar by lazy {
        findViewById(R.id.toolbarAtGalleryActivity) as Toolbar
    }
    private val viewPager: ViewPager by lazy {
        findViewById(R.id.viewPagerAtGalleryActivity) as ViewPager
    }
    private val pageIndicator: CircleIndicator by lazy {
        findViewById(R.id.pageIndicatorAtGalleryActivity) as CircleIndicator
    }

    // endregion

    // region Life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        // Saved state wins so that a recreated activity, for example after rotation, reopens on
        // the page that was showing rather than the launch position. A missing extra falls back to
        // page 0.
        var initialPosition = if (savedInstanceState != null) {
            savedInstanceState.getInt(KEY_INITIAL_POSITION)
        } else {
            intent.getIntExtra(KEY_INITIAL_POSITION, 0)
        }
        setupView(initialPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This reuses the launch key, so onCreate reads the current page back through the same
        // branch.
        outState.putInt(KEY_INITIAL_POSITION, viewPager.currentItem)
    }

    // endregion

    private fun setupView(initialPosition: Int) {
        setupViewPager(initialPosition)
        setupToolbar()
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { finish() }

        val decorView = window.decorView

        // Grow the toolbar by the top inset so it sits below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
            toolbar.layoutParams =
                (toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // With a top inset of 63 px and a default toolbar height of 147 px, the
                    // toolbar becomes 210 px tall, which keeps its content below the status bar.
                    val topInset = insets.systemWindowInsetTop
                    val defaultToolbarHeight = ScreenUtils.getToolbarHeight(this@GalleryActivity)
                    Timber.d("Top inset: $topInset, defaultToolbarHeight: $defaultToolbarHeight")
                    height = defaultToolbarHeight + topInset
                }

            // The insets are returned unconsumed, so other views still receive them.
            insets
        }


        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            // If the status bar is visible -> show top widgets (back arrow)
            // If hidden -> hide top widgets
            visibility.apply {
                // Only a value of exactly SYSTEM_UI_FLAG_VISIBLE counts as visible. Any other set
                // of flags, even one that hides only the navigation bar, hides the toolbar.
                if (this == View.SYSTEM_UI_FLAG_VISIBLE) {
                    showToolbar()
                } else {
                    hideToolbar()
                }
            }
        }
    }

    private fun setupViewPager(initialPosition: Int) {
        // This throws if the Intent carries no URL array.
        val urls = intent.getStringArrayExtra(KEY_URLS)!!
        viewPager.adapter = ViewPagerAdapter(urls)
        pageIndicator.setViewPager(viewPager)
        // A single image gets no dots.
        pageIndicator.visibility = when {
            urls.size > 1 -> View.VISIBLE
            else -> View.GONE
        }
        // This lets the indicator redraw its dots if the adapter's data set changes.
        viewPager.adapter?.registerDataSetObserver(pageIndicator.dataSetObserver)
        // This is set after the adapter is attached, so there is a page count to clamp the
        // position against.
        viewPager.currentItem = initialPosition
    }

    // region Actions

    private fun hideSystemUi() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Hide navigation bar
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Hide status bar
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun showSystemUI() {
        // The hide flags are dropped but the layout flags are kept, so the content stays laid out
        // under the bars and does not shift when they return.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun showToolbar() {
        toolbar.fadeIn(300L)
    }

    private fun hideToolbar() {
        toolbar.fadeOut(300L)
    }

    // endregion

    inner class ViewPagerAdapter(val urls: Array<String>) : PagerAdapter() {

        /**
         * Each page's key object is its own inflated view, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun getCount(): Int {
            return urls.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // For example, the title of position 2 is "image2".
            return "image$position"
        }

        override fun instantiateItem(parent: ViewGroup, position: Int): Any {
            val context = parent.context
            val view = LayoutInflater.from(context).inflate(R.layout.view_gallery_image, parent, false)
            val imageView = view.findViewById(R.id.imageViewAtGalleryImageView) as SubsamplingScaleImageView

            // The choice here rests on the toolbar's visibility, which is changed only by the
            // system UI listener and not by this click.
            imageView!!.setOnClickListener {
                if (toolbar.visibility == View.VISIBLE) {
                    hideSystemUi()
                } else {
                    showSystemUI()
                }
            }

            // The page is attached before the load starts, so its progress view shows while the
            // image is fetched.
            parent.addView(view)

            // submit() loads without a view target. The listener does the display by turning the
            // drawable into a bitmap for the subsampling view, which cannot take a Drawable
            // directly.
            Glide.with(parent.context)
                .load(urls[position])
                .listener(object : RequestListener<Drawable> {

                    override fun onResourceReady(drawable: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        imageView?.visibility = View.VISIBLE
                        view.findViewById<View>(R.id.progressViewAtGalleryImageView).visibility = View.INVISIBLE
                        val bitmap = drawable.toBitmap()
                        if (bitmap != null) {
                            imageView?.setImage(ImageSource.bitmap(bitmap))
                        }
                        // Returning true tells Glide the result has been handled.
                        return true
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Returning false leaves failure handling to Glide. The progress view is
                        // hidden so the page leaves its loading state.
                        view.findViewById<View>(R.id.progressViewAtGalleryImageView).visibility = View.INVISIBLE
                        return false
                    }
                })
                .submit()

            return view
        }

        /**
         * This removes the view that instantiateItem added for this position.
         */
        override fun destroyItem(parent: ViewGroup, position: Int, any: Any) {
            if (any is View) {
                parent.removeView(any)
            }
        }
    }
}
