/*
 * Stands in for a content provider under the media authority inside Robolectric tests. Install
 * registers it, and insert appends each given ContentValues to an in-memory list. Query replays
 * that list from the last row inserted to the first, copying only the projected columns into a
 * MatrixCursor. Query ignores the URI, selection, arguments and sort order, so every query sees
 * all inserted rows.
 */
package com.eldero.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The device's media store, which Robolectric lacks: the images a test adds (DATA, DISPLAY_NAME, DATE_ADDED), newest first; file scans answer nothing new. */
public class DeviceMedia extends ContentProvider {
	/**
	 * Rows are kept in insertion order, and query walks them backwards so that the last inserted
	 * comes out first.
	 */
	private final List<ContentValues> images = new ArrayList<ContentValues>();

	/** registers the store under the "media" authority */
	static DeviceMedia install() {
		return Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// Callers must pass a projection, because its length sizes every row built below.
		MatrixCursor cursor = new MatrixCursor(projection);
		for (int i = images.size() - 1; i >= 0; i--) {
			Object[] row = new Object[projection.length];
			for (int j = 0; j < projection.length; j++) {
				// A projected column that a stored row lacks gives a null cell.
				row[j] = images.get(i).get(projection[j]);
			}
			cursor.addRow(row);
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		images.add(values);
		// The appended number is the list size after adding: the third insert returns the
		// collection URI ending in /3.
		return Uri.withAppendedPath(uri, String.valueOf(images.size()));
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		return new Bundle();
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
