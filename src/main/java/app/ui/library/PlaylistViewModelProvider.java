/*
 * Lazy initializer that fetches PlaylistViewModel from the Koin root scope using the given
 * component callbacks. PlaylistFragment wraps it in LazyKt.lazy, so the lookup normally runs once
 * per fragment instance.
 */
package app.ui.library;

import android.content.ComponentCallbacks;

import app.ui.viewmodel.PlaylistViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves PlaylistViewModel by class on each invoke() call; PlaylistFragment reaches it through
 * viewModelDelegate.
 */
public final class PlaylistViewModelProvider extends Lambda<PlaylistViewModel> implements Function0<PlaylistViewModel> {
    /**
     * The fragment is passed here as ComponentCallbacks, and getKoin uses it to find the Koin
     * instance.
     */
    public final ComponentCallbacks owner;
    /**
     * Qualifier and parameters are always null after construction, whatever the caller passes in.
     */
    public final Qualifier qualifier;
    public final Function0<DefinitionParameters> parameters;

    public PlaylistViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier,
                                     Function0<DefinitionParameters> parameters) {
        super(0);
        this.owner = componentCallbacks;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final PlaylistViewModel invoke() {
        // The lookup is by Kotlin class in the root scope, so it returns whatever
        // PlaylistViewModel definition that scope provides.
        return ComponentCallbackExtKt.getKoin(this.owner).getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), this.qualifier, this.parameters);
    }
}
