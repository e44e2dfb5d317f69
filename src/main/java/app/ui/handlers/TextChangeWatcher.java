package app.ui.handlers;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.widget.DialogTask;

import picker.ColorPicker;

/** {@link TextWatcher} with two modes selected by {@link #kind}:
 *  0 starts a background task after each edit, otherwise the text is parsed
 *  as a color and pushed into a {@link ColorPicker}.
 */
public final class TextChangeWatcher implements TextWatcher {

    /**
     * Target this watcher binds to; a {@link ColorPicker} in the color mode.
     */
    public final KeyEvent.Callback target;

    /**
     * Branch selector:
     * <ul>
     *   <li>0 -> background task on afterTextChanged</li>
     *   <li>otherwise -> color input for a ColorPicker</li>
     * </ul>
     */
    public final int kind;

    public TextChangeWatcher(KeyEvent.Callback target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0: {

                // Every edit starts a new thread, so fast typing starts several; none are
                // cancelled here.
                new Thread(new DialogTask(9, this, editable)).start();

                return;
            }
            // Color mode does its work in onTextChanged instead, so nothing happens here.
            default: return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (kind) {
            case 0: return;
            default: {
                try {

                    // Partial input such as "#12" makes parseColor throw while the user types. The
                    // catch leaves the picker unchanged until the text is a full color, e.g.
                    // "#RRGGBB", "#AARRGGBB" or a name like "red".
                    int color = Color.parseColor(charSequence.toString());

                    // The cast comes after parsing, so a target that is not a ColorPicker also
                    // ends in the catch.
                    ColorPicker picker = ( ColorPicker ) target;
                    picker.setColor(color, false);
                    picker.updateValues();
                    picker.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                return;
            }
        }
    }
}
