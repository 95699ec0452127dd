/*
 * Reacts to focus changes in one of two ways picked by kind: recolouring the start icon of a text
 * input layout, or closing the soft keyboard once none of a group of text fields holds focus. The
 * target object's class must match what its kind casts it to.
 */
package app.barcode.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

public final class FocusRouter implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Stays 1 when a field with focus is found; only reaching the end of the array sets it to
        // 0.
        int focused = 1;
        switch (this.kind) {
            case 0:
                CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) this.target;
                // Losing focus applies startIconTint, gaining focus applies endIconTint, both to
                // the start icon; a null tint sets a null tint list.
                if (!hasFocus) {
                    Integer tint = customTextInputLayout.startIconTint;
                    customTextInputLayout.setStartIconTintList(tint != null ? ColorStateList.valueOf(tint.intValue()) : null);
                    return;
                }
                Integer focusedTint = customTextInputLayout.endIconTint;
                customTextInputLayout.setStartIconTintList(focusedTint != null ? ColorStateList.valueOf(focusedTint.intValue()) : null);
                return;
            default:
                // hide the keyboard only when none of the fields keeps the focus
                EditText[] fields = (EditText[]) this.target;
                // An empty array finds no focused field, so the keyboard is hidden.
                int length = fields.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        focused = 0;
                        break;
                    } else if (fields[index].hasFocus()) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (focused == 0) {
                    // The choice rests on each field's hasFocus(), not on the hasFocus argument;
                    // the service comes from the changed view's context, the keyboard closes for
                    // that view's window, and nothing happens if no manager is returned.
                    InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
