package androidx.databinding;

import android.view.View;

import eu.priberen.qmusics.R;

import app.databinding.UnderlinedMessageBinding;

/**
 * DataBindingUtil's static initializer instantiates this class; the data binding compiler normally
 * writes it. Each layout id maps to its hand-kept binding class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                return null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                if (layoutId == R.layout.view_snackbar_simple) {
                    return new UnderlinedMessageBinding(component, views);
                }
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }
}
