package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ui.util.BindingAdapters

/** Puts fragment into the container, with bundle (when given) as its arguments. */
fun FragmentActivity.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String?,
    addToBackStack: Boolean = true,
    bundle: Bundle? = null
) = BindingAdapters.navigateTo(this, containerId, fragment, tag, addToBackStack, bundle)
