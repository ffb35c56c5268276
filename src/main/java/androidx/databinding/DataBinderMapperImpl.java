package androidx.databinding;

import android.view.View;

import app.alertdialog.databinding.AlertBinding;

import eu.priberen.qmusics.R;

/**
 * DataBindingUtil's static initializer instantiates this class; the data binding compiler normally
 * writes it. One case per layout: the layout id gives the binding class the views are bound with.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                switch (layoutId) {
                    case R.layout.parent_dialog_layout:
                        return new AlertBinding(component, view);
                }
                return null;
            }

            // Layouts with several roots (<merge>)
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                switch (layoutId) {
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
