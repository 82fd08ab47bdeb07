/*
 * Renders one tile: an icon and title, three mode bars, an edit overlay, a delete confirmation
 * strip and a disconnect marker, all inflated from view_ghost_button. State comes in through
 * setDeviceState and setKeyPadKey. From the connection state and the key's pairing fields they
 * choose the icon, label, tint and GhostMode, then reapply edit mode. A main-looper Handler can
 * blink the content between the key's color and grey once a second. The blink restarts on attach
 * and stops on detach. User actions are routed to a GhostButtonListener through the handlers built
 * in setListener.
 */
package com.zennolia.projectx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.click2.ActionClickListener;
import clicks.CancelClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.GhostBoxIcon;

import app.ui.common.GhostButtonLongClickListener;

import app.devicesetup.HomeClickListener;

import dialogs.DialogPositiveListener;

import app.model.LightState;

import app.ui.observers.MultiActionClickListener;

import types.PairState;

import touch.ContentTouchListener;

public class GhostButton extends ConstraintLayout {
    /**
     * Order matters, because ColorStateList uses the first row that matches. setModeTintColor
     * pairs these rows with black, color, color, black. A bar that is selected but not pressed, or
     * pressed but not selected, shows the mode color. A bar that is both or neither shows black.
     */
    public static final int[][] TINT_STATES = new int[][] {
            new int[] {android.R.attr.state_selected, android.R.attr.state_pressed},
            new int[] {android.R.attr.state_selected, -android.R.attr.state_pressed},
            new int[] {-android.R.attr.state_selected, android.R.attr.state_pressed},
            new int[] {-android.R.attr.state_selected, -android.R.attr.state_pressed}
    };

    public final View mode1View;
    public final View mode2View;
    public final View mode3View;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final View editView;
    public final ImageView editIconView;
    public final ConstraintLayout deleteLayout;
    public final ImageView deleteIconView;
    public final TextView confirmText;
    public final View strokeView;
    public final View clickView;
    public final View disconnectView;

    /**
     * These hold the last colors passed to the setters. setTintColors also overwrites
     * contentTintColor with its icon color.
     */
    public int modeTintColor, contentTintColor;
    /**
     * Starts as MODE_NOT_PAIR. A first setGhostMode(MODE_NOT_PAIR) therefore returns early and
     * leaves the views as inflated.
     */
    public GhostMode ghostMode = GhostMode.MODE_NOT_PAIR;
    public boolean editMode = false;

    /**
     * blinking records whether the handler loop should run, so onAttachedToWindow can restart it.
     * blinkOn is the phase flipped on each tick.
     */
    public boolean blinking, blinkOn;
    // Toggles the content tint between the key's color and grey every second
    public final Handler blinkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            // With no key, the loop ends here, because no further message is sent.
            if (keyPadKey == null) {
                return;
            }

            blinkOn = !blinkOn;
            setContentTintColor(blinkOn ?
                    Color.argb(0xFF, keyPadKey.maxRed, keyPadKey.maxGreen, keyPadKey.maxBlue) :
                    Color.argb(0xFF, 0x80, 0x80, 0x80));

