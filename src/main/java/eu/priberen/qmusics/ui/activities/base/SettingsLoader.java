package eu.priberen.qmusics.ui.activities.base;

import a0.o.b.a;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import app.settings.SettingsStore;

import w.f.c.b.c0_2;

/**
 * Resolves SettingsStore by its class through the given component's container each time a() runs.
 */
public final class SettingsLoader extends k_2 implements a<SettingsStore> {
    public final ComponentCallbacks $this_inject;
    public final a $parameters;
    public final b0.b.c.m.a $qualifier;

    // Qualifier and parameters are always left null
    public SettingsLoader(ComponentCallbacks componentCallbacks, b0.b.c.m.a qualifier, a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        // The constructor arguments for qualifier and parameters are ignored, so the lookup always
        // gets nulls.
        this.$qualifier = null;
        this.$parameters = null;
    }

    @Override
    public final SettingsStore a() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        b0.b.c.m.a qualifier = this.$qualifier;
        a parameters = this.$parameters;
        return (SettingsStore) c0_2.U(componentCallbacks).b.b(Reflection.getOrCreateKotlinClass(SettingsStore.class), qualifier, parameters);
    }
}
