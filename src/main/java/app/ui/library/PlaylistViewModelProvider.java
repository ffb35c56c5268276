package app.ui.library;

import android.content.ComponentCallbacks;

import app.ui.viewmodel.PlaylistViewModel;

import w.f.c.b.c0_2;

import kotlin.jvm.internal.Reflection;

/**
 * Resolves PlaylistViewModel by class on each a() call; PlaylistFragment reaches it through
 * viewModel$delegate.
 */
public final class PlaylistViewModelProvider extends a0.o.c.k_2 implements a0.o.b.a<PlaylistViewModel> {
    public final ComponentCallbacks owner;
    public final b0.b.c.m.a qualifier;
    public final a0.o.b.a parameters;

    public PlaylistViewModelProvider(ComponentCallbacks componentCallbacks, b0.b.c.m.a qualifier,
                                     a0.o.b.a parameters) {
        super(0);
        this.owner = componentCallbacks;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.owner;
        return c0_2.U(componentCallbacks).b.b(Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), this.qualifier, this.parameters);
    }
}
