/*
 * Touch listener that mirrors the finger's press state onto another view, with the target view and
 * its handling chosen by kind.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.zennolia.projectx.widget.GhostButton;

/**
 * Touch listener group; kind selects the action and what target is.
 */
public final class ContentTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public ContentTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            // GhostButton's content: the click overlay shows the press while a finger is down.
            // The event is never consumed, so click and long click still run.
            case 3: {
                GhostButton ghostButton = (GhostButton) this.target;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only the overlay view is set pressed, not the view that receives the
                        // touch.
                        ghostButton.clickView.setPressed(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    // Cancel is handled like up, so the overlay is cleared when a parent takes
                    // over the gesture or the touch is aborted.
                    case MotionEvent.ACTION_CANCEL:
                        ghostButton.clickView.setPressed(false);
                        break;
                    // Move and other actions leave the pressed state unchanged, so sliding off the
                    // button keeps it shown as pressed until up or cancel arrives.
                    default:
                        break;
                }
                return false;
            }
            default:
                // Other kinds throw on the first touch event.
                throw new IllegalStateException("Unknown touch kind " + this.kind);
        }
    }
}
