/*
 * Builds its chip row and text box in code and keeps chipList in step with the chip views: each
 * addChip appends a view and an entry, and each close click removes both. Listeners get the new
 * count after every change and hear every text edit, including the clearing that follows a new
 * chip. Attributes from the layout set the box's hint and colours.
 */
package app.BrireRix.BrireRix.custom.chipview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.custom.chipview.model.ChipInterface;
import app.BrireRix.BrireRix.extras.ContactChip;

/**
 * Chips above a text box: a label typed in the box becomes a chip on Enter or the keyboard's
 * Done key, and a chip's close icon removes it. Listeners hear of each chip added or removed and
 * of each change of the typed text.
 */
public class ChipsInput extends LinearLayout {

    /**
     * chipGroup and chipList stay parallel: one chip view per entry, added and removed together.
     */
    private final ChipGroup chipGroup;
    private final EditText editText;
    private final List<ChipInterface> chipList = new ArrayList<>();
    private final List<ChipsListener> listeners = new ArrayList<>();

    /**
     * Only this two-argument constructor exists; with null attrs the box gets no hint and default
     * colours.
     */
    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chipGroup = new ChipGroup(context);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Done as the action makes the soft keyboard's action key send IME_ACTION_DONE to the
        // listener below.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChipsInput);
        try {
            editText.setHint(a.getString(R.styleable.ChipsInput_hint));
            if (a.hasValue(R.styleable.ChipsInput_hintColor)) {
                editText.setHintTextColor(a.getColorStateList(R.styleable.ChipsInput_hintColor));
            }
            if (a.hasValue(R.styleable.ChipsInput_textColor)) {
                editText.setTextColor(a.getColorStateList(R.styleable.ChipsInput_textColor));
            }
        } finally {
            // Recycled in finally so the TypedArray goes back to its pool even if a lookup throws.
            a.recycle();
        }

        // Enter calls this on key down and again on key up; the box is empty by the second call.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Trimmed, so a label of only spaces makes no chip and "  Ann " becomes "Ann".
                String label = editText.getText().toString().trim();
                if (!label.isEmpty()) {
                    addChip(new ContactChip(label));
                    // Clearing the box fires onTextChanged with an empty text for every listener.
                    editText.setText("");
                }
                // Returning true marks the action handled, so the framework skips its own Done
                // handling, such as hiding the keyboard, and more labels can follow.
                return true;
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (ChipsListener listener : listeners) {
                    listener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        addView(chipGroup);
        addView(editText);
    }

    /**
     * Duplicates are allowed; each call makes a new chip. newSize counts after the change: a third
     * chip reports 3, and closing one then reports 2.
     */
    public void addChip(final ChipInterface chipInterface) {
        final Chip chip = new Chip(getContext());
        chip.setText(chipInterface.getLabel());
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(v -> {
            chipGroup.removeView(chip);
            // remove(Object) drops the first entry equal to this one, found through equals.
            chipList.remove(chipInterface);
            for (ChipsListener listener : listeners) {
                listener.onChipRemoved(chipInterface, chipList.size());
            }
        });
        chipGroup.addView(chip);
        chipList.add(chipInterface);
        // Listeners are iterated directly, so adding or removing one from inside a callback throws
        // ConcurrentModificationException.
        for (ChipsListener listener : listeners) {
            listener.onChipAdded(chipInterface, chipList.size());
        }
    }

    public void addChipsListener(ChipsListener listener) {
        listeners.add(listener);
    }

    public void removeChipsListener(ChipsListener listener) {
        listeners.remove(listener);
    }

    public interface ChipsListener {
        void onChipAdded(ChipInterface chip, int newSize);

        void onChipRemoved(ChipInterface chip, int newSize);

        void onTextChanged(CharSequence text);
    }
}
