package v.n.d;

import androidx.fragment.app.Fragment;

/** Stands for androidx.fragment.app.Fragment (open): extends it. */
public class m extends Fragment {
}
