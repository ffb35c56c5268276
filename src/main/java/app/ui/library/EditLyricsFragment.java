/*
 * Lets the user edit the lyrics of one song and write them back into its audio file.
 * onActivityCreated takes the song id from the arguments, looks the song up through the lazily
 * created SongViewModel, binds it to the layout, wires the save, apply and back buttons and
 * launches loadLyrics for it. saveLyrics installs a SaveLyricsAction as the fragment's callback
 * and then requests write permission for the bound song's id. SaveLyricsAction reads that song
 * back from the binding.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.databinding.EditLyricsBinding;
import app.model.Song;
import app.ui.fragments.detail.BaseDetailFragment;
import app.ui.fragments.detail.CoroutineFragment;
import app.ui.viewmodel.SongViewModel;
import eu.priberen.qmusics.utils.AutoClearBinding;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.util.BindingAdapters;

import java.util.HashMap;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class EditLyricsFragment extends BaseDetailFragment {
    public static final KProperty[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    /**
     * Holds the binding from onCreateView; getBinding reads it back through
     * $$delegatedProperties[0].
     */
    public final AutoClearBinding bindingDelegate = new AutoClearBinding(this);
    /**
     * The song view model is created on the first getValue() call, which happens in onActivityCreated, not when
     * the fragment is constructed.
     */
    public final Lazy songViewModelDelegate = kotlin.LazyKt.lazy(new SongViewModelProvider(this, null, null));

    // Property metadata for the binding delegate
    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(EditLyricsFragment.class, "binding",
                "getBinding()Leu/priberen/qmusics/databinding/FragmentEditLyricsBinding;", 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public final EditLyricsBinding getBinding() {
        return (EditLyricsBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        EditLyricsBinding editLyricsBinding = (EditLyricsBinding) BindingAdapters.inflate(layoutInflater,
                eu.priberen.qmusics.R.layout.fragment_edit_lyrics, viewGroup, false);
        // Must be stored before any getBinding call, including those in onActivityCreated and
        // SaveLyricsAction.
        bindingDelegate.setValue(this, $$delegatedProperties[0], editLyricsBinding);
        View view = getBinding().getRoot();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setupView();
        // requireArguments throws if the fragment has no arguments; a missing song_key reads as 0.
        long songId = requireArguments().getLong("song_key");
        // First access to the lazy delegate, which resolves SongViewModel through Koin for this
        // fragment.
        Song songById = ((SongViewModel) songViewModelDelegate.getValue()).getSongById(songId);
        EditLyricsBinding editBinding = getBinding();
        // Save and apply share one listener class; the integer passed in picks which action a
        // click runs.
        editBinding.saveButton.setOnClickListener(new EditLyricsClickListener(0, this));
        editBinding.applyButton.setOnClickListener(new EditLyricsClickListener(1, this));
        editBinding.backButton.setOnClickListener(new HideKeyboardClickListener(editBinding, this));
        // The lyrics load runs in a coroutine started on the fragment, for the song found above.
        CoroutineFragment.launch(this, null, null, (scope, continuation) -> LyricsLoadCoroutineKt.loadLyrics(this, songById, (Continuation) continuation), 3, null);
        EditLyricsBinding binding = getBinding();
        // The song becomes the binding's view model; saveLyrics and SaveLyricsAction read it back
        // from mViewModel and fall back to -7173L when it is null.
        binding.setViewModel(songById);
        binding.executePendingBindings();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // Same per-id cache as in DetailFragment: a null result is stored but looked up again on
        // later calls.
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    // Registers the save action as callback and starts it for the bound song
    public static final void saveLyrics(EditLyricsFragment fragment) {
        SaveLyricsAction action = new SaveLyricsAction(fragment);
        // The callback is set before the permission request, so the action is already in place for
        // whatever then runs it.
        fragment.callback = action;
        Song song = fragment.getBinding().mViewModel;
        // -7173L is used when no song is bound
        fragment.requestWritePermission(song != null ? song.id : -7173L);
    }

    /**
     * Static accessor that SaveLyricsAction uses to reach the binding.
     */
    public static final EditLyricsBinding getBinding(EditLyricsFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Lazy initializer for songViewModelDelegate; kotlin lazy runs invoke once, on the first
     * getValue.
     */
    public static final class SongViewModelProvider extends Lambda<SongViewModel> implements Function0<SongViewModel> {
        public final LifecycleOwner owner;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public SongViewModelProvider(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = lifecycleOwner;
            // Both are stored as null whatever is passed, so Koin is asked without a qualifier or
            // parameters.
            this.qualifier = null;
            this.parameters = null;
        }

        @Override
        public final SongViewModel invoke() {
            // Resolving against owner ties the view model to this fragment's ViewModelStore.
            return (SongViewModel) LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(SongViewModel.class),
                    qualifier, parameters);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so none from the destroyed view survive into the next one.
        _$_clearFindViewByIdCache();
    }
}
