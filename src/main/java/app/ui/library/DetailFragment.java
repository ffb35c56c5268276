/*
 * Shows lyrics and details for the song held by SongDetailViewModel. onCreateView inflates
 * fragment_lyric and stores the binding in bindingDelegate, and onActivityCreated then wires the
 * view model, the song observer and the menu button, so getBinding works only after onCreateView.
 * loadLyrics resets the view model's message and starts LyricFetchCoroutine. A per-view lookup
 * cache is filled on demand and emptied in onDestroyView.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.FragmentLyricBinding;
import app.model.SongInfo;
import app.ui.fragments.detail.BaseDetailFragment;
import app.ui.fragments.detail.CoroutineFragment;
import app.ui.viewmodel.SongDetailViewModel;
import eu.priberen.qmusics.utils.AutoClearBinding;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import ui.util.BindingAdapters;

public final class DetailFragment extends BaseDetailFragment {
    /**
     * One-element array with the reference for the binding property; the delegate's getValue and
     * setValue both use index 0.
     */
    public static final KProperty[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    public final AutoClearBinding bindingDelegate = new AutoClearBinding(this);

    // Property metadata for the binding delegate
    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(DetailFragment.class, "binding",
                "getBinding()Leu/priberen/qmusics/databinding/FragmentLyricBinding;", 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public final FragmentLyricBinding getBinding() {
        return (FragmentLyricBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    // Clears the shown lyrics and loads them for the given song
    public static final void loadLyrics(DetailFragment fragment, SongInfo songInfo) {
        // The message LiveData is reset to null before the coroutine is launched, so observers see
        // the reset before any fetched result.
        fragment.getViewModel().getMessage().setValue(null);
        CoroutineFragment.launch(fragment, null, null, new LyricFetchCoroutine(fragment, songInfo, null), 3, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views of the destroyed hierarchy from being returned once a new
        // view is created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentLyricBinding inflated = (FragmentLyricBinding) BindingAdapters.inflate(layoutInflater,
                eu.priberen.qmusics.R.layout.fragment_lyric, viewGroup, false);
        bindingDelegate.setValue(this, $$delegatedProperties[0], inflated);
        View view = getBinding().getRoot();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setupView();
        // currentSong changes are delivered to DetailObserver only while the view's lifecycle allows it.
        getViewModel().getSongInfoLive().observe(getViewLifecycleOwner(), new DetailObserver<>(this));
        getBinding().menuButton.setOnClickListener(new DetailClickListener(this));
        FragmentLyricBinding binding = getBinding();
        TextView textView = binding.titleText;
        // A TextView runs a marquee only while selected, so this lets a long title scroll if the
        // layout sets marquee ellipsizing.
        textView.setSelected(true);
        binding.setViewModel(getViewModel());
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views;
        // executePendingBindings applies the first values now instead of on the next frame.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // A missing view is stored as null, which reads back as null, so the lookup is tried again
        // on the next call; while getView is null nothing is cached.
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

    public static final SongDetailViewModel getViewModel(DetailFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }
}
