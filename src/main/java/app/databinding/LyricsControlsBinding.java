/*
 * Binds a lyrics header to a SongDetailViewModel. The song info LiveData supplies the title and
 * formatted duration, and the message LiveData supplies the subtitle and hides the progress bar
 * once a message exists. Observer slot 0 watches song info and slot 1 watches the message. Each
 * sets its own dirty bit, so only the matching half of executeBindings reruns. A new view model or
 * invalidateAll reruns both halves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.media.callback.TextViewBindings;
import app.model.SongInfo;
import app.ui.viewmodel.SongDetailViewModel;
import eu.priberen.qmusics.R;

public class LyricsControlsBinding extends FragmentLyricBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5, 6 and 7 are passed to the parent constructor, along with the text views in
        // slots 1 to 3.
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.info_container, 6);
        sViewsWithIds.put(R.id.editLyrics, 7);
    }

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;

    public LyricsControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LyricsControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two observer slots that onFieldChange dispatches on.
        super(bindingComponent, root, 2, (ImageButton) bindings[5], (ImageButton) bindings[7],
                (LinearLayout) bindings[6], (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, filling the texts and progress bar before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so this pass fills every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Song info changes set bit 0x1, which only mask 0xd contains.
     */
    private boolean onChangeViewModelSongInfoLive(LiveData<SongInfo> ViewModelSongInfoLive, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Message changes set bit 0x2, which only mask 0xe contains.
     */
    private boolean onChangeViewModelMessage(LiveData<String> ViewModelMessage, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22: viewModel
        if (22 == variableId) {
            setViewModel((SongDetailViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SongDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-subscribes both LiveData
            // slots on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to song info and slot 1 to the message, matching the indices given to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSongInfoLive((LiveData<SongInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically. Changes arriving mid-bind stay set and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String songInfoValueTitle = null;
        java.lang.String songInfoValueDuration = null;
        int progressBarVisibility = 0;
        java.lang.String viewModelMessageGetValue = null;
        SongDetailViewModel viewModel = this.viewModel;
        SongInfo songInfoValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is song info (0x1) plus view model (0x4) plus invalidateAll (0x8). A
            // message-only change (0x2) skips this block, so title and duration are not rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.songInfoLive
                    LiveData<SongInfo> viewModelSongInfoLive = null;
                    if (viewModel != null) {
                        viewModelSongInfoLive = viewModel.getSongInfoLive();
                    }
                    // Moves slot 0 onto the current song info LiveData, or clears it when there is
                    // none.
                    updateLiveDataRegistration(0, viewModelSongInfoLive);


                    if (viewModelSongInfoLive != null) {
                        // read viewModel.songInfoLive.getValue()
                        songInfoValue = viewModelSongInfoLive.getValue();
                    }


                    // Without song info, title and duration stay null and are passed to bindText
                    // as null.
                    if (songInfoValue != null) {
                        // read viewModel.songInfoLive.getValue().duration
                        songInfoValueDuration = app.util.AppUtils.formatDuration(songInfoValue.duration);
                        // read viewModel.songInfoLive.getValue().title
                        songInfoValueTitle = songInfoValue.title;
                    }
            }
            // 0xe is message (0x2) plus view model (0x4) plus invalidateAll (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.message
                    LiveData<java.lang.String> viewModelMessage = null;
                    if (viewModel != null) {
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Moves slot 1 onto the current message LiveData.
                    updateLiveDataRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }


                    // read viewModel.message.getValue() != null
                    boolean viewModelMessageGetValueNotNull = (viewModelMessageGetValue) != (null);
                // Bits 0x10 and 0x20 are set only in the local copy and are not read later.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelMessageGetValueNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.message.getValue() != null ? View.GONE : View.VISIBLE
                    progressBarVisibility = ((viewModelMessageGetValueNotNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Views are written only for the halves that ran, so defaults left at null by a skipped
        // half never overwrite what is shown.
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            TextViewBindings.bindText(this.subtitleText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.bindText(this.durationText, songInfoValueDuration);
            TextViewBindings.bindText(this.titleText, songInfoValueTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.songInfoLive
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.message.getValue() == null
        flag 5 (0x20L): viewModel.message.getValue() != null
    flag mapping end*/
}
