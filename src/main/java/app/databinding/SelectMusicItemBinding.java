/*
 * Abstract binding for one row of the music selection list. It exposes no views and holds two
 * public, non-final variables: the row's SelectableMediaItem and its MediaViewHolder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioMediaAdapter;

public abstract class SelectMusicItemBinding extends ViewDataBinding {

    /**
     * Takes the root view before the binding component, the reverse of the other abstract bindings
     * here, and passes both on with 0.
     */
    public SelectMusicItemBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    /**
     * Loads adapter_select_music_item through ViewDataBinding.B with null as the last argument;
     * the cast throws ClassCastException for any other binding type.
     */
    public static SelectMusicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SelectMusicItemBinding)
                ViewDataBinding.B(inflater, R.layout.adapter_select_music_item, root, attachToRoot, null);
    }

    /**
     * Neither field is assigned in this class, so both start null.
     */
    public ZalveVioMediaAdapter.SelectableMediaItem item;
    public ZalveVioMediaAdapter.MediaViewHolder handler;

}
