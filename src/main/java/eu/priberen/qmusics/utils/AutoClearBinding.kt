/*
 * Holds a value as a property delegate tied to the fragment's view lifecycle. Each set registers a
 * clearing on that view's ON_DESTROY, and reads fail while nothing is held.
 */
package eu.priberen.qmusics.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's binding, held while its view lives: the value is dropped when the view is
 * destroyed, so a fragment kept in the back stack does not hold on to its old views.
 */
class AutoClearBinding<T : Any>(private val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    /**
     * Reading before the first set, or after the view is destroyed, throws rather than returning
     * stale views.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifetime")

    /** Set while the view is made (onCreateView), when the view's lifecycle already exists. */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
        // viewLifecycleOwner throws when the fragment has no view, so a set outside the view's
        // lifetime fails here.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.value = null
            }
        })
    }
}
