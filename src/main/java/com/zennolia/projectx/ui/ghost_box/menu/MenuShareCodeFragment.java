/*
 * Runs the share-code entry screen, which has six single-character fields and a save button. It
 * observes PresetDetailViewModel's messageEvent, saved and saveEvent streams and two
 * connection-state bus keys. One digitWatcher and one keyListener serve all six fields. They act
 * on whichever field has focus rather than the one that fired, moving focus forward as characters
 * are typed and back on delete. Both read the field references assigned in onViewCreated, so they
 * depend on that having run.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;
import app.databinding.ShareCodeMenuBinding;
import app.ui.observers.UiObserver;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

public class MenuShareCodeFragment extends DataBindingFragment<PresetDetailViewModel, ShareCodeMenuBinding> {

    public static final int selectedIndex = 0;
    /**
     * Each digit field is assigned from the binding in onViewCreated and reassigned whenever the
     * view is recreated.
     */
    public AppCompatEditText firstDigit;
    public AppCompatEditText secondDigit;
    public AppCompatEditText thirdDigit;
    public AppCompatEditText fourthDigit;
    public AppCompatEditText fifthDigit;
    public AppCompatEditText sixthDigit;
    public androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // The factory is built from this fragment, and its constructor can read the arguments from
        // there.
        return new PresetDetailViewModel.PresetDetailViewModelFactory(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Save goes to a ClickHandler built with this fragment; the view model's saved and
        // saveEvent streams below carry the outcome.
        getBinding().saveButton.setOnClickListener(new app.ui.click.ClickHandler(this, 7));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(),
                new app.action.ObserverDispatcher(this, 12));
        getViewModel().saved.observe(getViewLifecycleOwner(),
                new app.ui.observers.ChangeObserver(this, 13));
        getViewModel().saveEvent.observe(getViewLifecycleOwner(),
                new UiObserver(this, 13));

        // The fields are assigned before the listeners are attached, because digitWatcher and
        // keyListener read these fields every time they fire.
        firstDigit = getBinding().shareCodeField1;
        secondDigit = getBinding().shareCodeField2;
        thirdDigit = getBinding().shareCodeField3;
        fourthDigit = getBinding().shareCodeField4;
        fifthDigit = getBinding().shareCodeField5;
        sixthDigit = getBinding().shareCodeField6;

        // A single watcher is shared by all six fields; afterTextChanged ignores the editable
        // passed to it and checks focus instead.
        firstDigit.addTextChangedListener(digitWatcher);
        secondDigit.addTextChangedListener(digitWatcher);
        thirdDigit.addTextChangedListener(digitWatcher);
        fourthDigit.addTextChangedListener(digitWatcher);
        fifthDigit.addTextChangedListener(digitWatcher);
        sixthDigit.addTextChangedListener(digitWatcher);

        // A single key listener serves all six fields; it too decides by focus, not by the view
        // argument.
        firstDigit.setOnKeyListener(keyListener);
        secondDigit.setOnKeyListener(keyListener);
        thirdDigit.setOnKeyListener(keyListener);
        fourthDigit.setOnKeyListener(keyListener);
        fifthDigit.setOnKeyListener(keyListener);
        sixthDigit.setOnKeyListener(keyListener);

        // Connection-state broadcasts under the ghost box and virtual keypad keys are bound to the
        // view lifecycle.
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(),
                new app.ui.click2.ChangeObserver(this, 11));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(),
                new app.ui.observers.ObserverDispatcher(this, 11));

    }


    // Moves focus to the next digit field once the focused one holds a character;
    // hides the keyboard after the last field.
    public final TextWatcher digitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // Called after every edit in any of the six fields, including edits from deletes.
        @Override
        public void afterTextChanged(Editable editable) {
            // The fields are checked in order, and the first focused field holding exactly one
            // character wins. For example, typing 7 into the focused, empty third field gives
            // length 1, so focus moves to the fourth. A focused field left with zero or two
            // characters matches nothing, and focus stays put.
            if (firstDigit.isFocused() && firstDigit.getText().length() == 1) {
                firstDigit.clearFocus();
                secondDigit.requestFocus();
            } else if (secondDigit.isFocused() && secondDigit.getText().length() == 1) {
                secondDigit.clearFocus();
                thirdDigit.requestFocus();
            } else if (thirdDigit.isFocused() && thirdDigit.getText().length() == 1) {
                thirdDigit.clearFocus();
                fourthDigit.requestFocus();
            } else if (fourthDigit.isFocused() && fourthDigit.getText().length() == 1) {
                fourthDigit.clearFocus();
                fifthDigit.requestFocus();
            } else if (fifthDigit.isFocused() && fifthDigit.getText().length() == 1) {
                fifthDigit.clearFocus();
                sixthDigit.requestFocus();
            } else if (sixthDigit.isFocused() && sixthDigit.getText().length() == 1) {
                sixthDigit.clearFocus();
                // After the sixth character no field has focus, and the keyboard is hidden using
                // the sixth field's window token with flags 0. requireContext throws
                // IllegalStateException if the fragment is detached.
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(sixthDigit.getWindowToken(), 0);
            }
        }
    };
    // On delete in an empty digit field, moves focus back to the previous one;
    // hides the keyboard at the first field.
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        // Only the delete key is handled; every other key falls through unchanged.
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // Acting only on ACTION_DOWN stops one delete press from moving focus twice, once on
            // down and again on up.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.KEYCODE_DEL:
                        // Focus moves back only from an empty focused field. With 4 in the sixth
                        // field, the first delete matches nothing and the field removes the 4. The
                        // second delete finds it empty and focuses the fifth field, whose
                        // character stays.
                        if (sixthDigit.isFocused() && sixthDigit.getText().length() == 0) {
                            sixthDigit.clearFocus();
                            fifthDigit.requestFocus();
                        } else if (fifthDigit.isFocused() && fifthDigit.getText().length() == 0) {
                            fifthDigit.clearFocus();
                            fourthDigit.requestFocus();
                        } else if (fourthDigit.isFocused() && fourthDigit.getText().length() == 0) {
                            fourthDigit.clearFocus();
                            thirdDigit.requestFocus();
                        } else if (thirdDigit.isFocused() && thirdDigit.getText().length() == 0) {
                            thirdDigit.clearFocus();
                            secondDigit.requestFocus();
                        } else if (secondDigit.isFocused() && secondDigit.getText().length() == 0) {
                            secondDigit.clearFocus();
                            firstDigit.requestFocus();
                        } else if (firstDigit.isFocused() && firstDigit.getText().length() == 0) {
                            // In an empty first field there is no earlier field to go to, so the
                            // first field loses focus and the keyboard is hidden.
                            firstDigit.clearFocus();
                            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(firstDigit.getWindowToken(), 0);
                        }
                        break;
                }
            }
            // Returning false leaves every key event unconsumed, so the focused field still
            // carries out its own delete and typing.
            return false;
        }
    };

}
