/*
 * Koin factory that builds a SettingsViewModel around the SettingsStore found in the scope and
 * ignores the DefinitionParameters. It is registered with Factory kind, so each SettingsViewModel
 * request creates a new instance, which receives whatever object the SettingsStore definition
 * supplies.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.settings.SettingsStore;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PlayerSettingsDefinition extends Lambda<SettingsViewModel> implements Function2<Scope, DefinitionParameters, SettingsViewModel> {
    public static final PlayerSettingsDefinition INSTANCE = new PlayerSettingsDefinition();

    public PlayerSettingsDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public SettingsViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new SettingsViewModel((SettingsStore) scope.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
