package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.settings.SettingsStore;

public final class PlayerSettingsDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, SettingsViewModel> {
    public static final PlayerSettingsDefinition INSTANCE = new PlayerSettingsDefinition();

    public PlayerSettingsDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public SettingsViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        // Builds a new SettingsViewModel around the SettingsStore resolved from the scope;
        // parameters are ignored.
        return new SettingsViewModel((SettingsStore) scope.b(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
