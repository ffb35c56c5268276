/*
 * A Koin definition function that builds a new FolderViewModel on every invoke around the
 * FolderRepository the scope resolves. The parameters are ignored, and the stateless INSTANCE can
 * be shared.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dao.FolderRepository;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FolderViewModelDefinition extends Lambda<FolderViewModel> implements Function2<Scope, DefinitionParameters, FolderViewModel> {
    public static final FolderViewModelDefinition INSTANCE = new FolderViewModelDefinition();

    public FolderViewModelDefinition() {
        // The arity passed to Lambda, 2, matches Function2.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public FolderViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // FolderRepository is resolved by its class alone, without a qualifier or parameters.
        return new FolderViewModel((FolderRepository) scope.get(Reflection.getOrCreateKotlinClass(FolderRepository.class), null, null));
    }
}