            // Each tick schedules the next one. Apart from a null key, only removeMessages(0)
            // stops the loop.
            sendEmptyMessageDelayed(0, 1000L);
        }
    };
    public LightState keyPadKey;
    public DeviceState deviceState;

    public GhostButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflation must come before the lookups, because every final view field comes from this
        // layout.
        inflate(context, R.layout.view_ghost_button, this);

        mode1View = findViewById(R.id.view_mode1);
        mode2View = findViewById(R.id.view_mode2);
        mode3View = findViewById(R.id.view_mode3);
        clickView = findViewById(R.id.view_click);
        disconnectView = findViewById(R.id.view_disconnect);

        contentLayout = findViewById(R.id.cl_content);
        iconView = findViewById(R.id.img_icon);
        titleView = findViewById(R.id.txt_title);

        editView = findViewById(R.id.view_edit);
        editIconView = findViewById(R.id.img_edit);

        deleteLayout = findViewById(R.id.cl_delete);
        // cancelText is needed only to attach its listener, so it is not kept as a field.
        TextView cancelText = findViewById(R.id.txt_cancel);
        confirmText = findViewById(R.id.txt_confirm);
        deleteIconView = findViewById(R.id.img_delete);

        strokeView = findViewById(R.id.view_stroke);

        // These run after all lookups, because together the two setters touch the mode bars, icon,
        // title, content and stroke views.
        setModeTintColor(ContextCompat.getColor(context, R.color.light));
        setContentTintColor(ContextCompat.getColor(context, R.color.primary));

        // The delete and cancel handlers are attached here whatever happens in setListener, so
        // they exist before any GhostButtonListener is set.
        deleteIconView.setOnClickListener(new ActionClickListener(this, 16));
        cancelText.setOnClickListener(new CancelClickListener(this, 15));
    }

    public LightState getKeyPadKey() {
        return keyPadKey;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removes pending ticks, so a button that is still blinking restarts the loop
        // here. Removing first keeps two ticks from being queued at once.
        if (blinking) {
            blinkHandler.removeMessages(0);
            blinkHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Queued ticks are cleared before the view leaves the window. blinking stays set, so the
        // next attach resumes the loop.
        blinkHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * In setGhostMode, MODE_1 to MODE_3 select that many bars. The other three modes select none.
     */
    public enum GhostMode {
        MODE_OFF,
        MODE_1,
        MODE_2,
        MODE_3,
        MODE_NOT_PAIR,
        MODE_MASTER,
    }

    public int getContentTintColor() {
        return contentTintColor;
    }

    public GhostMode getGhostMode() {
        return ghostMode;
    }

    public int getModeTintColor() {
        return modeTintColor;
    }

    /**
     * The stroke takes the tint except in MODE_OFF, where it stays black. The content background
     * is reset to black on every call. The ghost mode is read at call time, so call setGhostMode
     * first when both change.
     */
    public void setContentTintColor(int color) {
        this.contentTintColor = color;

        iconView.setColorFilter(color);
        titleView.setTextColor(color);
        contentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        strokeView.setBackgroundTintList(ColorStateList.valueOf(
                getGhostMode() == GhostMode.MODE_OFF ?
                        ContextCompat.getColor(getContext(), R.color.black) :
                        color
        ));
    }

    /**
     * Unlike setContentTintColor, all four colors are given explicitly and the ghost mode is
     * ignored. Only the icon color is stored, so getContentTintColor returns it.
     */
    public final void setTintColors(int iconColor, int textColor, int backgroundColor, int strokeColor) {
        this.contentTintColor = iconColor;
        iconView.setColorFilter(iconColor);
        titleView.setTextColor(textColor);
        contentLayout.setBackgroundColor(backgroundColor);
        strokeView.setBackgroundTintList(ColorStateList.valueOf(strokeColor));
    }

    public void setDeleteMode(boolean deleting) {
        // Only shows or hides the confirm and cancel strip. Edit-mode views are not touched.
        this.deleteLayout.setVisibility(deleting ? VISIBLE : GONE);
    }

    public void setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
        // setKeyPadKey returns early while connecting, so this branch alone draws the connecting
        // state. With no keyPadKey, stopping the blink leaves the tint to the colors set below.
        if (deviceState == DeviceState.STATE_CONNECTING) {
            setBlinking(keyPadKey, false);
            setIcon(R.drawable.animation_load);
            setName(GhostBoxIcon.ICON_CONNECTING.getLabel(getContext()));
            setGhostMode(GhostMode.MODE_OFF);
            setTintColors(
                    ContextCompat.getColor(getContext(), R.color.primary),
                    ContextCompat.getColor(getContext(), R.color.primary),
                    ContextCompat.getColor(getContext(), R.color.black),
                    ContextCompat.getColor(getContext(), R.color.black)
            );
            this.disconnectView.setVisibility(View.GONE);
        } else {
            // For any other state the key is reapplied, so its pairing branch reads the new
            // deviceState.
            setKeyPadKey(keyPadKey);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The overlay needs both edit mode and a key. The edit and delete icons also need a paired
        // key, so an unpaired tile in edit mode shows the overlay alone. editMode is stored even
        // when there is no key, and setKeyPadKey reapplies it.
        if (editMode && keyPadKey != null) {
            editView.setVisibility(VISIBLE);
            if (keyPadKey.pairState == PairState.STATE_PAIRED) {
                editIconView.setVisibility(VISIBLE);
                deleteIconView.setVisibility(VISIBLE);
            } else {
                editIconView.setVisibility(GONE);
                deleteIconView.setVisibility(GONE);
            }
        } else {
            editView.setVisibility(GONE);
            editIconView.setVisibility(GONE);
            deleteIconView.setVisibility(GONE);
        }
    }

    public void setGhostMode(GhostMode ghostMode) {
        // A call with the current mode skips all view updates, so contentLayout's selected state
        // changes only when the mode changes.
        if (ghostMode == this.ghostMode) {
            return;
        }

        this.ghostMode = ghostMode;
        switch (ghostMode) {
            case MODE_OFF:
            case MODE_NOT_PAIR:
            case MODE_MASTER:
                mode1View.setSelected(false);
                mode2View.setSelected(false);
                mode3View.setSelected(false);
                break;
            case MODE_1:
                mode1View.setSelected(true);
                mode2View.setSelected(false);
                mode3View.setSelected(false);
                break;
            case MODE_2:
                mode1View.setSelected(true);
                mode2View.setSelected(true);
                mode3View.setSelected(false);
                break;
            case MODE_3:
                mode1View.setSelected(true);
                mode2View.setSelected(true);
                mode3View.setSelected(true);
                break;
        }
        // The content is selected for every mode except MODE_NOT_PAIR, including MODE_OFF.
        contentLayout.setSelected(ghostMode != GhostMode.MODE_NOT_PAIR);
    }

    public final void setBlinking(LightState keyPadKey, boolean blinking) {
        if (blinking) {
            // Only a change from not blinking starts the loop, so repeated true calls do not queue
            // extra ticks.
            if (!this.blinking) {
                blinkHandler.removeMessages(0);
                blinkHandler.sendEmptyMessage(0);
            }
        } else {
            // Stopping always clears pending ticks, even if no loop was running.
            blinkHandler.removeMessages(0);
            // With a key, the tint is restored from its max color values.
            if (keyPadKey != null) {
                setContentTintColor(Color.argb(0xFF, keyPadKey.maxRed, keyPadKey.maxGreen, keyPadKey.maxBlue));
            }
        }

        // Stored last, because the check above must read the previous value.
        this.blinking = blinking;
    }

    public void setKeyPadKey(LightState key) {
        this.keyPadKey = key;
        // The key is stored even when nothing is drawn. A later setDeviceState with a state other
        // than connecting can then redraw from it.
        if (key == null || deviceState == DeviceState.STATE_CONNECTING) {
            return;
        }

        // The paired flag wins over pairState: a key with it set always gets the master icon,
        // label and MODE_MASTER. This branch neither stops the blink nor changes disconnectView.
        if (key.paired) {
            setIcon(R.drawable.gb_btn_01);
            setName(GhostBoxIcon.ICON_MASTER.getLabel(getContext()));
            setContentTintColor(Color.argb(0xFF, key.maxRed, key.maxGreen, key.maxBlue));
            setGhostMode(GhostMode.MODE_MASTER);
        } else {
            switch (key.pairState) {
                case STATE_NOT_PAIR: {
                    setBlinking(key, false);
                    disconnectView.setVisibility(View.GONE);
                    setIcon(R.drawable.gb_btn_adddevice_cross);
                    setName(GhostBoxIcon.ICON_ADD_DEVICE.getLabel(getContext()));
                    setContentTintColor(ContextCompat.getColor(getContext(), R.color.dark4));
                    setGhostMode(GhostMode.MODE_NOT_PAIR);
                    // Icon and text use dark3 and dark4 unless the device is connected, and then
                    // primary. A null deviceState counts as not connected.
                    setTintColors(
                            deviceState != DeviceState.STATE_CONNECTED
                                    ? ContextCompat.getColor(getContext(), R.color.dark3)
                                    : ContextCompat.getColor(getContext(), R.color.primary),
                            deviceState != DeviceState.STATE_CONNECTED
                                    ? ContextCompat.getColor(getContext(), R.color.dark4)
                                    : ContextCompat.getColor(getContext(), R.color.primary),
                            ContextCompat.getColor(getContext(), R.color.black),
                            ContextCompat.getColor(getContext(), R.color.black));
                    break;
                }
                case STATE_PARING: {
                    setBlinking(key, false);
                    disconnectView.setVisibility(View.GONE);
                    setIcon(R.drawable.animation_load);
                    setName(GhostBoxIcon.ICON_LOADING.getLabel(getContext()));
                    setGhostMode(GhostMode.MODE_NOT_PAIR);
                    setTintColors(
                            ContextCompat.getColor(getContext(), R.color.primary),
                            ContextCompat.getColor(getContext(), R.color.primary),
                            ContextCompat.getColor(getContext(), R.color.black),
                            ContextCompat.getColor(getContext(), R.color.black));
                    break;
                }
                case STATE_PAIRED: {
                    setIcon(key.icon.iconRes);

                    String ghostAddress = key.ghostAddress;
                    // A non-null ghostAddress replaces the icon's label as the title.
                    setName(ghostAddress == null ?
                            key.icon.getLabel(getContext()) :
                            ghostAddress);
                    if (key.visible) {
                        // ledIndex 1, 2 or 3 selects that many bars. Any other value, such as 0 or
                        // 4, gives MODE_OFF, and so does a hidden key.
                        switch (key.ledIndex) {
                            case 1:
                                setGhostMode(GhostMode.MODE_1);
                                break;
                            case 2:
                                setGhostMode(GhostMode.MODE_2);
                                break;
                            case 3:
                                setGhostMode(GhostMode.MODE_3);
                                break;
                            default:
                                setGhostMode(GhostMode.MODE_OFF);
                        }
                    } else {
                        setGhostMode(GhostMode.MODE_OFF);
                    }
                    // The blink runs only for a strobe key on a connected device. Otherwise it is
                    // stopped, which also resets the tint to the key's max color.
                    setBlinking(key, key.strobe && deviceState == DeviceState.STATE_CONNECTED);
                    // The disconnect marker appears for any state other than connected, including
                    // null.
                    if (deviceState == DeviceState.STATE_CONNECTED) {
                        disconnectView.setVisibility(View.GONE);
                    } else {
                        disconnectView.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
        // Reapplied so the edit and delete icons match the new key's pairState. The early return
        // above skips this.
        setEditMode(this.editMode);
    }

    public void setModeTintColor(int color) {
        this.modeTintColor = color;

        ColorStateList colorStateList = new ColorStateList(TINT_STATES, new int[] {
                Color.BLACK,
                color,
                color,
                Color.BLACK
        });

        // All three bars share one list, and the selected state set by setGhostMode picks each
        // bar's color.
        mode1View.setBackgroundTintList(colorStateList);
        mode2View.setBackgroundTintList(colorStateList);
        mode3View.setBackgroundTintList(colorStateList);
    }

    public void setIcon(int icon) {
        iconView.setImageResource(icon);
        Drawable drawable = iconView.getDrawable();
        // Only animated drawables such as animation_load are started, and one that is already
        // running is not restarted.
        if (drawable instanceof AnimationDrawable) {
            if (!((AnimationDrawable) drawable).isRunning()) {
                ((AnimationDrawable) drawable).start();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setListener(GhostButtonListener listener) {

        // A null listener removes the click, long-click, edit and confirm handlers.
        contentLayout.setOnClickListener(listener != null ?
                new MultiActionClickListener( 4, this, listener) :
                null
        );

        // The touch listener is installed even when listener is null.
        contentLayout.setOnTouchListener(new ContentTouchListener(this, 3));

        contentLayout.setOnLongClickListener(listener != null ?
                new GhostButtonLongClickListener(this, listener) :
                null
        );

        editIconView.setOnClickListener(listener != null ?
                new DialogPositiveListener(7, this, listener) :
                null);

        confirmText.setOnClickListener(listener != null ?
                new HomeClickListener(4, this, listener) :
                null
        );
    }

    public void setName(String value) {
        titleView.setText(value);
    }

    /**
     * Implemented by the caller of setListener. The same instance is handed to every handler
     * created there.
     */
    public interface GhostButtonListener {

        void onContentClick(GhostButton button);

        void onContentLongClick(GhostButton button);

        void onEditClick(GhostButton button);

        void onDeleteCancel();

        void onDeleteConfirm(GhostButton button);
    }
}
