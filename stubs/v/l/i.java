package v.l;

/** Stands for androidx.databinding.library.R: a.dataBinding = R.id.dataBinding, the tag key of a bound root. */
public final class i {
    private i() {
    }

    public static final class a {
        public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

        private a() {
        }
    }
}
