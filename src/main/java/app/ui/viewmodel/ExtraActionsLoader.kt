package app.ui.viewmodel

import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The block HomeBinding launches from Java, where it is a Function2 (receiver and continuation)
 * like a compiled suspend lambda; the continuation passed to the constructor is unused.
 */
class ExtraActionsLoader(private val viewModel: SettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadExtraActions()
}

private suspend fun SettingsViewModel.loadExtraActions() {
    val isEnable = withContext(Dispatchers.IO) {
        // Call through settings
        settings.preferences.getBoolean(SettingsStore.EXTRA_ACTION_KEY, false)
    }

    if (extraActions.value != isEnable) extraActions.value = isEnable
}
