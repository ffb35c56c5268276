/*
 * Builds a single text-input sheet: the list is hidden, one EditText row is added to
 * itemContainer, and the keyboard is requested. The input is styled from getMDialog() with hint,
 * colors and a rounded border, prefilled with the default text, and fully selected. The positive
 * and negative buttons get InputDialogClickListener with index 0 and 1. bindFirstInputItem and
 * bindSecondInputItem copy the typed text into item 0 or 1, then dismiss and run that item's
 * listener. They find the EditText through viewCache, an id-to-view map that onDestroyView and
 * resetDialogState empty.
 */
package app.alertdialog.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.alertdialog.R;
import app.alertdialog.item.AlertItem;
import app.alertdialog.databinding.AlertBinding;
import app.alertdialog.action.SortOrder;
import app.alertdialog.stylers.InputStyle;
import app.ui.bottomsheet.AlertBottomSheet;


import java.util.HashMap;

public final class InputDialogFragment extends AlertBottomSheet<InputStyle> {
    /**
     * Created lazily on first lookup and keyed by boxed view id; it holds views only from the
     * current hierarchy until it is cleared.
     */
    public HashMap viewCache;

    /**
     * Needs at least one item. The current EditText text is copied into item 0 before dismiss and
     * the listener run, and item.view is set to the button.
     */
    public static final void bindFirstInputItem(InputDialogFragment inputDialogFragment, TextView textView) {
        AlertItem alertItem = inputDialogFragment.getMDialog().items.get(0);
        textView.setText(alertItem.label);
        // The color is applied before the text is read, so the button shows its ordinal color even
        // if the lookup below fails.
        inputDialogFragment.applyItemTextColor(textView, alertItem);
        // This returns null when getView() is null or the id is absent, and getText() would then throw
        // NullPointerException.
        EditText editText = (EditText) inputDialogFragment._$_findCachedViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(editText, "text");
        // The text is read at click time, so the item receives whatever is in the field then, not
        // the prefilled default.
        String enteredText = editText.getText().toString();
        // toString never yields null, so this check always passes here.
        Intrinsics.checkNotNullParameter(enteredText, "<set-?>");
        alertItem.text = enteredText;
        inputDialogFragment.dismiss();
        alertItem.view = textView;
        alertItem.listener.invoke(alertItem);
    }

    public static final void bindSecondInputItem(InputDialogFragment inputDialogFragment, TextView textView) {
        // Needs at least two items, or get(1) throws IndexOutOfBoundsException. Unlike the
        // first-item binder, item.view is not set here.
        AlertItem alertItem = inputDialogFragment.getMDialog().items.get(1);
        textView.setText(alertItem.label);
        inputDialogFragment.applyItemTextColor(textView, alertItem);
        EditText editText = (EditText) inputDialogFragment._$_findCachedViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(editText, "text");
        String enteredText = editText.getText().toString();
        Intrinsics.checkNotNullParameter(enteredText, "<set-?>");
        alertItem.text = enteredText;
        inputDialogFragment.dismiss();
        alertItem.listener.invoke(alertItem);
    }

