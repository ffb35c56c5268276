/*
 * Writes the lyrics editor's text into the LYRICS tag of the bound song's audio file. Because
 * jaudiotagger works on a File, the song is copied from its content Uri into a temp file in the
 * cache dir, tagged and committed there, and the tagged copy is then streamed back over the song's
 * Uri. Any null stream or any caught exception marks the save as failed, and the outcome is shown
 * in a success or error snackbar.
 */
package app.ui.library;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;
import app.model.Song;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.TagException;

import timber.log.Timber;

public final class SaveLyricsAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditLyricsFragment editLyricsFragment;

    public SaveLyricsAction(EditLyricsFragment editLyricsFragment) {
        super(0);
        this.editLyricsFragment = editLyricsFragment;
    }

    @Override
    public Unit invoke() {
        // Starts true and is cleared by every failure branch, so success is reported only after
        // both copies complete.
        boolean saved = true;
        Context context = this.editLyricsFragment.requireContext();
        Song song = EditLyricsFragment.getBinding(this.editLyricsFragment).mViewModel;
        // A null song gives the same -7173L id that saveLyrics passes to the permission request.
        Uri uri = AppUtils.getSongUri(song != null ? song.id : -7173L);
        FieldKey key = FieldKey.LYRICS;
        EditText editText = this.editLyricsFragment.getBinding().lyricsTextArea;
        String text = editText.getText().toString();
        try {
            // The extension comes from the content's MIME type and becomes the temp file suffix,
            // which AudioFileIO uses to choose a reader for the format.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            InputStream songInput = context.getContentResolver().openInputStream(uri);
            if (songInput != null) {
                // Tags are written to a cached copy which is then copied back to the song
                File file = File.createTempFile("tmpBeatFile", '.' + extension, context.getCacheDir());
                // The whole song is copied into the cache file first. The song itself is written
                // only after the tag change is committed on the copy.
                // Each stream is closed once used.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                ByteStreamsKt.copyTo(songInput, fileOutputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                fileOutputStream.close();
                songInput.close();
                // setField replaces the tag's lyrics with the edited text; commit writes the
                // change into the temp file only, not yet into the song.
                AudioFile audioFile = AudioFileIO.read(file);
                audioFile.getTag().setField(key, text);
                audioFile.commit();
                InputStream copyInput = context.getContentResolver().openInputStream(Uri.fromFile(file));
                if (copyInput != null) {
                    OutputStream songOutput = context.getContentResolver().openOutputStream(uri);
                    if (songOutput != null) {
                        // The edited copy is written back over the song through its content Uri.
                        // Closing the song's stream commits the write.
                        ByteStreamsKt.copyTo(copyInput, songOutput, ConstantsKt.DEFAULT_BUFFER_SIZE);
                        songOutput.close();
                    } else {
                        saved = false;
                    }
                    copyInput.close();
                } else {
                    saved = false;
                }
            } else {
                saved = false;
            }
        } catch (CannotReadException | IOException | TagException | ReadOnlyFileException | InvalidAudioFrameException | IllegalArgumentException | CannotWriteException e) {
            Timber.e(e);
            saved = false;
        }
        // The success snackbar is short and the error one long.
        if (saved) {
            View view = this.editLyricsFragment.getBinding().getRoot();
            String message = this.editLyricsFragment.getString(eu.priberen.qmusics.R.string.lyrics_edit_success);
            ViewUtilsKt.showSnackbar(view, "com.androidstore.sound.SUCCESS", message, Snackbar.LENGTH_SHORT, eu.priberen.qmusics.R.drawable.ic_alert, null, null);
        } else {
            View view2 = this.editLyricsFragment.getBinding().getRoot();
            String message2 = this.editLyricsFragment.getString(eu.priberen.qmusics.R.string.lyrics_edit_error);
            ViewUtilsKt.showSnackbar(view2, "com.androidstore.sound.ERROR", message2, Snackbar.LENGTH_LONG, eu.priberen.qmusics.R.drawable.ic_alert, null, null);
        }
        return Unit.INSTANCE;
    }
}
