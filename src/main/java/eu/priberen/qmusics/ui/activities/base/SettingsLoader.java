/*
 * Supplies the SettingsStore for BaseActivity's lazy settings field. invoke finds the Koin
 * container for the given component and takes SettingsStore from its root scope. LazyKt.lazy calls
 * it once and caches what it returns.
 */
package eu.priberen.qmusics.ui.activities.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import app.settings.SettingsStore;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves SettingsStore by its class through the given component's container each time invoke() runs.
 */
public final class SettingsLoader extends Lambda<SettingsStore> implements Function0<SettingsStore> {
    public final ComponentCallbacks componentCallbacks;
    public final Function0<DefinitionParameters> parameters;
    public final Qualifier qualifier;

    // Qualifier and parameters are always left null
    public SettingsLoader(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final SettingsStore invoke() {
        return (SettingsStore) ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsStore.class), qualifier, parameters);
    }
}
