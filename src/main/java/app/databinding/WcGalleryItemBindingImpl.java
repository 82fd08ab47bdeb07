/*
 * Concrete binding for one gallery group row, showing a title plus file counts: events and videos,
 * and, when the group's expanded flag is set, a second pair of each. It keeps three inputs: the
 * group (variable 8, bit 1), the selection-mode flag (variable 6, bit 2) and the GroupViewHolder
 * (variable 4, bit 4); bit 8 marks the first pass. w turns these into label texts, counts,
 * visibility of the second pair, checkbox visibility and label clickability. Label clicks reach
 * the adapter's listener, and checkbox clicks call toggleSelection on the holder.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class WcGalleryItemBindingImpl extends WcGalleryVideoItemBinding implements ClickListener.Listener {
    public long dirtyFlags;

    /**
     * Eight listeners, one for each source id from 1 to 8. Ids 1 to 4 serve the count labels and
     * ids 5 to 8 serve checkBox1 to checkBox4, matching the cases in _internalCallbackOnClick.
     */
    public final ClickListener onClickListenerH;
    public final ClickListener onClickListenerO;
    public final ClickListener onClickListenerI;
    public final ClickListener onClickListenerQ;
    public final ClickListener onClickListenerF;
    public final ClickListener onClickListenerK;
    public final ClickListener onClickListenerG;
    public final ClickListener onClickListenerM;

    public WcGalleryItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Collects the 14 views once and hands the array to the private constructor. Java requires
        // the super call to come first, so chaining through this(...) is what lets one array feed
        // every super argument.
        this(dataBindingComponent, view, ViewDataBinding.D(view, 14, null));
    }

    private WcGalleryItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root; slots 1 to 9 are TextViews passed in a non-sequential order; slots
        // 10 to 13 are the four checkboxes. Which field each view becomes is fixed by the
        // superclass constructor's parameter order.
        super(dataBindingComponent, view, (AppCompatCheckBox) bindings[10], (AppCompatCheckBox) bindings[11], (AppCompatCheckBox) bindings[12], (AppCompatCheckBox) bindings[13], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[9]);
        this.dirtyFlags = -1L;
        this.checkBox1.setTag(null);
        this.checkBox2.setTag(null);
        this.checkBox3.setTag(null);
        this.checkBox4.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText1.setTag(null);
        this.labelText2.setTag(null);
        this.labelText3.setTag(null);
        this.labelText4.setTag(null);
        this.labelText5.setTag(null);
        this.labelText6.setTag(null);
        this.labelText7.setTag(null);
        this.labelText8.setTag(null);
        this.labelText9.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.onClickListenerH = new ClickListener(this, 7);
        this.onClickListenerO = new ClickListener(this, 3);
        this.onClickListenerI = new ClickListener(this, 8);
        this.onClickListenerQ = new ClickListener(this, 4);
        this.onClickListenerF = new ClickListener(this, 5);
        this.onClickListenerK = new ClickListener(this, 1);
        this.onClickListenerG = new ClickListener(this, 6);
        this.onClickListenerM = new ClickListener(this, 2);
        synchronized (this) {
            // Starting at 8 makes the first w run every branch. With no group yet, it binds counts
            // of "0", the single-side labels and a null title, and it hides the second pair and
            // all checkboxes.
            this.dirtyFlags = 8L;
        }
        G();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean A() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean E(Object observable, int fieldId, int propertyId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean K(int variableId, Object variable) {
        // Each setter ORs in its own bit so that w can tell which inputs changed: 1 for the group,
        // 2 for selection mode, 4 for the holder. Ids other than 8, 6 and 4 return false.
        if (8 == variableId) {
            this.videoHandler = (MediaGroupAdapter.Group) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            s(8);
            G();
            return true;
        } else if (6 == variableId) {
            // Unboxing the Boolean throws a NullPointerException if the variable is null.
            setSelected((Boolean) variable);
            return true;
        } else if (4 != variableId) {
            return false;
        } else {
            setThumbnailHandler((MediaGroupAdapter.GroupViewHolder) variable);
            return true;
        }
    }

    @Override // app.databinding.WcGalleryVideoItemBinding
    public final void setSelected(boolean selected) {
        this.isSelected = selected;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        s(6);
        super.G();
    }

    public final void setThumbnailHandler(MediaGroupAdapter.GroupViewHolder groupViewHolder) {
        // Bit 4 lies outside the masks 0xb, 9 and 8, so a new holder on its own changes no view in
        // w; the holder matters only when a click is handled.
        this.thumbnailHandler = groupViewHolder;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        s(4);
        super.G();
    }

    @Override // app.callback.ClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        MediaGroupAdapter.GroupViewHolder groupViewHolder;
        switch (sourceId) {
            case 1:
                groupViewHolder = this.thumbnailHandler;
                if (groupViewHolder != null ? true : false) {
                    MediaGroupAdapter adapter = ((MediaGroupAdapter) groupViewHolder.getBindingAdapter());
                    if (adapter.listener != null) {
                        // The position is read at click time through getAdapterPosition, so the
                        // item matches the row's current place in the adapter rather than its
                        // place when it was bound.
                        MediaGroupAdapter.Group item = adapter.getItem(groupViewHolder.getAdapterPosition());
                        adapter.listener.onPrimaryClick(item);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                groupViewHolder = this.thumbnailHandler;
                if (groupViewHolder != null ? true : false) {
                    MediaGroupAdapter adapter = ((MediaGroupAdapter) groupViewHolder.getBindingAdapter());
                    if (adapter.listener != null) {
                        MediaGroupAdapter.Group item = adapter.getItem(groupViewHolder.getAdapterPosition());
                        adapter.listener.onSecondaryClick(item);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                groupViewHolder = this.thumbnailHandler;
                if (groupViewHolder != null ? true : false) {
                    MediaGroupAdapter adapter = ((MediaGroupAdapter) groupViewHolder.getBindingAdapter());
                    if (adapter.listener != null) {
                        MediaGroupAdapter.Group item = adapter.getItem(groupViewHolder.getAdapterPosition());
                        adapter.listener.onTertiaryClick(item);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                groupViewHolder = this.thumbnailHandler;
                if (groupViewHolder != null ? true : false) {
                    MediaGroupAdapter adapter = ((MediaGroupAdapter) groupViewHolder.getBindingAdapter());
                    if (adapter.listener != null) {
                        MediaGroupAdapter.Group item = adapter.getItem(groupViewHolder.getAdapterPosition());
                        adapter.listener.onQuaternaryClick(item);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                groupViewHolder = this.thumbnailHandler;
                if (!(groupViewHolder != null ? true : false)) {
                    return;
                }
                break;
            case 6:
                groupViewHolder = this.thumbnailHandler;
                if (!(groupViewHolder != null ? true : false)) {
                    return;
                }
                break;
            case 7:
                groupViewHolder = this.thumbnailHandler;
                if (!(groupViewHolder != null ? true : false)) {
                    return;
                }
                break;
            case 8:
                groupViewHolder = this.thumbnailHandler;
                if (!(groupViewHolder != null ? true : false)) {
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only from cases 5 to 8 after their null checks, so groupViewHolder is non-null
        // here.
        groupViewHolder.toggleSelection();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void w() {
        // The flags are read and cleared under the lock, so changes made while binding set fresh
        // bits instead of being erased by this pass.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaGroupAdapter.Group group = this.videoHandler;
        boolean selectionMode = this.isSelected;
        boolean dualSide;
        boolean hasVideos;
        boolean hasSecondVideos;
        boolean hasEvents;
        boolean hasSecondEvents;
        String secondVideoCount;
        String eventCount;
        String secondEventCount;
        String videoCount;
        String eventLabel;
        String videoLabel;
        String title;
        // 0xb is bits 1, 2 and 8 (group, selection mode, first pass); any of them means the counts
        // and flags below must be recomputed.
        if ((dirty & 0xbL) != 0L) {
            List<WCFile> secondVideoFiles;
            List<WCFile> eventFiles;
            List<WCFile> secondEventFiles;
            List<WCFile> videoFiles;
            // A null group reads as a single-side group with no files, so every count becomes 0.
            if (group != null) {
                secondVideoFiles = group.fourthFiles;
                eventFiles = group.firstFiles;
                secondEventFiles = group.thirdFiles;
                dualSide = group.expanded;
                videoFiles = group.secondFiles;
            } else {
                secondVideoFiles = null;
                eventFiles = null;
                dualSide = false;
                videoFiles = null;
                secondEventFiles = null;
            }
            // The bits ORed in from here on lie outside 0xb, 9 and 8, so they never change which
            // of those branches runs; only the 0x2228880 and 0x2228000 tests below read them.
            if ((dirty & 9L) != 0L) {
                if (dualSide) {
                    dirty = dirty | 0x20L | 0x800000L;
                } else {
                    dirty = dirty | 0x10L | 0x400000L;
                }
            }
            if ((dirty & 0xbL) != 0L) {
                if (dualSide) {
                    dirty = dirty | 0x80000L | 0x8000000L;
                } else {
                    dirty = dirty | 0x40000L | 0x4000000L;
                }
            }
            // A null list counts as size 0, and each has* flag is simply size != 0.
            int secondVideoSize = secondVideoFiles != null ? secondVideoFiles.size() : 0;
            int eventSize = eventFiles != null ? eventFiles.size() : 0;
            int secondEventSize = secondEventFiles != null ? secondEventFiles.size() : 0;
            int videoSize = videoFiles != null ? videoFiles.size() : 0;
            hasSecondVideos = secondVideoSize != 0;
            hasEvents = eventSize != 0;
            hasSecondEvents = secondEventSize != 0;
            hasVideos = videoSize != 0;
            if ((dirty & 0xbL) != 0L) {
                dirty |= hasSecondVideos ? 0x20000L : 0x10000L;
            }
            if ((dirty & 0xbL) != 0L) {
                if (hasEvents) {
                    dirty = dirty | 0x80L | 0x8000L;
                } else {
                    dirty = dirty | 0x40L | 0x4000L;
                }
            }
            if ((dirty & 0xbL) != 0L) {
                dirty |= hasSecondEvents ? 0x200000L : 0x100000L;
            }
            if ((dirty & 0xbL) != 0L) {
                if (hasVideos) {
                    dirty = dirty | 0x800L | 0x2000000L;
                } else {
                    dirty = dirty | 0x400L | 0x1000000L;
                }
            }
            // Texts depend only on the group, so they refresh on bit 1 or the first-pass bit 8
            // (mask 9) and stay null otherwise; a change to selection mode alone skips them.
            long textDirty = dirty & 9L;
            if (textDirty != 0L) {
                secondVideoCount = String.valueOf(secondVideoSize);
                eventCount = String.valueOf(eventSize);
                secondEventCount = String.valueOf(secondEventSize);
                videoCount = String.valueOf(videoSize);
            } else {
                secondVideoCount = null;
                eventCount = null;
                videoCount = null;
                secondEventCount = null;
            }
            if (textDirty != 0L) {
                // Both labels switch wording on dualSide; labelText6 and labelText8, the second
                // pair's labels, get no text set in this method.
                eventLabel = this.labelText2.getResources().getString(dualSide ? R.string.label_driver_side_event : R.string.label_event_upper);
                videoLabel = dualSide ? this.labelText4.getResources().getString(R.string.label_driver_side_video) : this.labelText4.getResources().getString(R.string.label_video_upper);
            } else {
                videoLabel = null;
                eventLabel = null;
            }
            title = textDirty != 0L && group != null ? group.title : null;
        } else {
            title = null;
            videoLabel = null;
            secondVideoCount = null;
            eventCount = null;
            eventLabel = null;
            dualSide = false;
            videoCount = null;
            secondEventCount = null;
            hasVideos = false;
            hasSecondVideos = false;
            hasEvents = false;
            hasSecondEvents = false;
        }
        // Labels are only clickable outside of selection mode.
        boolean labelClickable;
        // In a 0xb pass, the bits set above make 0x2228000 nonzero exactly when at least one of
        // the four lists has files. labelClickable is therefore !selectionMode when some list has
        // files and false otherwise; each label also needs its own list to be non-empty below.
        if ((dirty & 0x2228880L) != 0L && (dirty & 0x2228000L) != 0L) {
            labelClickable = !selectionMode;
        } else {
            labelClickable = false;
        }
        long bindDirty = dirty & 0xbL;
        boolean secondEventsShown;
        boolean secondVideosShown;
        // The second pair counts as shown only for a dual-side group whose matching list is
        // non-empty.
        if (bindDirty != 0L) {
            secondEventsShown = dualSide ? hasSecondEvents : false;
            secondVideosShown = dualSide ? hasSecondVideos : false;
            if (bindDirty != 0L) {
                dirty |= secondEventsShown ? 0x2000L : 0x1000L;
            }
            if ((dirty & 0xbL) != 0L) {
                dirty |= secondVideosShown ? 0x200L : 0x100L;
            }
        } else {
            secondEventsShown = false;
            secondVideosShown = false;
        }
        long stateDirty = dirty & 0xbL;
        boolean secondVideoClickable;
        boolean eventClickable;
        boolean secondEventClickable;
        boolean videoClickable;
        boolean eventCheckVisible;
        boolean videoCheckVisible;
        // Selection mode shows a non-empty list's checkbox and makes its label unclickable;
        // outside selection mode, the label is clickable and the checkbox hidden. Example: 3
        // events, no videos and selection off give eventClickable true, videoClickable false and
        // both checkboxes hidden.
        if (stateDirty != 0L) {
            eventCheckVisible = hasEvents ? selectionMode : false;
            videoCheckVisible = hasVideos ? selectionMode : false;
            eventClickable = hasEvents ? labelClickable : false;
            secondVideoClickable = hasSecondVideos ? labelClickable : false;
            secondEventClickable = hasSecondEvents ? labelClickable : false;
            videoClickable = hasVideos ? labelClickable : false;
        } else {
            videoClickable = false;
            secondVideoClickable = false;
            eventClickable = false;
            secondEventClickable = false;
            eventCheckVisible = false;
            videoCheckVisible = false;
        }
        boolean secondEventCheckVisible;
        boolean secondVideoCheckVisible;
        if (stateDirty != 0L) {
            // The second pair's checkboxes also need dualSide, through secondVideosShown and
            // secondEventsShown. Their labels' clickability above does not, but those labels are
            // hidden whenever dualSide is false.
            secondVideoCheckVisible = secondVideosShown ? selectionMode : false;
            secondEventCheckVisible = secondEventsShown ? selectionMode : false;
        } else {
            secondEventCheckVisible = false;
            secondVideoCheckVisible = false;
        }
        // Bit 8 is set only by the constructor, so the checkbox listeners are attached once; the
        // checkboxes' visibility changes later, but the listeners stay.
        if ((dirty & 8L) != 0L) {
            this.checkBox1.setOnClickListener(this.onClickListenerF);
            this.checkBox2.setOnClickListener(this.onClickListenerG);
            this.checkBox3.setOnClickListener(this.onClickListenerH);
            this.checkBox4.setOnClickListener(this.onClickListenerI);
        }
        if (stateDirty != 0L) {
            BindingAdapters.setVisible(this.checkBox1, eventCheckVisible);
            BindingAdapters.setVisible(this.checkBox2, videoCheckVisible);
            BindingAdapters.setVisible(this.checkBox3, secondEventCheckVisible);
            BindingAdapters.setVisible(this.checkBox4, secondVideoCheckVisible);
            // Label listeners are passed with a clickable flag on every state change, not just
            // once, because whether a label responds depends on selection mode and the counts.
            ViewBindingAdapter.setClickListener(this.labelText2, this.onClickListenerK, eventClickable);
            ViewBindingAdapter.setClickListener(this.labelText4, this.onClickListenerM, videoClickable);
            ViewBindingAdapter.setClickListener(this.labelText6, this.onClickListenerO, secondEventClickable);
            ViewBindingAdapter.setClickListener(this.labelText8, this.onClickListenerQ, secondVideoClickable);
        }
        // labelText6 to labelText9 follow dualSide, so the second pair's labels and counts
        // disappear for a single-side group; labelText6 and labelText8 get only visibility here.
        if ((dirty & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText1, title);
            TextViewBindingAdapter.setText(this.labelText2, eventLabel);
            TextViewBindingAdapter.setText(this.labelText3, eventCount);
            TextViewBindingAdapter.setText(this.labelText4, videoLabel);
            TextViewBindingAdapter.setText(this.labelText5, videoCount);
            BindingAdapters.setVisible(this.labelText6, dualSide);
            TextViewBindingAdapter.setText(this.labelText7, secondEventCount);
            BindingAdapters.setVisible(this.labelText7, dualSide);
            BindingAdapters.setVisible(this.labelText8, dualSide);
            TextViewBindingAdapter.setText(this.labelText9, secondVideoCount);
            BindingAdapters.setVisible(this.labelText9, dualSide);
        }
    }
}
