/*
 * Checks that two list layouts inflate through data binding in a Robolectric activity and show
 * their model's fields. Each test runs executePendingBindings once before any model is set, then
 * sets a model and reads the bound views. The favourite test sets two groups in turn on one
 * binding, so the second checks that typeText comes back after being hidden.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.AlbumItemBinding;
import app.databinding.MediaGroupBinding;
import app.model.Album;
import app.model.Favorite;
import eu.priberen.qmusics.R;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @After
    public void stopKoin() {
        // Robolectric's Application starts Koin for each test; stopping it lets the next test
        // start it again.
        GlobalContext.stop();
    }

    @Test
    public void favoriteItemInflatesToItsBindingAndShowsTheFavorite() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.favorite_item, parent, false);
        // The favorite_item layout yields a MediaGroupBinding, and getBinding on its root returns
        // that same object, so a card's binding can be looked up from its view.
        assertTrue(inflated instanceof MediaGroupBinding);
        MediaGroupBinding binding = (MediaGroupBinding) inflated;
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // the first pass runs before a group is set
        binding.executePendingBindings();
        // a card that showed the favourites group hides its type, and shows it again for an album
        binding.setMediaGroup(new Favorite(-7440L, "2131755107", "2131755107", -7440L, 0, 2, "Favorite"));
        binding.executePendingBindings();
        // A group whose last argument is "Favorite" hides typeText.
        assertEquals(View.GONE, binding.typeText.getVisibility());

        binding.setMediaGroup(new Favorite(5L, "Road Songs", "The Band", 9L, 1999, 3, "Album"));
        binding.executePendingBindings();

        // With 3 as the sixth argument, titleText holds the "3 songs" plural and countText holds
        // the third argument; typeText shows the albums label because the last argument is
        // "Album".
        assertEquals(activity.getResources().getQuantityString(R.plurals.number_of_songs, 3, 3), binding.titleText.getText().toString());
        assertEquals("The Band", binding.countText.getText().toString());
        assertEquals(activity.getString(R.string.albums), binding.typeText.getText().toString());
        assertEquals(View.VISIBLE, binding.typeText.getVisibility());
    }

    @Test
    public void albumRowBindsBeforeAndAfterItsAlbumIsSet() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlbumItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.album_item, new FrameLayout(activity), false);
        // the first pass runs before an album is set
        binding.executePendingBindings();

        binding.setAlbum(new Album(3L, "Harbor", "Lena Voss", 2));
        binding.executePendingBindings();
        // detailsText joins the title, the separator string and the song count, and artistText
        // holds the album's third argument.
        assertEquals("Harbor " + activity.getString(R.string.separator) + " 2 songs", binding.detailsText.getText().toString());
        assertEquals("Lena Voss", binding.artistText.getText().toString());
    }
}
