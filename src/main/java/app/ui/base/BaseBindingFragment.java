/*
 * A ViewModel holding an AlertBinding; getBinding returns it once assigned and throws
 * UninitializedPropertyAccessException while the field is still null.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

import app.alertdialog.databinding.AlertBinding;

import androidx.lifecycle.ViewModel;

public final class BaseBindingFragment extends ViewModel {
    public AlertBinding binding;

    public final AlertBinding getBinding() {
        AlertBinding alertBinding = this.binding;
        if (alertBinding != null) {
            return alertBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
