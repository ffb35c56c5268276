/*
 * Extends a list binding with one more bound variable, a fragment, which can be set through its
 * setter or through the generic setVariable path.
 */
package eu.priberen.qmusics.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

import app.databinding.ListFragmentBinding;

/**
 * The songs list with the fragment that shows it as a second variable; the fragment binds no
 * view.
 */
public class FragmentSongsBinding extends ListFragmentBinding {
    public Fragment fragment;

    public FragmentSongsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12: fragment
        if (12 == variableId) {
            // The cast throws ClassCastException when a value under this id is not a Fragment.
            setFragment((Fragment) variable);
            // Returning true tells the caller the id was used; every other id goes to the parent
            // binding.
            return true;
        }
        return super.setVariable(variableId, variable);
    }
}
