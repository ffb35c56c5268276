package app.ui.viewmodel;

import a0.o.b.l;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

/**
 * Registers every view model definition with the module; each factory is paired with the class its
 * e method returns.
 */
public final class AppModuleDefinitions extends k_2 implements l<b0.b.c.k.a, a0.k_2> {
    public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

    public AppModuleDefinitions() {
        super(1);
    }

    @Override // a0.o.b.l
    public a0.k_2 b(Object receiver) {
        b0.b.c.k.a module = (b0.b.c.k.a) receiver;
        // Every definition after the player uses this kind.
        b0.b.c.g.b factory = b0.b.c.g.b.Factory;
        // The player view model is kept as a single instance, the others are created on each request
        PlaybackControllerDefinition playerFactory = PlaybackControllerDefinition.INSTANCE;
        b0.b.c.g.b single = b0.b.c.g.b.Single;
        // The player definition is added directly through module.a and skips the J and N0 calls
        // that every other definition goes through.
        b0.b.c.g.a playerDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PlayerViewModel.class));
        playerDefinition.b(playerFactory);
        playerDefinition.c(single);
        module.a(playerDefinition, new b0.b.c.g.c(false, false));
        // PlayerViewModel resolves a FavoriteViewModel. Because the player is kept as one
        // instance, it keeps the FavoriteViewModel it first received. Other requests for
        // FavoriteViewModel each get a new one.
        MediaSessionDefinition songDetailFactory = MediaSessionDefinition.INSTANCE;
        b0.b.c.g.a songDetailDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(SongDetailViewModel.class));
        songDetailDefinition.b(songDetailFactory);
        songDetailDefinition.c(factory);
        // New definitions should follow this same sequence: set the factory, set the kind, then
        // call J and N0.
        w.a.a.a.a.J(false, false, 1, module, songDetailDefinition);
        w.f.c.b.c0_2.N0(songDetailDefinition);
        PlayerSettingsDefinition settingsFactory = PlayerSettingsDefinition.INSTANCE;
        b0.b.c.g.a settingsDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(SettingsViewModel.class));
        settingsDefinition.b(settingsFactory);
        settingsDefinition.c(factory);
        w.a.a.a.a.J(false, false, 1, module, settingsDefinition);
        w.f.c.b.c0_2.N0(settingsDefinition);
        PlaybackViewModelDefinition playlistFactory = PlaybackViewModelDefinition.INSTANCE;
        b0.b.c.g.a playlistDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class));
        playlistDefinition.b(playlistFactory);
        playlistDefinition.c(factory);
        w.a.a.a.a.J(false, false, 1, module, playlistDefinition);
        w.f.c.b.c0_2.N0(playlistDefinition);
        ArtistsViewModelDefinition artistsFactory = ArtistsViewModelDefinition.INSTANCE;
        b0.b.c.g.a artistsDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ArtistsViewModel.class));
        artistsDefinition.b(artistsFactory);
        artistsDefinition.c(factory);
        w.a.a.a.a.J(false, false, 1, module, artistsDefinition);
        w.f.c.b.c0_2.N0(artistsDefinition);
        // FoldersViewModelDefinition yields FavoriteViewModel, which PlaybackControllerDefinition
        // needs, so this registration must stay.
        FoldersViewModelDefinition favoriteFactory = FoldersViewModelDefinition.INSTANCE;
        b0.b.c.g.a favoriteDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class));
        favoriteDefinition.b(favoriteFactory);
        favoriteDefinition.c(factory);
        w.a.a.a.a.J(false, false, 1, module, favoriteDefinition);
        w.f.c.b.c0_2.N0(favoriteDefinition);
        AlbumsViewModelDefinition albumFactory = AlbumsViewModelDefinition.INSTANCE;
        b0.b.c.g.a albumDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AlbumViewModel.class));
        albumDefinition.b(albumFactory);
        albumDefinition.c(factory);
        w.a.a.a.a.J(false, false, 1, module, albumDefinition);
        w.f.c.b.c0_2.N0(albumDefinition);
        HomeViewModelDefinition homeFactory = HomeViewModelDefinition.INSTANCE;
        b0.b.c.g.a homeDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class));
        homeDefinition.b(homeFactory);
        homeDefinition.c(factory);
        w.a.a.a.a.J(false, false, 1, module, homeDefinition);
        w.f.c.b.c0_2.N0(homeDefinition);
        SongsViewModelDefinition songFactory = SongsViewModelDefinition.INSTANCE;
        b0.b.c.g.a songDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(SongViewModel.class));
        songDefinition.b(songFactory);
        songDefinition.c(factory);
        w.a.a.a.a.J(false, false, 1, module, songDefinition);
        w.f.c.b.c0_2.N0(songDefinition);
        // PlaylistsViewModelDefinition yields FolderViewModel, matching the class given here.
        PlaylistsViewModelDefinition folderFactory = PlaylistsViewModelDefinition.INSTANCE;
        b0.b.c.g.a folderDefinition = new b0.b.c.g.a<>(null, null, Reflection.getOrCreateKotlinClass(FolderViewModel.class));
        folderDefinition.b(folderFactory);
        folderDefinition.c(factory);
        w.a.a.a.a.J(false, false, 1, module, folderDefinition);
        w.f.c.b.c0_2.N0(folderDefinition);
        return a0.k_2.a;
    }
}
