/*
 * Calls the static launch of ScopedViewModel and of CoroutineFragment with Dispatchers.Unconfined
 * and CoroutineStart.DEFAULT, and checks that both blocks ran, in call order.
 */
package app.ui.fragments.detail

import app.di.base.ScopedViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aViewModelAndAFragmentLaunchWithTheContextAndStartPassedIn() {
        val ran = mutableListOf<String>()
        val unconfined = Dispatchers.Unconfined
        // Unconfined runs each block on this thread before launch returns, so ran is filled
        // without idling the looper; the view model's own Dispatchers.Main would have posted the
        // block to the main looper instead.
        ScopedViewModel.launch(ScopedViewModel(Dispatchers.Main), unconfined, CoroutineStart.DEFAULT,
            { _: Any?, _: Any? -> ran.add("view model") }, 0, null)
        CoroutineFragment.launch(CoroutineFragment(), unconfined, CoroutineStart.DEFAULT, { _: Any?, _: Any? -> ran.add("fragment") }, 0, null)
        assertEquals(listOf("view model", "fragment"), ran)
    }
}
