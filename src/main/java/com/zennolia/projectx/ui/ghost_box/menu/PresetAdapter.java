/*
 * Shows preset rows in a RecyclerView. Each row is an immutable PresetItem, and PresetDiffCallback
 * compares rows when the list is replaced. Each row's PresetViewHolder builds its view binding by
 * reflection from PresetItemBinding. The PresetListener is only stored for callers, and its
 * interface declares no methods.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import app.auth.callback.TaskCallback;
import app.databinding.PresetItemBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class PresetAdapter
    extends AdapterHolder<PresetAdapter.PresetItem, PresetAdapter.PresetViewHolder> {
  public final PresetListener listener;

  public PresetAdapter(TaskCallback listeners, PresetListener listener) {
    super(new PresetDiffCallback(), listeners);

    this.listener = listener;
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull RecyclerView parent, int viewType) {
    // Building the holder can throw checked reflective exceptions. They are caught here and
    // rethrown unchanged through sneakyThrow, so the override keeps the framework's signature.
    try {
      return new PresetViewHolder(parent);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows the holder's reflective exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class PresetItem {
    public final String title;
    public final boolean selected;

    public PresetItem(String title) {
      this.title = Objects.requireNonNull(title, "title is null");
      // The field is final and this is the only constructor, so it is always false. The diff's
      // selected check therefore never tells two items apart.
      this.selected = false;
    }
  }

  public interface PresetListener {}

  public final class PresetViewHolder extends BaseViewHolder<PresetItemBinding> {
    public PresetViewHolder(@NonNull RecyclerView parent)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      super(parent, PresetItemBinding.class);
    }
  }
}
