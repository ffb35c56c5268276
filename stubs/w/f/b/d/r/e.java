package w.f.b.d.r;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Stands for com.google.android.material.bottomsheet.BottomSheetDialogFragment (open): extends it.
 * The lifecycle calls under their shrunk names: W = onCreate, Z = onCreateView, q0 = onViewCreated,
 * b0 = onDestroyView (the real one calls the shrunk one, whose default is the real super call);
 * S0 = dismiss, H = getString, o = getContext, A0 = requireContext.
 */
public class e extends BottomSheetDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        W(savedInstanceState);
    }

    public void W(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Z(inflater, container, savedInstanceState);
    }

    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        q0(view, savedInstanceState);
    }

    public void q0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        b0();
    }

    public void b0() {
        super.onDestroyView();
    }

    public void S0() {
        dismiss();
    }

    public final String H(int resId) {
        return getString(resId);
    }

    public final Context o() {
        return getContext();
    }

    public final Context A0() {
        return requireContext();
    }
}
