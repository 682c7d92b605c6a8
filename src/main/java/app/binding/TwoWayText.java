/*
 * Keeps an EditText and a nullable ObservableField<String> in step. A text watcher writes typed
 * text into the field, and a property callback on the field writes its value back into the input.
 * The updating flag marks writes made by the binding itself so that the watcher ignores them.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

/**
 * Two-way text binding between an EditText and an ObservableField, as a layout's
 * android:text="@={...}" would do: typed text is set on the field, a new field value is shown in the
 * input, and a value the input already shows is not written again, so neither side loops.
 */
public class TwoWayText {

    private final EditText input;
    private ObservableField<String> field;
    /**
     * True only while showField is calling setText, so afterTextChanged skips echoing that text
     * back into the field.
     */
    private boolean updating;

    private final Observable.OnPropertyChangedCallback fieldCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showField();
        }
    };

    public TwoWayText(EditText input) {
        this.input = input;
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating && field != null) {
                    field.set(s.toString());
                }
            }
        });
    }

    /**
     * Binds the input to the given field (null unbinds), showing the field's current value.
     */
    public void bind(ObservableField<String> field) {
        // Binding the same field again does nothing, so the callback is never added twice.
        if (this.field == field) {
            return;
        }
        // The old field loses its callback first, so its later changes no longer reach this input.
        if (this.field != null) {
            this.field.removeOnPropertyChangedCallback(fieldCallback);
        }
        this.field = field;
        if (field != null) {
            field.addOnPropertyChangedCallback(fieldCallback);
            showField();
        }
    }

    private void showField() {
        String text = field.get();
        // A null value shows as an empty input.
        if (text == null) {
            text = "";
        }
        // Skipping equal text leaves the cursor where it is and avoids a needless watcher pass.
        // For example, when the field was just set from typing "abc", the input already shows
        // "abc" and is left alone.
        if (!text.equals(input.getText().toString())) {
            updating = true;
            input.setText(text);
            updating = false;
        }
    }
}
