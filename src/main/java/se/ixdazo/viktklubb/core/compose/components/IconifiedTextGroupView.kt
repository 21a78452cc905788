/*
 * Hosts the Compose IconifiedTextGroup inside a classic View so XML layouts can use it. The init
 * block reads the illustration and compact flag from the SmallIllustrationView styleable, and the
 * title and text from the IconifiedTextGroupView styleable. It keeps all four in Compose state
 * that Content reads on each composition.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import se.ixdazo.viktklubb.R

class IconifiedTextGroupView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

  /**
   * Zero is both the default and the value used when the attribute is absent, and Content treats
   * it as "draw nothing".
   */
  @get:DrawableRes private var illustrationResId: Int by mutableStateOf(0)
  private var isCompact by mutableStateOf(false)
  private var title: String by mutableStateOf("")
  private var text: String by mutableStateOf("")

  init {
    val attributeArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.SmallIllustrationView,
      0,
      0,
    )
    illustrationResId = attributeArray.getResourceId(
      R.styleable.SmallIllustrationView_si_illustration,
      0,
    )
    isCompact = attributeArray.getBoolean(
      R.styleable.SmallIllustrationView_si_compact,
      false,
    )
    // Each TypedArray is recycled before the next one is obtained, because it must not be used
    // after recycle.
    attributeArray.recycle()

    val attributeArray2 = context.obtainStyledAttributes(
      attrs,
      R.styleable.IconifiedTextGroupView,
      0,
      0,
    )
    // A missing attribute makes getString return null, so it becomes an empty string rather than a
    // nullable state.
    title = attributeArray2.getString(R.styleable.IconifiedTextGroupView_itg_title) ?: ""
    text = attributeArray2.getString(R.styleable.IconifiedTextGroupView_itg_text) ?: ""
    attributeArray2.recycle()
  }

  @Composable
  override fun Content() {
    // Without an illustration the view composes no content at all, so a title or text set alone is
    // never shown.
    if (illustrationResId != 0) {
      IconifiedTextGroup(illustrationResId, title, text, isCompact)
    }
  }
}
