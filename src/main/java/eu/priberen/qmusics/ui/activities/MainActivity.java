/*
 * Hosts the library and the mini player on one data-bound layout, taking its view models from the
 * Koin root scope so they are shared beyond this screen. isReady records whether the library was
 * built with storage access. When access arrives later through the permission callback, the
 * library is built again once. The mini player's controls reach the player view model, open the
 * now-playing fragment over the library, or start the song picker.
 */
package eu.priberen.qmusics.ui.activities;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.HomeBinding;
import app.ui.library.LibraryFragment;
import app.ui.library.PlayerFragment;
import app.ui.viewmodel.PlayerViewModel;
import app.ui.viewmodel.SettingsViewModel;
import app.ui.viewmodel.SongDetailViewModel;
import eu.priberen.qmusics.R;
import eu.priberen.qmusics.ui.activities.base.BaseActivity;
import ui.util.BindingAdapters;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * The launcher screen: the library in the fragment host above the mini player. The library's tabs
 * read the media store, so they are built once storage access is granted (isReady).
 */
public class MainActivity extends BaseActivity {
    public boolean isReady;
    public HomeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Root-scope instances are not tied to this activity, so they outlive its recreation.
        SongDetailViewModel songDetailViewModel = (SongDetailViewModel) ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(SongDetailViewModel.class), null, null);
        PlayerViewModel playerViewModel = (PlayerViewModel) ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setLifecycleOwner(this);
        binding.setPlaylistViewModel((SettingsViewModel) ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null));
        binding.setPlaybackViewModel(songDetailViewModel);
        // The player view model keeps this binding so it can drive the mini player's views
        // directly.
        playerViewModel.setActivityBinding(binding);

        // The playback modes are read at tap time; before any value is posted, this passes null.
        binding.toggleButton.setOnClickListener(view -> playerViewModel.playOrPause(songDetailViewModel.getPlaybackModesLive().getValue()));
        // The mini player (its card, title or art) opens now playing, which hides it.
        binding.containerLayout.setOnClickListener(view -> BindingAdapters.navigateTo(this, R.id.nav_host_fragment,
                new PlayerFragment(), "player_fragment", true, null));
        // The picker is a separate activity, and the library stays beneath it.
        binding.addButton.setOnClickListener(view -> startActivity(new Intent(this, SelectSongActivity.class)));

        // permissionsGranted comes from BaseActivity and is read here after its onCreate has run.
        isReady = permissionsGranted;
        // After recreation the fragment manager restores the library itself; replacing it again
        // would create a second instance.
        if (savedInstanceState == null) {
            showLibrary();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding reads the extra actions setting when its view model is set: back from the
        // settings screen it reads it again.
        binding.setPlaylistViewModel(binding.playlistViewModel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The library was shown without its tabs; now that the songs can be read it is built again.
        if (permissionsGranted && !isReady) {
            isReady = true;
            showLibrary();
        }
    }

    private void showLibrary() {
        // Replace removes every fragment in the host, and this transaction adds no back stack
        // entry.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, new LibraryFragment(), "library_fragment")
                .commit();
    }
}
