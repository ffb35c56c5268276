/*
 * Base class for the repository tests in this package. Before each test it registers TestLibrary's
 * songs under a new temporary folder and keeps the provider that registration returns. After each
 * test it stops Koin and shuts that provider down. Subclasses use koin to resolve the app's
 * classes and titles to compare lists of songs.
 */
package app.dao;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.Song;
import kotlin.jvm.internal.Reflection;
import mediastore.FolderMediaProvider;
import mediastore.TestLibrary;

/**
 * The MediaStore stand-in over TestLibrary's songs, and the classes as the app's Koin wires them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LibraryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FolderMediaProvider provider;

    @Before
    public void registerSongs() throws Exception {
        // The TemporaryFolder rule creates the root before @Before runs and deletes it after the
        // test, so no test sees another test's files.
        provider = TestLibrary.register(folder.getRoot());
    }

    // The Application starts Koin for every test; a started Koin refuses a second start.
    @After
    public void stopKoinAndProvider() {
        // Koin is stopped first, then the provider is shut down.
        GlobalContext.stop();
        provider.shutdown();
    }

    static <T> T koin(Class<T> type) {
        // Koin's get expects a Kotlin class, so the Java Class is converted through Reflection;
        // both null arguments mean no qualifier and no parameters.
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.title);
        }
        return titles;
    }
}
