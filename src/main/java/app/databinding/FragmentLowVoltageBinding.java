/*
 * Binds the low-voltage channel step screen: two seek bars, an image, two text views, the cancel
 * and save views, and a ChannelStepViewModel slot. The constructor takes most views as arguments
 * but looks up the two button views itself from the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentLowVoltageBinding extends ViewDataBinding {
    // Views the fragment wires by id (toolbar-less step screens: cancel and save).
    public final View backButton;
    public final View saveButton;

    /**
     * A plain public field with no setter in this class, so assigning it does not request a rebind
     * here and it stays null until set.
     */
    public ChannelStepViewModel viewModel;
    public final AppCompatImageView imageView;
    public final LineSeekBar lowVoltageSeekBar;
    public final LineSeekBar seekBar;
    public final TextView voltageText;
    public final TextView valueText;

    public FragmentLowVoltageBinding(Object bindingComponent, View root, AppCompatImageView imageView,
            LineSeekBar lowVoltageSeekBar, LineSeekBar seekBar, TextView voltageText, TextView valueText) {
        super(6, root, bindingComponent);
        // findViewById searches only root and its descendants and returns null when an id is
        // absent, so either button field may be null.
        this.backButton = root.findViewById(R.id.txt_cancel);
        this.saveButton = root.findViewById(R.id.txt_save);
        this.imageView = imageView;
        this.lowVoltageSeekBar = lowVoltageSeekBar;
        this.seekBar = seekBar;
        this.voltageText = voltageText;
        this.valueText = valueText;
    }

    public static FragmentLowVoltageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLowVoltageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_low_voltage,
                root, attachToRoot, null);
    }
}
