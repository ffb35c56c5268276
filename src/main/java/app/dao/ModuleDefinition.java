/*
 * Module body that DataModules passes to ModuleKt.module: when Koin loads the module it calls
 * invoke, which declares six definitions, each a concrete class built by a singleton factory
 * lambda and bound to one interface. Every definition is of kind Factory, so each resolution
 * builds a new instance and no consumer shares one with another; FolderRepositoryImpl, for
 * example, gets its own TrackSourceImpl. With the bindings, a caller can request either the
 * concrete class or its interface.
 */
package app.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.dsl.DefinitionBindingKt;

public final class ModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    // Registers each data source as a factory bound to its interface.
    @Override
    public Unit invoke(Module module) {
        // One Kind value serves all six blocks, so changing it here changes every definition, for
        // example to Kind.Single for shared instances.
        Kind kind = Kind.Factory;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        LibraryFactory playlistFactory = LibraryFactory.INSTANCE;
        // Each block runs the same order: definition for the concrete class, factory, kind,
        // declare it in the module, then bind the interface.
        BeanDefinition playlistDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PlaylistDatabase.class));
        playlistDefinition.setDefinition(playlistFactory);
        playlistDefinition.setKind(kind);
        // Options(false, false) means the instance is not created when Koin starts and the
        // definition may not override an existing one, so a second declaration for
        // PlaylistDatabase is rejected.
        module.declareDefinition(playlistDefinition, new Options(false, false));
        DefinitionBindingKt.bind(playlistDefinition, Reflection.getOrCreateKotlinClass(PlaylistRepository.class));
        TrackSourceFactory trackSourceFactory = TrackSourceFactory.INSTANCE;
        BeanDefinition trackSourceDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TrackSourceImpl.class));
        trackSourceDefinition.setDefinition(trackSourceFactory);
        trackSourceDefinition.setKind(kind);
        module.declareDefinition(trackSourceDefinition, new Options(false, false));
        DefinitionBindingKt.bind(trackSourceDefinition, Reflection.getOrCreateKotlinClass(TrackSource.class));
        FavoriteDatabaseFactory favoriteFactory = FavoriteDatabaseFactory.INSTANCE;
        BeanDefinition favoriteDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FavoriteDatabase.class));
        favoriteDefinition.setDefinition(favoriteFactory);
        favoriteDefinition.setKind(kind);
        module.declareDefinition(favoriteDefinition, new Options(false, false));
        // A MediaLibrary request yields a FavoriteDatabase, although the two names do not match.
        DefinitionBindingKt.bind(favoriteDefinition, Reflection.getOrCreateKotlinClass(MediaLibrary.class));
        // This factory requests a TrackSource, which the TrackSourceImpl block above supplies.
        SourceFactory folderFactory = SourceFactory.INSTANCE;
        BeanDefinition folderDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FolderRepositoryImpl.class));
        folderDefinition.setDefinition(folderFactory);
        folderDefinition.setKind(kind);
        module.declareDefinition(folderDefinition, new Options(false, false));
        // Each FolderRepository request goes through SourceFactory and so also builds a fresh
        // TrackSourceImpl.
        DefinitionBindingKt.bind(folderDefinition, Reflection.getOrCreateKotlinClass(FolderRepository.class));
        AlbumRepositoryFactory albumFactory = AlbumRepositoryFactory.INSTANCE;
        BeanDefinition albumDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AlbumRepositoryImpl.class));
        albumDefinition.setDefinition(albumFactory);
        albumDefinition.setKind(kind);
        module.declareDefinition(albumDefinition, new Options(false, false));
        // Names match here: an AlbumRepository request yields an AlbumRepositoryImpl.
        DefinitionBindingKt.bind(albumDefinition, Reflection.getOrCreateKotlinClass(AlbumRepository.class));
        ArtistRepositoryFactory artistFactory = ArtistRepositoryFactory.INSTANCE;
        BeanDefinition artistDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ArtistRepositoryImpl.class));
        artistDefinition.setDefinition(artistFactory);
        artistDefinition.setKind(kind);
        module.declareDefinition(artistDefinition, new Options(false, false));
        // Likewise, an ArtistRepository request yields an ArtistRepositoryImpl.
        DefinitionBindingKt.bind(artistDefinition, Reflection.getOrCreateKotlinClass(ArtistRepository.class));
        // Returns Unit to meet the Function1<Module, Unit> contract.
        return Unit.INSTANCE;
    }

    public ModuleDefinition() {
        // Arity 1 matches the single Module argument of invoke.
        super(1);
    }
}
