package app.ui.fragments.detail

import app.di.base.ScopedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aViewModelAndAFragmentLaunchWithTheContextAndStartPassedIn() {
        val ran = mutableListOf<String>()
        val unconfined = a0.m.f(Dispatchers.Unconfined)
        ScopedViewModel.`launch$default`(ScopedViewModel(Dispatchers.Main), unconfined, t.a.a0_2.DEFAULT,
            a0.o.b.p<CoroutineScope, Continuation<Unit>, Any?> { _, _ -> ran.add("view model") }, 0, null)
        CoroutineFragment.launch(CoroutineFragment(), unconfined, t.a.a0_2.DEFAULT, { _: Any?, _: Any? -> ran.add("fragment") }, 0, null)
        assertEquals(listOf("view model", "fragment"), ran)
    }
}
