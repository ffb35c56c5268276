package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ForwardRewindTimeLoader(
    private val viewModel: SettingsViewModel
) {
    suspend fun load() {
        // If the settings read throws, forwardRewindTime keeps its previous value.
        viewModel.forwardRewindTime.setValue(
            withContext(Dispatchers.IO) {
                viewModel.settings.getForwardRewindTime()
            }
        )
    }
}
