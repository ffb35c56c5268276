/*
 * Fills a Koin module with ten definitions, one per view model, each backed by a stateless factory
 * singleton whose invoke resolves that view model's dependencies from the scope. Every entry
 * follows the same steps: wrap the view model class in a BeanDefinition, attach the factory, set
 * the kind, and declare it. All entries except the player are then marked as view models. Only the
 * player definition is Single, so one PlayerViewModel is shared, while the rest are built anew on
 * each request. Declaring an entry only records its factory, so the declarations do not have to
 * follow the order of the dependencies between them.
 */
package app.ui.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Registers every view model definition with the module; each factory is paired with the class its
 * invoke method returns.
 */
public final class AppModuleDefinitions extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

    public AppModuleDefinitions() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        // This value is read once and reused for the nine non-player definitions, and each of
        // those produces a new instance every time it is resolved.
        Kind factory = Kind.Factory;
        // The player view model is kept as a single instance, the others are created on each request
        PlaybackControllerDefinition playerFactory = PlaybackControllerDefinition.INSTANCE;
        // Single kind makes Koin create PlayerViewModel once and hand the same object to every
        // later request.
        Kind single = Kind.Single;
        // The player definition is declared without the setIsViewModel call that every other
        // definition goes through.
        BeanDefinition playerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlayerViewModel.class));
        // The definition is keyed by the PlayerViewModel class alone, so a scope lookup for that
        // class reaches PlaybackControllerDefinition.
        playerDefinition.setDefinition(playerFactory);
        playerDefinition.setKind(single);
        // The player is declared before FavoriteViewModel even though its factory needs one. This
        // works because the factory only runs when PlayerViewModel is first requested, which is
        // after the whole module has been loaded.
        module.declareDefinition(playerDefinition, new Options(false, false));
        // From here on, each block repeats the same steps for one Factory-kind view model; only
        // the factory singleton and the class change.
        SongDetailViewModelDefinition songDetailFactory = SongDetailViewModelDefinition.INSTANCE;
        BeanDefinition songDetailDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SongDetailViewModel.class));
        songDetailDefinition.setDefinition(songDetailFactory);
        songDetailDefinition.setKind(factory);
        // New definitions should follow this same sequence: set the factory, set the kind, then
        // declare it and call setIsViewModel.
        module.declareDefinition(songDetailDefinition, new Options(false, false));
        // Marks the definition as a view model so the Koin androidx view model helpers can supply
        // it; it is called after declareDefinition, on the same object.
        ModuleExtKt.setIsViewModel(songDetailDefinition);
        // SettingsViewModel comes from PlayerSettingsDefinition, whose name differs from the class
        // it builds. The class passed to BeanDefinition must be the one the factory returns, or
        // lookups and casts would not match.
        PlayerSettingsDefinition settingsFactory = PlayerSettingsDefinition.INSTANCE;
        BeanDefinition settingsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SettingsViewModel.class));
        settingsDefinition.setDefinition(settingsFactory);
        settingsDefinition.setKind(factory);
        module.declareDefinition(settingsDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(settingsDefinition);
        PlaylistViewModelDefinition playlistFactory = PlaylistViewModelDefinition.INSTANCE;
        BeanDefinition playlistDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class));
        playlistDefinition.setDefinition(playlistFactory);
        playlistDefinition.setKind(factory);
        module.declareDefinition(playlistDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(playlistDefinition);
        ArtistsViewModelDefinition artistsFactory = ArtistsViewModelDefinition.INSTANCE;
        BeanDefinition artistsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ArtistsViewModel.class));
        artistsDefinition.setDefinition(artistsFactory);
        artistsDefinition.setKind(factory);
        module.declareDefinition(artistsDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(artistsDefinition);
        // FavoriteViewModelDefinition yields FavoriteViewModel, which PlaybackControllerDefinition
        // needs, so this registration must stay.
        FavoriteViewModelDefinition favoriteFactory = FavoriteViewModelDefinition.INSTANCE;
        BeanDefinition favoriteDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class));
        favoriteDefinition.setDefinition(favoriteFactory);
        favoriteDefinition.setKind(factory);
        module.declareDefinition(favoriteDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(favoriteDefinition);
        // AlbumsViewModelDefinition builds AlbumViewModel, in the singular, so that is the class
        // registered here.
        AlbumsViewModelDefinition albumFactory = AlbumsViewModelDefinition.INSTANCE;
        BeanDefinition albumDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AlbumViewModel.class));
        albumDefinition.setDefinition(albumFactory);
        albumDefinition.setKind(factory);
        module.declareDefinition(albumDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(albumDefinition);
        // HomeViewModel needs three data sources, and all three are resolved each time the factory
        // runs.
        HomeViewModelDefinition homeFactory = HomeViewModelDefinition.INSTANCE;
        BeanDefinition homeDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class));
        homeDefinition.setDefinition(homeFactory);
        homeDefinition.setKind(factory);
        module.declareDefinition(homeDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(homeDefinition);
        // SongsViewModelDefinition returns SongViewModel, which is the class used here.
        SongsViewModelDefinition songFactory = SongsViewModelDefinition.INSTANCE;
        BeanDefinition songDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SongViewModel.class));
        songDefinition.setDefinition(songFactory);
        songDefinition.setKind(factory);
        module.declareDefinition(songDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(songDefinition);
        // FolderViewModelDefinition yields FolderViewModel, matching the class given here.
        FolderViewModelDefinition folderFactory = FolderViewModelDefinition.INSTANCE;
        BeanDefinition folderDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FolderViewModel.class));
        folderDefinition.setDefinition(folderFactory);
        folderDefinition.setKind(factory);
        module.declareDefinition(folderDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(folderDefinition);
        return Unit.INSTANCE;
    }
}
