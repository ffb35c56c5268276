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

/**
 * Declares six bindings, each reachable by its concrete class and one interface.
 */
public final class ModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    // Registers each data source as a factory bound to its interface.
    @Override
    public Unit invoke(Module module) {
        // All six definitions share this one Factory kind, so changing it changes every binding
        // below.
        Kind kind = Kind.Factory;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        LibraryFactory libraryFactory = LibraryFactory.INSTANCE;
        // Each block runs the same order: definition for the concrete class, factory, kind,
        // declare it in the module, then bind the interface.
        BeanDefinition libraryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PlaylistDatabase.class));
        libraryDefinition.setDefinition(libraryFactory);
        libraryDefinition.setKind(kind);
        module.declareDefinition(libraryDefinition, new Options(false, false));
        DefinitionBindingKt.bind(libraryDefinition, Reflection.getOrCreateKotlinClass(PlaylistRepository.class));
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        BeanDefinition serviceDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TrackSourceImpl.class));
        serviceDefinition.setDefinition(serviceFactory);
        serviceDefinition.setKind(kind);
        module.declareDefinition(serviceDefinition, new Options(false, false));
        DefinitionBindingKt.bind(serviceDefinition, Reflection.getOrCreateKotlinClass(TrackSource.class));
        TrackFactory trackFactory = TrackFactory.INSTANCE;
        BeanDefinition trackDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FavoriteDatabase.class));
        trackDefinition.setDefinition(trackFactory);
        trackDefinition.setKind(kind);
        module.declareDefinition(trackDefinition, new Options(false, false));
        DefinitionBindingKt.bind(trackDefinition, Reflection.getOrCreateKotlinClass(MediaLibrary.class));
        // This factory requests a TrackSource, which the TrackSourceImpl block above supplies.
        SourceFactory sourceFactory = SourceFactory.INSTANCE;
        BeanDefinition sourceDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FolderRepositoryImpl.class));
        sourceDefinition.setDefinition(sourceFactory);
        sourceDefinition.setKind(kind);
        module.declareDefinition(sourceDefinition, new Options(false, false));
        DefinitionBindingKt.bind(sourceDefinition, Reflection.getOrCreateKotlinClass(FolderRepository.class));
        CacheFactory cacheFactory = CacheFactory.INSTANCE;
        BeanDefinition cacheDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AlbumRepositoryImpl.class));
        cacheDefinition.setDefinition(cacheFactory);
        cacheDefinition.setKind(kind);
        module.declareDefinition(cacheDefinition, new Options(false, false));
        // Names match here: an AlbumRepository request yields an AlbumRepositoryImpl.
        DefinitionBindingKt.bind(cacheDefinition, Reflection.getOrCreateKotlinClass(AlbumRepository.class));
        ControllerFactory controllerFactory = ControllerFactory.INSTANCE;
        BeanDefinition controllerDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ArtistRepositoryImpl.class));
        controllerDefinition.setDefinition(controllerFactory);
        controllerDefinition.setKind(kind);
        module.declareDefinition(controllerDefinition, new Options(false, false));
        // Likewise, an ArtistRepository request yields an ArtistRepositoryImpl.
        DefinitionBindingKt.bind(controllerDefinition, Reflection.getOrCreateKotlinClass(ArtistRepository.class));
        return Unit.INSTANCE;
    }

    public ModuleDefinition() {
        super(1);
    }
}
