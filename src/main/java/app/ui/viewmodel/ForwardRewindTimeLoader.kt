package app.ui.viewmodel

import kotlinx.coroutines.withContext
import t.a.j0

private class ForwardRewindTimeLoader(
    private val viewModel: SettingsViewModel
) {
    suspend fun load() {
        // If the settings read throws, forwardRewindTime keeps its previous value.
        viewModel.forwardRewindTime.setValue(
            withContext(j0.b_3) {
                viewModel.settingsUtility.getForwardRewindTime()
            }
        )
    }
}
