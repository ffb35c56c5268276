package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SettingsViewModel.loadExtraActions() {
    val isEnable = withContext(Dispatchers.IO) {
        // Call through settingsUtility
        settingsUtility.preferences.getBoolean("extra_action_key", false)
    }

    extraActions.value = isEnable
}
