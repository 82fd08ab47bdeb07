/*
 * Abstract binding for the fragment_rock_light_light layout. It holds that screen's buttons,
 * option layouts, images, seek bars, texts, separators and scroll container, plus a public
 * view-model field. The constructor stores every view under its parameter name in the second field
 * group and most views again under a differently named field in the first group. Two fields can
 * therefore hold the same view, so only the constructor assignments show which view a first-group
 * field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class ZalveVioBinding2 extends ViewDataBinding {
    /** Also known by the name the implementation uses for this view. */
    public final Button btnBlink;
    /**
     * btnFade, btnGlow, btnMusic, btnColor and btnStrobe hold modeButton, onButton, offButton,
     * brightButton and dimButton, in that order; btnBlink holds powerButton.
     */
    public final Button btnFade;
    public final Button btnGlow;
    public final Button btnMusic;
    public final Button btnColor;
    public final Button btnStrobe;
    /**
     * layoutSecondaryOption, layoutPower, layoutAlternateOn, layoutAlternateOff and
     * layoutPrimaryOption hold lightLayout, colorLayout, modeLayout, speedLayout and
     * brightnessLayout, in that order.
     */
    public final ConstraintLayout layoutSecondaryOption;
    public final ConstraintLayout layoutPower;
    public final ConstraintLayout layoutAlternateOn;
    public final ConstraintLayout layoutAlternateOff;
    public final ConstraintLayout layoutPrimaryOption;
    /**
     * Holds previewImage.
     */
    public final AppCompatImageView imgColorPreview;
    /**
     * Holds lightIcon; imgNext holds modeIcon and imgPrevious holds speedIcon, while colorIcon has
     * no field in this group.
     */
    public final ImageView imgPlayPause;
    public final ImageView imgNext;
    public final ImageView imgPrevious;
    /**
     * seekBarBrightness holds brightnessBar, seekBarPosition holds speedBar and seekBarSpeed holds
     * colorBar.
     */
    public final LineSeekBar seekBarBrightness;
    public final LineSeekBar seekBarPosition;
    public final LineSeekBar seekBarSpeed;
    /**
     * Holds scrollContainer.
     */
    public final NestedScrollView scrollView;
    /**
     * txtBrightness, txtTrackTitle, txtPosition, txtDuration and txtSpeed hold titleText,
     * subtitleText, valueText, statusText and summaryText, in that order.
     */
    public final TextView txtBrightness;
    public final TextView txtTrackTitle;
    public final TextView txtPosition;
    public final TextView txtDuration;
    public final TextView txtSpeed;
    /**
     * indicatorSecondaryOption and indicatorPower hold dividerTop and dividerBottom;
     * indicatorAlternateOn holds separatorA, indicatorAlternateOff separatorE and
     * indicatorPrimaryOption separatorF.
     */
    public final View indicatorSecondaryOption;
    public final View indicatorPower;
    /**
     * layoutCycle holds sectionLayout, layoutPrism holds modeRowLayout and layoutScan holds
     * brightnessRowLayout.
     */
    public final ConstraintLayout layoutCycle;
    public final View indicatorAlternateOn;
    public final ConstraintLayout layoutPrism;
    public final ConstraintLayout layoutScan;
    public final View indicatorAlternateOff;
    public final View indicatorPrimaryOption;

    /**
     * Each argument goes to its same-named field, and 32 of them also go to a first-group field.
     * colorIcon, divider, separatorB, colorRowLayout, separatorC, speedRowLayout and separatorD
     * are reachable only by their parameter names. Because both fields are final and set from the
     * same argument, a pair always refers to one object.
     */
    public ZalveVioBinding2(Object bindingComponent, View root, Button powerButton, Button modeButton, Button onButton, Button offButton, Button brightButton, Button dimButton, ConstraintLayout lightLayout, ConstraintLayout colorLayout, ConstraintLayout modeLayout, ConstraintLayout speedLayout, ConstraintLayout brightnessLayout, AppCompatImageView previewImage, ImageView lightIcon, ImageView colorIcon, ImageView modeIcon, ImageView speedIcon, View divider, LineSeekBar brightnessBar, LineSeekBar speedBar, LineSeekBar colorBar, NestedScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView valueText, TextView statusText, TextView summaryText, View dividerTop, View dividerBottom, ConstraintLayout sectionLayout, View separatorA, View separatorB, ConstraintLayout modeRowLayout, ConstraintLayout colorRowLayout, View separatorC, ConstraintLayout brightnessRowLayout, ConstraintLayout speedRowLayout, View separatorD, View separatorE, View separatorF) {
        // Passes 17 as the first ViewDataBinding constructor argument, where the other abstract
        // bindings here pass 0 or 1.
        super(17, root, bindingComponent);
        this.btnBlink = powerButton;
        this.btnFade = modeButton;
        this.btnGlow = onButton;
        this.btnMusic = offButton;
        this.btnColor = brightButton;
        this.btnStrobe = dimButton;
        this.layoutSecondaryOption = lightLayout;
        this.layoutPower = colorLayout;
        this.layoutAlternateOn = modeLayout;
        this.layoutAlternateOff = speedLayout;
        this.layoutPrimaryOption = brightnessLayout;
        this.imgColorPreview = previewImage;
        this.imgPlayPause = lightIcon;
        this.imgNext = modeIcon;
        this.imgPrevious = speedIcon;
        this.seekBarBrightness = brightnessBar;
        this.seekBarPosition = speedBar;
        this.seekBarSpeed = colorBar;
        this.scrollView = scrollContainer;
        this.txtBrightness = titleText;
        this.txtTrackTitle = subtitleText;
        this.txtPosition = valueText;
        this.txtDuration = statusText;
        this.txtSpeed = summaryText;
        this.indicatorSecondaryOption = dividerTop;
        this.indicatorPower = dividerBottom;
        this.layoutCycle = sectionLayout;
        this.indicatorAlternateOn = separatorA;
        this.layoutPrism = modeRowLayout;
        this.layoutScan = brightnessRowLayout;
        this.indicatorAlternateOff = separatorE;
        this.indicatorPrimaryOption = separatorF;
        // From here each field takes the parameter of the same name, so adding, removing or
        // reordering a constructor parameter means updating both groups.
        this.powerButton = powerButton;
        this.modeButton = modeButton;
        this.onButton = onButton;
        this.offButton = offButton;
        this.brightButton = brightButton;
        this.dimButton = dimButton;
        this.lightLayout = lightLayout;
        this.colorLayout = colorLayout;
        this.modeLayout = modeLayout;
        this.speedLayout = speedLayout;
        this.brightnessLayout = brightnessLayout;
        this.previewImage = previewImage;
        this.lightIcon = lightIcon;
        this.colorIcon = colorIcon;
        this.modeIcon = modeIcon;
        this.speedIcon = speedIcon;
        this.divider = divider;
        this.brightnessBar = brightnessBar;
        this.speedBar = speedBar;
        this.colorBar = colorBar;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.sectionLayout = sectionLayout;
        this.separatorA = separatorA;
        this.separatorB = separatorB;
        this.modeRowLayout = modeRowLayout;
        this.colorRowLayout = colorRowLayout;
        this.separatorC = separatorC;
        this.brightnessRowLayout = brightnessRowLayout;
        this.speedRowLayout = speedRowLayout;
        this.separatorD = separatorD;
        this.separatorE = separatorE;
        this.separatorF = separatorF;
    }

    /**
     * Loads fragment_rock_light_light through ViewDataBinding.B with null as the last argument;
     * the cast throws ClassCastException for any other binding type.
     */
    public static ZalveVioBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ZalveVioBinding2) ViewDataBinding.B(inflater, R.layout.fragment_rock_light_light, root, attachToRoot, null);
    }

    /**
     * These parameter-named fields cover every view the constructor receives, including those the
     * first group leaves out.
     */
    public final Button powerButton;
    public final Button modeButton;
    public final Button onButton;
    public final Button offButton;
    public final Button brightButton;
    public final Button dimButton;
    public final ConstraintLayout lightLayout;
    public final ConstraintLayout colorLayout;
    public final ConstraintLayout modeLayout;
    public final ConstraintLayout speedLayout;
    public final ConstraintLayout brightnessLayout;
    public final AppCompatImageView previewImage;
    public final ImageView lightIcon;
    public final ImageView colorIcon;
    public final ImageView modeIcon;
    public final ImageView speedIcon;
    public final View divider;
    public final LineSeekBar brightnessBar;
    public final LineSeekBar speedBar;
    public final LineSeekBar colorBar;
    public final NestedScrollView scrollContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView statusText;
    public final TextView summaryText;
    public final View dividerTop;
    public final View dividerBottom;
    public final ConstraintLayout sectionLayout;
    public final View separatorA;
    public final View separatorB;
    public final ConstraintLayout modeRowLayout;
    public final ConstraintLayout colorRowLayout;
    public final View separatorC;
    public final ConstraintLayout brightnessRowLayout;
    public final ConstraintLayout speedRowLayout;
    public final View separatorD;
    public final View separatorE;
    public final View separatorF;

    /**
     * Public and non-final; nothing in this class assigns it, so it is null until set elsewhere.
     */
    public ZalveVioPlayViewModel viewModel;

}
