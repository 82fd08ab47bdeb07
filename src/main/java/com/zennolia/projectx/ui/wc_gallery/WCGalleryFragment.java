/*
 * Wires four grouped file lists to their adapters and to view model LiveData: primaryList and
 * secondaryList use MediaGroupAdapter groups with four file slots, and their other lists use
 * PhotoGroupAdapter groups with two. Clicking a slot sends that slot's files, labelled with the
 * group title, to the view model. Any checkbox change rebuilds both selected file lists from the
 * adapters' current lists and then refreshes the delete button. The delete button is an
 * options-menu action view, so it exists only after onCreateOptionsMenu. A back press first turns
 * isSelectionMode off if it is on.
 */
package com.zennolia.projectx.ui.wc_gallery;

import app.actionmenu.ConsumerAdapter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ui.click2.ChangeObserver;
import app.ui.click2.ClickDispatcher;
import click.ClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.widget.DownloadProgress;

import app.ui.common.ListItemHolder;

import app.databinding.FragmentWcGalleryBinding;

import app.devicesetup.MultiCallback;
import app.devicesetup.MultiCallback2;

import app.gallery.GalleryClickListener;
import app.gallery.GalleryObserver;
import gallery.GroupListObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.sensors.ViewScaler;

import app.listeners.FragmentObserver;
import listeners.ListObserver;

import app.ui.observers.ObserverDispatcher;

import selection.GroupCallback;

/**
 * Gallery screen with two pairs of grouped lists, each a main list plus an "other" list.
 * The side shown (isSelectionMode: the phone's side) decides which pair collectSelectedFiles reads. The selected count drives the delete
 * button.
 */