    /**
     * Lookups are cached by id. A null result is stored but treated as a miss on the next call, so
     * it is searched for again. Returns null while getView() is null, without touching the cache.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            // The early return leaves the cache untouched, so a later call with a live view still
            // searches.
            return null;
        }
        View cachedView = rootView.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), cachedView);
        return cachedView;
    }

    /**
     * Ordinal 0 uses hintColor, 1 the R.color.red resource, and 2 errorColor. Any other ordinal, a
     * null sortOrder or a null getContext() leaves the color unchanged.
     */
    public void applyItemTextColor(View view, AlertItem alertItem) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(alertItem, "alertItemAction");
        // The passed view itself is cast, so it must be a Button or this throws
        // ClassCastException.
        Button button = (Button) view;
        if (getContext() != null) {
            SortOrder sortOrder = alertItem.sortOrder;
            if (sortOrder != null) {
                int ordinal = sortOrder.ordinal();
                int color;
                if (ordinal == 0) {
                    color = getMDialog().style.hintColor;
                } else if (ordinal == 1) {
                    // requireContext cannot throw here because getContext() was just checked for
                    // null.
                    color = requireContext().getColor(R.color.red);
                } else if (ordinal == 2) {
                    color = getMDialog().style.errorColor;
                } else {
                    return;
                }
                button.setTextColor(color);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so that views from the discarded hierarchy are not
        // handed out later.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        super.applyDialogColors();
        AlertBinding binding = getViewModel().getBinding();
        binding.setListVisible(Boolean.FALSE);
        binding.setDividerVisible(Boolean.TRUE);
        binding.setButtonsVisible(Boolean.TRUE);

        LinearLayout linearLayout = binding.itemContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemContainer");
        // With a null parent, the root's layout_ attributes are dropped and itemContainer's
        // default params apply when the row is added.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.input_dialog_item, (ViewGroup) null);
        EditText editText = (EditText) itemView.findViewById(R.id.text);
        editText.setHint(getMDialog().hint);
        editText.setTextColor(getMDialog().style.textColor);
        editText.setHintTextColor(getMDialog().style.hintColor);
        ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
        // These are the EditText's layout sizes in pixels, or the negative MATCH_PARENT and
        // WRAP_CONTENT constants, and they are passed unchanged as the drawable's intrinsic size.
        int width = layoutParams.width;
        int height = editText.getLayoutParams().height;
        int borderColor = getMDialog().style.borderColor;
        // Eight values give an x and y radius for each corner in the order top-left, top-right,
        // bottom-right, bottom-left. These are raw pixels, so the rounding looks smaller on denser
        // screens.
        float[] radii = {30.0f, 30.0f, 30.0f, 30.0f, 30.0f, 30.0f, 30.0f, 30.0f};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, new RectF(), radii));
        shapeDrawable.setIntrinsicHeight(height);
        shapeDrawable.setIntrinsicWidth(width);
        Paint paint = shapeDrawable.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "oval.paint");
        // The border drawable is painted with borderColor from the style.
        paint.setColor(borderColor);
        editText.setBackground(shapeDrawable);
        // Focus comes first so the keyboard requested below has a target. Setting the text and
        // then calling selectAll means the first keystroke replaces the default text.
        editText.requestFocus();
        editText.setText(getMDialog().style.defaultText);
        editText.selectAll();
        linearLayout.addView(itemView);

        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // Throws NullPointerException if the fragment has no dialog or the dialog has no window.
        Intrinsics.checkNotNull(window);
        // Show the soft keyboard for the focused input
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // 12dp left and right margins around the scroll view
        ScrollView scrollView = binding.scrollView;
        Context context = scrollView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // This converts dp to pixels and rounds to the nearest pixel. Example: density 2.75 gives
        // 12 × 2.75 + 0.5 = 33.5, which truncates to 33 px.
        int leftMargin = (int) ((((float) 12) * resources.getDisplayMetrics().density) + 0.5f);
        int rightMargin = (int) ((((float) 12) * resources.getDisplayMetrics().density) + 0.5f);
        Intrinsics.checkNotNullParameter(scrollView, "$this$setMargins");
        ViewGroup.LayoutParams scrollParams = scrollView.getLayoutParams();
        // Margins change only when the scroll view's params support them; otherwise the layout is
        // left as it is. Top and bottom margins are kept.
        ViewGroup.MarginLayoutParams marginLayoutParams = scrollParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) scrollParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.setMargins(leftMargin, marginLayoutParams.topMargin, rightMargin, marginLayoutParams.bottomMargin);
            scrollView.setLayoutParams(marginLayoutParams);
        }
        scrollView.setBackgroundResource(R.drawable.search_text_view_frame);
        // Clips the scroll view's content to the outline of its frame background, so the content
        // follows the frame's shape.
        scrollView.setClipToOutline(true);
        binding.positiveButton.setOnClickListener(new InputDialogClickListener(0, binding, this));
        binding.negativeButton.setOnClickListener(new InputDialogClickListener(1, binding, this));
    }

    @Override
    public void resetDialogState() {
        // Clears the same view cache that onDestroyView clears, so a reset never returns views looked up
        // earlier.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
