package app.ui.viewmodel;

public final class AppModule {
    /**
     * Built once, when this class is initialized, from the definitions in AppModuleDefinitions.
     */
    public static final b0.b.c.k.a appModule = w.f.c.b.c0_2.u0(false, false, AppModuleDefinitions.INSTANCE, 3);
}
