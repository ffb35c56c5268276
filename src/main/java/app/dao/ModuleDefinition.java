package app.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Declares six bindings, each reachable by its concrete class and one interface.
 */
public final class ModuleDefinition extends a0.o.c.k_2 implements a0.o.b.l<b0.b.c.k.a, a0.k_2> {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    // Registers each data source as a factory bound to its interface.
    @Override
    public Object b(Object receiver) {
        b0.b.c.k.a module = (b0.b.c.k.a) receiver;
        // All six definitions share this one Factory kind, so changing it changes every binding
        // below.
        b0.b.c.g.b kind = b0.b.c.g.b.Factory;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        LibraryFactory libraryFactory = LibraryFactory.INSTANCE;
        // Each block runs the same order: definition for the concrete class, factory, kind, pass
        // to J, then add the interface.
        b0.b.c.g.a libraryDefinition = new b0.b.c.g.a(null, null, Reflection.getOrCreateKotlinClass(PlaylistDatabase.class));
        libraryDefinition.b(libraryFactory);
        libraryDefinition.c(kind);
        w.a.a.a.a.J(false, false, 1, module, libraryDefinition);
        a0.r.b libraryType = w.a.a.a.a.A(PlaylistRepository.class, libraryDefinition, "$this$bind", "clazz");
        libraryDefinition.a_5.add(libraryType);
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        b0.b.c.g.a serviceDefinition = new b0.b.c.g.a(null, null, Reflection.getOrCreateKotlinClass(ServiceBinder.class));
        serviceDefinition.b(serviceFactory);
        serviceDefinition.c(kind);
        w.a.a.a.a.J(false, false, 1, module, serviceDefinition);
        a0.r.b serviceType = w.a.a.a.a.A(TrackSource.class, serviceDefinition, "$this$bind", "clazz");
        serviceDefinition.a_5.add(serviceType);
        TrackFactory trackFactory = TrackFactory.INSTANCE;
        b0.b.c.g.a trackDefinition = new b0.b.c.g.a(null, null, Reflection.getOrCreateKotlinClass(FavoriteDatabase.class));
        trackDefinition.b(trackFactory);
        trackDefinition.c(kind);
        w.a.a.a.a.J(false, false, 1, module, trackDefinition);
        a0.r.b trackType = w.a.a.a.a.A(MediaLibrary.class, trackDefinition, "$this$bind", "clazz");
        trackDefinition.a_5.add(trackType);
        // This factory requests a TrackSource, which the ServiceBinder block above supplies.
        SourceFactory sourceFactory = SourceFactory.INSTANCE;
        b0.b.c.g.a sourceDefinition = new b0.b.c.g.a(null, null, Reflection.getOrCreateKotlinClass(FolderRepositoryImpl.class));
        sourceDefinition.b(sourceFactory);
        sourceDefinition.c(kind);
        w.a.a.a.a.J(false, false, 1, module, sourceDefinition);
        a0.r.b sourceType = w.a.a.a.a.A(AlbumSource.class, sourceDefinition, "$this$bind", "clazz");
        sourceDefinition.a_5.add(sourceType);
        CacheFactory cacheFactory = CacheFactory.INSTANCE;
        b0.b.c.g.a cacheDefinition = new b0.b.c.g.a(null, null, Reflection.getOrCreateKotlinClass(MediaBrowserHelper.class));
        cacheDefinition.b(cacheFactory);
        cacheDefinition.c(kind);
        w.a.a.a.a.J(false, false, 1, module, cacheDefinition);
        // Names differ here: an AlbumRepository request yields a MediaBrowserHelper.
        a0.r.b cacheType = w.a.a.a.a.A(AlbumRepository.class, cacheDefinition, "$this$bind", "clazz");
        cacheDefinition.a_5.add(cacheType);
        ControllerFactory controllerFactory = ControllerFactory.INSTANCE;
        b0.b.c.g.a controllerDefinition = new b0.b.c.g.a(null, null, Reflection.getOrCreateKotlinClass(SessionHelper.class));
        controllerDefinition.b(controllerFactory);
        controllerDefinition.c(kind);
        w.a.a.a.a.J(false, false, 1, module, controllerDefinition);
        // Likewise, an ArtistRepository request yields a SessionHelper.
        a0.r.b controllerType = w.a.a.a.a.A(ArtistRepository.class, controllerDefinition, "$this$bind", "clazz");
        controllerDefinition.a_5.add(controllerType);
        return a0.k_2.a;
    }

    public ModuleDefinition() {
        super(1);
    }
}
