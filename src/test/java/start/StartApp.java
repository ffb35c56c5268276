/*
 * The setup runs in a fixed order: the provider scans the music folder before anything can query
 * it, storage is granted and PlaybackRig made before MainActivity is built, and the main looper
 * then runs for two seconds of its clock. Only after that is the decor view measured and laid out
 * at 1080×1920, its texts printed depth-first and the whole window drawn into a bitmap saved as
 * PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import eu.priberen.qmusics.ui.activities.MainActivity;
import app.testing.PlaybackRig;
import mediastore.FolderMediaProvider;

/**
 * Starts the app the way its host does (README: "Start"): the MediaStore stand-in over the folder
 * named by -Dmusic (default music/), the music service, MainActivity launched with storage access granted, the looper
 * run; prints the texts the screen shows, one per line, and writes the window to -Dscreen
 * (default target/screen.png). Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File music = new File(System.getProperty("music", "music")).getAbsoluteFile();
        // Scanned before the activity exists, so the library's first query already finds the
        // songs.
        Robolectric.buildContentProvider(FolderMediaProvider.class).create(FolderMediaProvider.AUTHORITY).get().scan(music);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's media session service and the binding to the music service, which Robolectric
        // leaves to the test.
        new PlaybackRig(music, false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The library loads on background threads and posts back to the main looper.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 100 ms of looper time and a 50 ms real sleep: 2 s on the looper's
            // clock and about 1 s for background threads to post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        View root = activity.getWindow().getDecorView();
        // Measured and laid out by hand at a fixed 1080×1920, so printTexts and draw see a
        // laid-out tree whatever size Robolectric gave the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class is what lets this draw produce real pixels
        // under Robolectric.
        root.draw(new Canvas(bitmap));
        // The folder of -Dscreen must already exist: FileOutputStream does not create folders and
        // throws instead.
        File screen = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen);
    }

    /**
     * Walks depth-first in child order; a view that is not VISIBLE is skipped together with all
     * its children, and empty texts are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses match here too, so their labels print.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
