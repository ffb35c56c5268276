package app.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block HomeBinding launches from Java: as a0.o.b.p it is started like a compiled suspend
 * lambda (receiver and continuation); the continuation passed to the constructor is unused.
 */
class ExtraActionsLoader(private val viewModel: SettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit, a0.o.b.p<CoroutineScope, Continuation<Unit>, Any?> {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadExtraActions()

    override fun e(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (this as suspend CoroutineScope.() -> Unit).startCoroutineUninterceptedOrReturn(p1, p2)
}

private suspend fun SettingsViewModel.loadExtraActions() {
    val isEnable = withContext(Dispatchers.IO) {
        // Call through settingsUtility
        settingsUtility.preferences.getBoolean("extra_action_key", false)
    }

    if (extraActions.value != isEnable) extraActions.value = isEnable
}
