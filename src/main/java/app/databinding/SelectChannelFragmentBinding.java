/*
 * Abstract binding for the channel-selection layout, holding its button, two icons and three row
 * layouts, plus a view model field that callers assign. The constructor stores each of the five
 * image and row views under two field names, so both names refer to the same view object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.GhostBoxChannelViewModel;

public abstract class SelectChannelFragmentBinding extends ViewDataBinding {
    public final Button submitButton;
    public final AppCompatImageView channelIconOne;
    public final AppCompatImageView channelIconTwo;
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final ConstraintLayout thirdRow;
    public GhostBoxChannelViewModel mViewModel;
    /** Also known by the name the implementation uses for this view. */
    public final AppCompatImageView loadingImage;
    public final AppCompatImageView pairedImage;
    public final ConstraintLayout channel1Layout;
    public final ConstraintLayout channel2Layout;
    public final ConstraintLayout channelAllLayout;
    public SelectChannelFragmentBinding(Object _bindingComponent, View _root,
            Button submitButton, AppCompatImageView channelIconOne,
            AppCompatImageView channelIconTwo, ConstraintLayout firstRow,
            ConstraintLayout secondRow, ConstraintLayout thirdRow) {
        super(3, _root, _bindingComponent);
        // loadingImage, pairedImage, channel1Layout, channel2Layout and channelAllLayout alias
        // channelIconOne, channelIconTwo, firstRow, secondRow and thirdRow, in that order.
        this.loadingImage = channelIconOne;
        this.pairedImage = channelIconTwo;
        this.channel1Layout = firstRow;
        this.channel2Layout = secondRow;
        this.channelAllLayout = thirdRow;
        this.submitButton = submitButton;
        this.channelIconOne = channelIconOne;
        this.channelIconTwo = channelIconTwo;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    /**
     * Inflates fragment_select_channel with no binding component, adding the new root to parent
     * only when attached is true; the cast throws ClassCastException if the binding made for that
     * layout is some other class.
     */
    public static SelectChannelFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attached) {
        return (SelectChannelFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_select_channel, parent, attached, null);
    }
}
