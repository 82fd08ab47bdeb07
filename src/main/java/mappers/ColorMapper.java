/*
 * Maps a light row's state to a single-colour ColorStateList for tinting, using the row's colour
 * as ARGB.
 */
package mappers;

import android.content.res.ColorStateList;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import app.model.ZalveVioState;
import kotlin.jvm.functions.Function1;

/**
 * LiveData mapper (kind 4): light row -> tint of the mode button, the row's colour.
 */
public final class ColorMapper implements Function1 {
    public final ZalveVioPlayViewModel viewModel;
    public final int kind;

    public ColorMapper(ZalveVioPlayViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ZalveVioState state = (ZalveVioState) obj;
        // valueOf gives the same colour for every view state, so pressed and disabled views look
        // identical.
        return ColorStateList.valueOf(state.color.toColorInt());
    }
}
