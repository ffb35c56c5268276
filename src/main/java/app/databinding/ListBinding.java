/*
 * Abstract binding base holding a layout's RecyclerView as the final list field and a writable
 * SongViewModel; subclasses such as ListFragmentBinding implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.SongViewModel;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView list;

    public SongViewModel viewModel;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    public abstract void setViewModel(SongViewModel viewModel);
}
