/*
 * Checks that ZoomOutPageTransformer sets a page's alpha from its position on every call rather
 * than only ever lowering it: the same view drawn at 0.5 has alpha 0.5, and moved back to 0 it is
 * fully opaque again.
 */
package app.ui.transform

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZoomOutPageTransformerTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPageSwipedBackToTheCenterIsOpaqueAgain() {
        val page = View(RuntimeEnvironment.getApplication())
        ZoomOutPageTransformer().apply {
            transformPage(page, 0.5f)
            assertEquals(0.5f, page.alpha, 0f)
            transformPage(page, 0f)
        }
        assertEquals(1f, page.alpha, 0f)
    }
}
