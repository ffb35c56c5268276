/*
 * Abstract binding base for a song row. It keeps the name text, options button, selection checkbox
 * and a nested RecyclerView as final fields and holds a writable SongViewModel, whose setter
 * subclasses supply.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.SongViewModel;

public abstract class ItemSongBinding extends ViewDataBinding {
    public final CheckBox selectCheckBox;

    public final ImageButton optionsButton;

    public final RecyclerView songsList;

    public final TextView nameText;

    public SongViewModel viewModel;

    /**
     * Parameters arrive as nameText, optionsButton, selectCheckBox, songsList, an order that
     * differs from the field declarations; subclasses must pass the views in this order.
     */
    public ItemSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView nameText, ImageButton optionsButton, CheckBox selectCheckBox,
                           RecyclerView songsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.optionsButton = optionsButton;
        this.selectCheckBox = selectCheckBox;
        this.songsList = songsList;
    }

    public abstract void setViewModel(SongViewModel viewModel);
}