public class WCGalleryFragment extends DataBindingFragment<WCGalleryViewModel,
        FragmentWcGalleryBinding> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Adapter for primaryList; collectSelectedFiles reads its four-slot groups when
     * isSelectionMode is true.
     */
    public MediaGroupAdapter photoAdapter;
    /**
     * Adapter for primaryOtherList; its two-slot groups pair with photoAdapter in the selection.
     */
    public PhotoGroupAdapter videoAdapter;
    /**
     * Adapter for secondaryList; collectSelectedFiles reads it when isSelectionMode is false.
     */
    public MediaGroupAdapter signatureAdapter;
    /**
     * Adapter for secondaryOtherList; its two-slot groups pair with signatureAdapter in the
     * selection.
     */
    public PhotoGroupAdapter attachmentAdapter;

    public AlertDialog confirmDialog;
    public ListItemHolder listItemHolder;
    public AlertDialog deleteDialog;

    public DownloadProgress loadingView;
    /**
     * Null until onCreateOptionsMenu inflates it.
     */
    public Button deleteButton;

    @Override
    public final void onCreate(final Bundle bundle) {
        // Adapters are built once per fragment here rather than with the view, and onViewCreated
        // reattaches them to each new view.
        super.onCreate(bundle);

        photoAdapter = new MediaGroupAdapter(new MultiCallback2(this, 12),
                new MediaGroupAdapter.Listener() {

                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onSelectionChanged() {
                        // A checkbox change in any of the four lists rebuilds the whole selection,
                        // not just this list's part.
                        collectSelectedFiles();
                    }

                    // The four click handlers differ only in which slot's files go to
                    // dispatchFilesEvent with the group title.
                    @Override
                    public void onPrimaryClick(MediaGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.firstFiles);
                    }

                    @Override
                    public void onSecondaryClick(MediaGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.secondFiles);
                    }

                    @Override
                    public void onTertiaryClick(MediaGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.thirdFiles);
                    }

                    @Override
                    public void onQuaternaryClick(MediaGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.fourthFiles);
                    }

                });

        // Same wiring for the two-slot groups of primaryOtherList.
        videoAdapter = new PhotoGroupAdapter(new ConsumerAdapter(this, 9),
                new PhotoGroupAdapter.Listener() {

                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onSelectionChanged() {
                        collectSelectedFiles();
                    }

                    @Override
                    public void onPrimaryClick(PhotoGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.firstFiles);
                    }

                    @Override
                    public void onSecondaryClick(PhotoGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.secondFiles);
                    }

                });

        // Mirrors the primary list's wiring for secondaryList.
        signatureAdapter = new MediaGroupAdapter(new MultiCallback(this, 9),
                new MediaGroupAdapter.Listener() {

                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onSelectionChanged() {
                        collectSelectedFiles();
                    }

                    @Override
                    public void onPrimaryClick(MediaGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.firstFiles);
                    }

                    @Override
                    public void onSecondaryClick(MediaGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.secondFiles);
                    }

                    @Override
                    public void onTertiaryClick(MediaGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.thirdFiles);
                    }

                    @Override
                    public void onQuaternaryClick(MediaGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.fourthFiles);
                    }

                });

        // Two-slot wiring again, for secondaryOtherList.
        attachmentAdapter = new PhotoGroupAdapter(new GroupCallback(this, 13),
                new PhotoGroupAdapter.Listener() {

                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onSelectionChanged() {
                        collectSelectedFiles();
                    }

                    @Override
                    public void onPrimaryClick(PhotoGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.firstFiles);
                    }

                    @Override
                    public void onSecondaryClick(PhotoGroupAdapter.Group group) {
                        getViewModel().dispatchFilesEvent(group.title, group.secondFiles);
                    }

                });
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Inflated without a parent; the menu item's action view becomes its container.
        View view = getLayoutInflater().inflate(R.layout.view_delete, null, false);

        deleteButton = (Button) view.findViewById(R.id.btn_delete);
        // Brings the new button up to date with any selection made before the menu existed.
        updateDeleteButton();

        deleteButton.setOnClickListener(new ClickDispatcher(13, this));

        ViewScaler layoutFitUtils = this.layoutFitter;
        if (layoutFitUtils == null) {
            throw new IllegalStateException("getLayoutFitUtils() must be called after onViewCreated() and getLayoutScaleMode() cannot return null.");
        }
        // Scales the button with the layout scaler before it is placed in the menu.
        layoutFitUtils.scaleViewTree(view);
        // The single menu item always shows as an action, displaying the delete button view.
        menu.add("Menu").setActionView(view).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    /**
     * Back first turns isSelectionMode off and reports the press as handled; only when it is
     * already off does the press go on. A null mode value throws.
     */
    @Override
    public final boolean consumesBackPress() {
        final MutableLiveData<Boolean> selectionMode = getViewModel().isSelectionMode;
        Boolean value = selectionMode.getValue();
        Objects.requireNonNull(value);
        boolean consumed;
        if (value) {
            selectionMode.setValue(Boolean.FALSE);
            consumed = true;
        } else {
            consumed = false;
        }
        return consumed;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCGalleryViewModel.WCGalleryViewModelFactory(this);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Without this the menu callback never runs and the delete button is never created.
        setHasOptionsMenu(true);

        // The same adapter instances are attached to each new view.
        getBinding().primaryList.setAdapter(photoAdapter);
        getBinding().primaryOtherList.setAdapter(videoAdapter);
        getBinding().secondaryList.setAdapter(signatureAdapter);
        getBinding().secondaryOtherList.setAdapter(attachmentAdapter);

        getViewModel().isLoading.observe(getViewLifecycleOwner(), new GalleryObserver(this, 0));
        // Each group LiveData feeds the adapter of the matching list, primaryGroups to primaryList
        // and so on down to secondaryOtherGroups.
        getViewModel().primaryGroups.observe(getViewLifecycleOwner(), new ObserverDispatcher(photoAdapter, 28));
        getViewModel().primaryOtherGroups.observe(getViewLifecycleOwner(), new ChangeObserver(videoAdapter, 24));

        getViewModel().secondaryGroups.observe(getViewLifecycleOwner(), new GroupListObserver(signatureAdapter, 0));
        getViewModel().secondaryOtherGroups.observe(getViewLifecycleOwner(), new ListObserver(attachmentAdapter, 6));

        getViewModel().message.observe(getViewLifecycleOwner(), new FragmentObserver(this, 6));
        getViewModel().deleteProgressEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 29));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 25));

        // Connection-state bus events are observed with the view lifecycle, so they stop when the
        // view is destroyed.
        LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).observe(getViewLifecycleOwner(), new GalleryObserver(this, 1));
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new ListObserver(this, 7));

        getBinding().loadingText.setOnClickListener(new GalleryClickListener(this, 0));
        getBinding().videoCountText.setOnClickListener(new ClickListener(this, 14));
    }

    /**
     * Returns without effect until the menu has created the button, because the selection can
     * change earlier. isLoading (delete mode), primaryFiles and secondaryFiles must hold non-null values.
     */
    public final void updateDeleteButton() {
        if (deleteButton == null)
            return;
        Boolean isSelectionMode = getViewModel().isLoading.getValue();
        Objects.requireNonNull(isSelectionMode);
        boolean isSelectMode = isSelectionMode;
        List<WCFile> primaryFiles = getViewModel().primaryFiles.getValue();
        Objects.requireNonNull(primaryFiles);
        int primarySize = primaryFiles.size();
        List<WCFile> secondaryFiles = getViewModel().secondaryFiles.getValue();
        Objects.requireNonNull(secondaryFiles);
        // The count covers both lists, e.g. 3 files from the main list and 2 from the other list
        // give 5 in the label.
        int selectedSize = secondaryFiles.size() + primarySize;
        // With the mode on, the label shows the count on the primary color; otherwise a plain
        // label on the light color, whatever the count.
        if (isSelectMode) {
            deleteButton.setText(getResources().getString(R.string.label_delete_sign_upper, selectedSize));
            deleteButton.setBackgroundResource(R.color.primary);
        } else {
            deleteButton.setText(R.string.label_delete_upper);
            deleteButton.setBackgroundResource(R.color.light);
        }
    }

    // Gathers the files of all checked groups into the view model's selections
    public final void collectSelectedFiles() {
        // Only the pair of the side shown is read, and checks in the other pair are ignored.
        // Both view model lists are replaced, not merged.
        List<WCFile> selectedFiles = new ArrayList<>();

        // True reads photoAdapter and videoAdapter; false reads signatureAdapter and
        // attachmentAdapter.
        Boolean showPrimary = getViewModel().isSelectionMode.getValue();
        Objects.requireNonNull(showPrimary);
        boolean isPrimary = showPrimary;
        // Slots are gathered per group in the order first, fourth, third, second, e.g. a group
        // with first and second checked adds its first files, then its second files.
        for (MediaGroupAdapter.Group group : (isPrimary ? photoAdapter : signatureAdapter).getCurrentList()) {
            if (group.firstChecked) {
                List<WCFile> files = group.firstFiles;
                if (files.size() > 0) {
                    selectedFiles.addAll(files);
                }
            }
            if (group.fourthChecked) {
                List<WCFile> files = group.fourthFiles;
                if (files.size() > 0) {
                    selectedFiles.addAll(files);
                }
            }
            if (group.thirdChecked) {
                List<WCFile> files = group.thirdFiles;
                if (files.size() > 0) {
                    selectedFiles.addAll(files);
                }
            }
            if (group.secondChecked) {
                List<WCFile> files = group.secondFiles;
                if (files.size() > 0) {
                    selectedFiles.addAll(files);
                }
            }
        }
        // Set before the other list is rebuilt, so an observer of primaryFiles still sees the
        // previous secondaryFiles.
        getViewModel().primaryFiles.setValue(selectedFiles);

        selectedFiles = new ArrayList<>();
        for (PhotoGroupAdapter.Group group : (isPrimary ? videoAdapter : attachmentAdapter).getCurrentList()) {
            if (group.firstChecked) {
                List<WCFile> files = group.firstFiles;
                if (files.size() > 0) {
                    selectedFiles.addAll(files);
                }
            }
            if (group.secondChecked) {
                List<WCFile> files = group.secondFiles;
                if (files.size() > 0) {
                    selectedFiles.addAll(files);
                }
            }
        }
        getViewModel().secondaryFiles.setValue(selectedFiles);
        // Runs after both lists are set, since the label sums their sizes.
        updateDeleteButton();
    }

}
