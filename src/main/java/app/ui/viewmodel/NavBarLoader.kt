/*
 * Reads a navigation-bar flag from the context's resources on the IO dispatcher and stores it in
 * navBarShown.
 */
package app.ui.viewmodel

import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SongDetailViewModel.loadNavBar() {
    val isEnable = withContext(Dispatchers.IO) {
        AppUtils.isNavBarEnabled(context.resources)
    }

    // Unlike the settings loaders, this sets the value even when unchanged.
    navBarShown.value = isEnable
}
