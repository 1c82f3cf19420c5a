package com.eldero.android;

import android.support.v4.app.Fragment;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

/** The news tests' part: a channel opened from the left menu, the rows of a list with headers. */
final class NewsHost {

	/** Taps the menu's channel at this position and waits for its component in the content area. */
	static Fragment openChannel(final SlideMenuActivity main, int position, final Class<?> component) throws Exception {
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		// The old content is remembered so the wait cannot succeed on a fragment of the requested
		// class that was already showing.
		final Fragment old = content(main);
		channels.performItemClick(null, position, position);
		// A non-null view means the fragment's layout exists, so callers can look up the list
		// inside it.
		Host.waitFor(() -> content(main) != old && component.isInstance(content(main)) && content(main).getView() != null);
		return content(main);
	}

	static Fragment content(SlideMenuActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fram);
	}

	/** the rows of the list's own adapter, headers and footers left out */
	static int rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// The adapter is wrapped in HeaderViewListAdapter only when headers or footers are
		// present. Otherwise its count is used as it is.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
	}
}
