/*
 * Lists audio files from MediaStore that match a MIME type argument and are larger than 500 KiB,
 * and lets the user pick one. onCreate reads the argument, builds the adapter and starts a
 * CursorLoader. Each onLoadFinished rebuilds the adapter list and keeps selectedItem only if its
 * id is still present. Audio permission is requested at startup through permissionLauncher, whose
 * result goes to a MultiCallback.
 */
package com.zennolia.projectx.ui.rock_light;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.lifecycle.ViewModel;

import app.action.ViewClickDispatcher;
import app.ui.click2.ActionClickListener;
import app.databinding.FragmentSelectMusicBinding;
import app.devicesetup.MultiCallback;
import app.devicesetup.MultiCallback2;
import app.devicesetup.MultiCallback3;
import app.ui.observers.UiObserver;
import app.zalvevio.SelectMusicFragmentArgs;
import app.zalvevio.SwitchingCallback;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicFragment extends DataBindingFragment<ViewModel, FragmentSelectMusicBinding> implements LoaderManager.LoaderCallbacks<Cursor>
{
	/**
	 * Only _ID and DISPLAY_NAME are queried, and these are the two columns onLoadFinished looks
	 * up.
	 */
	public static final String[] PROJECTION_COLUMNS={MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME};
	/**
	 * Holds the MIME type argument and becomes the first loader selection argument.
	 */
	public String folderPath;
	public ZalveVioMediaAdapter mediaAdapter;
	public ZalveVioMediaAdapter.SelectableMediaItem selectedItem=null;

	public final ActivityResultLauncher permissionLauncher;
	public final ActivityResultLauncher settingsLauncher;

	public SelectMusicFragment()
	{
		// Both launchers are registered in the constructor because registerForActivityResult must
		// be called before the fragment reaches STARTED.
		ActivityResultContracts.RequestPermission requestPermissionContract=new ActivityResultContracts.RequestPermission();
		permissionLauncher=registerForActivityResult(requestPermissionContract, new MultiCallback(this, 5));
		ActivityResultContracts.StartActivityForResult tryAgainContract=new ActivityResultContracts.StartActivityForResult();
		settingsLauncher=registerForActivityResult(tryAgainContract, new SwitchingCallback(this, 7));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set before initLoader below, because initLoader can call onCreateLoader at once and that
		// call reads folderPath.
		folderPath=SelectMusicFragmentArgs.fromBundle(requireArguments()).getMimeType();

		mediaAdapter=new ZalveVioMediaAdapter(new MultiCallback3(this, 5), new MultiCallback2(this, 9));

		// Starts (or reattaches) the loader. Results arrive in onLoadFinished(), which rebuilds the
		// adapter list.
		LoaderManager.getInstance(this).initLoader(0, null, this);

		// Passing true launches the request only when the permission is not yet granted.
		requestMediaPermission(true);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// The adapter is created in onCreate, so its list outlives view recreation and is only
		// reattached here.
		getBinding().recyclerView.setAdapter(mediaAdapter);

		getBinding().button1.setOnClickListener(new ViewClickDispatcher(this, 13));
		getBinding().button2.setOnClickListener(new ActionClickListener(this, 14));

		// Tied to the view lifecycle, so this observer stops when the view is destroyed.
		LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new UiObserver(this, 29));
	}

	// Loader callbacks
	@Override
	public final Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		Uri contentUri=MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		// 500 KiB is 512000 bytes. A file of exactly that size fails the strict > test and is left
		// out.
		long maxFileSize=500*1024L;
		String[] selectionArgs={folderPath, String.valueOf(maxFileSize)};

		return new CursorLoader(requireContext(), contentUri, PROJECTION_COLUMNS, MediaStore.Audio.Media.MIME_TYPE+"=? AND "+MediaStore.Audio.Media.SIZE+">?", selectionArgs, null);
	}

	@Override
	public final void onLoadFinished(Loader<Cursor> loader, Cursor loaded)
	{
		Cursor data=loaded;
		List<ZalveVioMediaAdapter.SelectableMediaItem> list=new ArrayList<>();

		// With no selection, selectedId is -1 and no row is marked.
		int selectedId=selectedItem!=null ? selectedItem.item.id:-1;
		boolean exist=false;

		// A null or empty cursor skips the loop, so an empty list is submitted and any selection
		// is dropped.
		if(data!=null && data.moveToFirst())
		{
			do
			{
				int id=data.getInt(data.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
				String title=data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));

				if(id==selectedId)
				{
					exist=true;
				}

				list.add(new ZalveVioMediaAdapter.SelectableMediaItem(new MediaItem(id, title), id==selectedId));
			}
			while(data.moveToNext());
		}

		// Example: with item 42 selected, a reload that contains 42 marks that row and keeps the
		// selection; a reload without 42 clears selectedItem.
		if(!exist && selectedItem!=null)
		{
			selectedItem=null;
		}

		mediaAdapter.submitList(list);
	}

	@Override
	public final void onLoaderReset(Loader<Cursor> loader)
	{
	}

	public final void requestMediaPermission(boolean noMoreAlertOnDenied)
	{
		// API 33 (TIRAMISU) and later use READ_MEDIA_AUDIO, and earlier versions use
		// READ_EXTERNAL_STORAGE. Passing false launches the request every time, even when the
		// permission is already granted.
		String permission=Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.READ_EXTERNAL_STORAGE;
		if(!noMoreAlertOnDenied || ContextCompat.checkSelfPermission(requireContext(), permission)!=PackageManager.PERMISSION_GRANTED)
		{
			permissionLauncher.launch(permission);
		}
	}
}
