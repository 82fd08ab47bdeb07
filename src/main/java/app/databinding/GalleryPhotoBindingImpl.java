/*
 * Binds one photo-group row of a gallery list. A PhotoGroupAdapter.Group supplies the title, two
 * file lists and an expanded flag, and a selected boolean switches the row between browsing and
 * selection. A GroupViewHolder is kept to handle taps. Setters and K record each change as a bit
 * in dirtyFlags, and w later consumes those bits to set texts, visibility and clickability in one
 * pass. Bit 0x1 is selected, 0x2 the group, 0x4 the holder and 0x8 the full bind set by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.wc_gallery.PhotoGroupAdapter;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class GalleryPhotoBindingImpl extends AdapterWcGalleryPhotoItemBinding implements ClickListener.Listener {

    // bindings
    public final ClickListener callback2;
    /**
     * Callback ids decide the action: ids 1 and 2 are wired to the subtitle and size views and go
     * to the adapter listener, and ids 3 and 4 are wired to the two checkboxes and toggle
     * selection. All four are built once in the constructor and reused.
     */
    public final ClickListener callback4;
    public final ClickListener callback1;
    public final ClickListener callback3;
    // values
    public long dirtyFlags = -1L;

    /**
     * Gets eight view slots from D and hands the array to the private constructor, so the views
     * can reach super before any field is set.
     */
    public GalleryPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 8, null));
    }

    private GalleryPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 are the two checkboxes and slots 1 to 5 are the text views, passed in the
        // order the parent constructor expects. Slot 0 is the root ConstraintLayout.
        super(
                bindingComponent,
                root,
                ((AppCompatCheckBox) bindings[6]),
                ((AppCompatCheckBox) bindings[7]),
                ((TextView) bindings[1]),
                ((TextView) bindings[2]),
                ((TextView) bindings[4]),
                ((TextView) bindings[3]),
                ((TextView) bindings[5])
        );
        // Clears the tag on each bound view, then tags the root with this binding under
        // R.id.dataBinding.
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        ((ConstraintLayout) (bindings[0])).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        dateText.setTag(null);
        sizeText.setTag(null);
        countText.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);

        // bindings
        callback2 = new ClickListener(this, 2);
        callback4 = new ClickListener(this, 4);
        callback1 = new ClickListener(this, 1);
        callback3 = new ClickListener(this, 3);

        synchronized (this) {
            // Only the full-bind bit is set. Every mask that w tests includes 0x8, so the first
            // pass takes every branch, including attaching the checkbox listeners.
            dirtyFlags = 0x8L;
        }
        G();
    }


    /**
     * Reports pending work whenever any bit is set, read under the same lock the setters write
     * under.
     */
    @Override
    public final boolean A() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Always returns false, so no observable change adds a dirty bit here.
     */
    @Override
    public final boolean E(Object observable, int index, int bit) {
        return false;
    }


    /**
     * Routes a variable by index: 6 is the selected flag, 8 the group and 4 the holder. Any other
     * index returns false to show it was not taken. The group branch stores the field and sets bit
     * 0x2 inline instead of calling a setter.
     */
    @Override
    public final boolean K(int index, Object object) {
        if (6 == index) {
            setSelected((Boolean) object);
        } else if (8 == index) {
            photoModel = (PhotoGroupAdapter.Group) object;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            s(8);
            G();
        } else if (4 == index) {
            setPhotoActions((PhotoGroupAdapter.GroupViewHolder) object);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Sets bit 0x1. This reruns the visibility and clickability rules in w but leaves the texts
     * alone, because they follow only bits 0x2 and 0x8.
     */
    @Override
    public final void setSelected(boolean boolValue) {
        selected = boolValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(6);
        G();
    }


    /**
     * Bit 0x4 is in no mask that w tests, so swapping the holder redraws nothing. The holder is
     * read only when a tap arrives.
     */
    public final void setPhotoActions(PhotoGroupAdapter.GroupViewHolder photoActions) {
        this.photoActions = photoActions;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        s(4);
        G();
    }


    /**
     * Ids 1 and 2 look up the group at the holder's current position and pass it to the listener's
     * primary or secondary click. Nothing happens when the holder or the listener is null. Ids 3
     * and 4 both toggle the holder's selection.
     */
    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        switch (index) {
            case 1: {
                PhotoGroupAdapter.GroupViewHolder photoActions = this.photoActions;
                if (photoActions != null) {
                    // The adapter and the position are fetched at tap time, so the group is
                    // whichever one sits at that position now, not the one that was bound.
                    PhotoGroupAdapter adapter = ((PhotoGroupAdapter) photoActions.getBindingAdapter());
                    if (adapter.listener != null) {
                        PhotoGroupAdapter.Group group = adapter.getItem(photoActions.getAdapterPosition());
                        adapter.listener.onPrimaryClick(group);
                    }
                }
            }
            break;
            case 2: {
                PhotoGroupAdapter.GroupViewHolder photoActions = this.photoActions;
                if (photoActions != null) {
                    PhotoGroupAdapter adapter = ((PhotoGroupAdapter) photoActions.getBindingAdapter());
                    if (adapter.listener != null) {
                        PhotoGroupAdapter.Group group = adapter.getItem(photoActions.getAdapterPosition());
                        adapter.listener.onSecondaryClick(group);
                    }
                }
            }
            break;
            case 3: {
                PhotoGroupAdapter.GroupViewHolder photoActions = this.photoActions;
                boolean photoActionsJavaLangObjectNull = photoActions != null;
                if (photoActionsJavaLangObjectNull) {
                    photoActions.toggleSelected();
                }
            }
            break;
            case 4: {
                PhotoGroupAdapter.GroupViewHolder photoActions = this.photoActions;
                boolean photoActionsJavaLangObjectNull = photoActions != null;
                if (photoActionsJavaLangObjectNull) {
                    photoActions.toggleSelected();
                }
            }
            break;
        }
    }


    /**
     * Swaps out the bits under the lock before reading any field, so a setter that runs during
     * this pass leaves its bit for the next pass.
     */
    @Override
    public final void w() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // class fields
        boolean selected = this.selected;
        PhotoGroupAdapter.Group photoModel = this.photoModel;

        // locals
        long modelFlags = dirtyFlags & 0xbL;
        boolean driverSide;
        String itemsCountText;
        boolean hasExtras;
        boolean hasItems;
        String subtitle;
        String title;
        String extrasCountText;
        // Mask 0xb covers selected, group and full bind. The visibility and clickability rules
        // need the list sizes, so the group is read even when only selected changed.
        if (modelFlags != 0L) {
            List<WCFile> items;
            List<WCFile> extras;
            // A null group reads as having no lists and not being expanded, which gives counts of
            // 0 and hides both count views.
            if (photoModel != null) {
                items = photoModel.firstFiles;
                extras = photoModel.secondFiles;
                driverSide = photoModel.expanded;
            } else {
                items = null;
                extras = null;
                driverSide = false;
            }
            if (modelFlags != 0L) {
                dirtyFlags |= driverSide ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= driverSide ? 0x800L : 0x400L;
            }
            // A null list counts as zero, so a missing second list behaves like an empty one.
            int itemsSize;
            if (items != null) {
                itemsSize = items.size();
            } else {
                itemsSize = 0;
            }
            int extrasSize;
            if (extras != null) {
                extrasSize = extras.size();
            } else {
                extrasSize = 0;
            }
            // Count strings are built only when the group or a full bind is dirty. On a
            // selected-only change they stay null, and the text block at the end is skipped.
            if ((dirtyFlags & 0xaL) != 0L) {
                itemsCountText = String.valueOf(itemsSize);
                extrasCountText = String.valueOf(extrasSize);
            } else {
                itemsCountText = null;
                extrasCountText = null;
            }
            hasItems = itemsSize != 0;
            hasExtras = extrasSize != 0;
            if ((dirtyFlags & 0xbL) != 0L) {
                // Bits 0x80 and 0x2000 mark a non-empty first list, and 0x20 marks a non-empty
                // second list. The clickability rule below tests these bits rather than the
                // booleans.
                dirtyFlags |= hasItems ? (0x80L | 0x2000L) : (0x40L | 0x1000L);
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= hasExtras ? 0x20L : 0x10L;
            }
            long textFlags = dirtyFlags & 0xaL;
            // An expanded group gets the label_driver_side string and any other group gets
            // label_photo_upper, both read through the subtitle view's resources.
            subtitle = textFlags != 0L
                    ? driverSide ? subtitleText.getResources().getString(com.zennolia.projectx.R.string.label_driver_side)
                    : subtitleText.getResources().getString(com.zennolia.projectx.R.string.label_photo_upper) : null;
            if (textFlags != 0L && photoModel != null) {
                title = photoModel.title;
            } else {
                title = null;
            }
        } else {
            title = null;
            hasItems = false;
            extrasCountText = null;
            subtitle = null;
            driverSide = false;
            itemsCountText = null;
            hasExtras = false;
        }
        // True only when at least one list is non-empty and the row is not selected. Example: 3
        // first-list files, 0 second-list files, unselected sets 0x80, so the result is true.
        boolean subtitleClickable = (dirtyFlags & 0x20a0L) != 0L && (dirtyFlags & 0xa0L) != 0L && !selected;

        long bindFlags = dirtyFlags & 0xbL;
        boolean driverSideWithExtras;
        if (bindFlags != 0L) {
            driverSideWithExtras = driverSide && hasExtras;
            if (bindFlags != 0L) {
                dirtyFlags |= driverSideWithExtras ? 0x8000L : 0x4000L;
            }
        } else {
            driverSideWithExtras = false;
        }

        long viewFlags = 0xbL & dirtyFlags;
        boolean sizeClickable;
        boolean firstBoxVisible;
        if (viewFlags != 0L) {
            // sizeClickable needs a non-empty second list and an unselected row, and
            // subtitleClickable is then narrowed to a non-empty first list. Example: with 3 and 2
            // files unselected, both views are clickable and both boxes are hidden. Selecting the
            // row makes neither view clickable and shows the first box.
            sizeClickable = hasExtras && subtitleClickable;
            if (!hasItems) {
                subtitleClickable = false;
            }
            firstBoxVisible = hasItems && selected;
        } else {
            sizeClickable = false;
            firstBoxVisible = false;
            subtitleClickable = false;
        }
        // The second box appears only for a selected, expanded group whose second list is
        // non-empty.
        boolean secondBoxVisible = viewFlags != 0L && driverSideWithExtras && selected;

        // The listeners are attached only on the full bind, because the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0L) {
            // binding handlers
            firstCheckBox.setOnClickListener(callback3);
            secondCheckBox.setOnClickListener(callback4);
        }
        // The boolean passed to setClickListener decides whether the subtitle or size view is
        // clickable.
        if (viewFlags != 0L) {
            BindingAdapters.setVisible(firstCheckBox, firstBoxVisible);
            BindingAdapters.setVisible(secondCheckBox, secondBoxVisible);
            ViewBindingAdapter.setClickListener(subtitleText, callback1, subtitleClickable);
            ViewBindingAdapter.setClickListener(sizeText, callback2, sizeClickable);
        }
        // Both counts are written as decimal strings, for example "3": the first list's count goes
        // to dateText and the second list's to countText. The expanded flag shows or hides both
        // count views.
        if ((dirtyFlags & 0xaL) != 0L) {
            // binding texts
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            TextViewBindingAdapter.setText(dateText, itemsCountText);
            BindingAdapters.setVisible(sizeText, driverSide);
            TextViewBindingAdapter.setText(countText, extrasCountText);
            BindingAdapters.setVisible(countText, driverSide);
        }
    }
}
