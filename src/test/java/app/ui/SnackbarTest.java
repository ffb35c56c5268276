/*
 * Shows a snackbar for each of three type strings through ViewUtilsKt.showSnackbar in a plain
 * activity's content view. It then finds the resulting SimpleCustomSnackbarView by walking the
 * view tree. For each one it checks that the message lands in subtitleText and the action text
 * "Undo" shows in titleText. It also checks that clicking that view passes it to the listener.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.util.ViewUtilsKt;
import eu.priberen.qmusics.R;
import eu.priberen.qmusics.ui.widgets.SimpleCustomSnackbarView;

@RunWith(RobolectricTestRunner.class)
public class SnackbarTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void showsEachKindWithItsTextAndRunsItsAction() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        String[] types = {"com.androidstore.sound.SUCCESS", "com.androidstore.sound.WARN", "com.androidstore.sound.ERROR"};
        for (String type : types) {
            // A one-slot array, because a Java lambda captures only effectively final locals; the
            // listener writes the clicked view into it.
            View[] clicked = new View[1];
            ViewUtilsKt.showSnackbar(content, type, "Saved " + type, -1, R.drawable.ic_alert, "Undo", view -> clicked[0] = view);
            // Runs what showSnackbar posted to the main looper, so the view is in the tree before
            // it is searched.
            shadowOf(Looper.getMainLooper()).idle();

            SimpleCustomSnackbarView snackbar = find(content);
            assertNotNull(type, snackbar);
            assertEquals("Saved " + type, snackbar.binding.subtitleText.getText().toString());
            TextView action = snackbar.binding.titleText;
            assertEquals(View.VISIBLE, action.getVisibility());
            assertEquals("Undo", action.getText().toString());
            action.performClick();
            // The listener must get the action view itself; the snackbar is then removed so the
            // next pass's find cannot return this one.
            assertSame(action, clicked[0]);
            ((ViewGroup) snackbar.getParent()).removeView(snackbar);
        }
    }

    /**
     * Depth-first, parent before children: returns the view itself when it is a
     * SimpleCustomSnackbarView, else the first match among its children in order, and null for a
     * leaf or a subtree with none.
     */
    private static SimpleCustomSnackbarView find(View view) {
        if (view instanceof SimpleCustomSnackbarView) {
            return (SimpleCustomSnackbarView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SimpleCustomSnackbarView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
