/*
 * On creation, checks storage read and write permission and asks for whichever is missing. It then
 * makes sure the favorite and playlist databases taken from the Koin container have their schema
 * and that the favorite database has its fixed row. Finally it stores the display size in
 * AppUtils. permissionsGranted is true when both permissions were already held; otherwise each
 * answer to request 7444 sets it.
 */
package eu.priberen.qmusics.ui.activities.base;

import kotlin.jvm.internal.Reflection;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.dao.FavoriteDatabase;
import app.dao.PlaylistDatabase;
import app.dao.PlaylistRepository;
import app.model.Favorite;
import app.util.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public class RequestPermissionActivity extends AppCompatActivity {
    /**
     * Each answer to request 7444 sets this from that answer's first grant result alone.
     */
    public boolean permissionsGranted;

    public RequestPermissionActivity() {
        PlaylistRepository playlistDao = (PlaylistRepository) ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null);
    }

    public void setPermissionsGranted(boolean permissionsGranted) {
        this.permissionsGranted = permissionsGranted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setPermissionsGranted(true);
        } else {
            // Both requests use code 7444, so onRequestPermissionsResult treats their answers the
            // same way.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7444);
            }

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 7444);
            }
        }

        // Both databases are looked up by class in Koin's root scope, with no qualifier or
        // parameters.
        FavoriteDatabase favoriteDb = (FavoriteDatabase) ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(FavoriteDatabase.class), null, null);
        PlaylistDatabase playlistDb = (PlaylistDatabase) ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistDatabase.class), null, null);

        try {
            // Row -7440 is a fixed entry. A lookup id of -1 means it is absent, and it is then
            // passed to addFavorite.
            if (favoriteDb.getFavorite(-7440L).id == -1L) {
                favoriteDb.addFavorite(new Favorite(-7440L, "2131755107", "2131755107", -7440L, 0, 0, "Favorite"));
            }
        } catch (SQLiteException ignored) {
            // On an SQLiteException, the helper's onCreate runs on the writable database; the
            // fixed row is not added on this pass.
            favoriteDb.onCreate(favoriteDb.getWritableDatabase());
        }

        try {
            // The lookup only serves as a probe: its result is discarded, and an SQLiteException
            // leads to schema creation below.
            playlistDb.getPlaylist(-1L);
        } catch (SQLiteException ignored) {
            playlistDb.onCreate(playlistDb.getWritableDatabase());
        }

        // Remember the screen size
        DisplayMetrics metrics = new DisplayMetrics();
        // The display metrics give sizes in pixels; they are written to static AppUtils fields
        // each time any subclass is created.
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        AppUtils.screenHeight = metrics.heightPixels;
        AppUtils.screenWidth = metrics.widthPixels;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7444) {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as not granted.
            setPermissionsGranted(grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
