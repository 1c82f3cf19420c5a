/*
 * Lists contacts sorted by the initial letter of their name and gives a QuickAlphabeticBar the
 * first position of each letter. refresh sorts the items list in place and rebuilds indexMap. The
 * constructor calls refresh once, so later changes to items need another refresh before the bar's
 * positions match. letterOf maps a name to its letter, and getView uses it to show a letter
 * heading above the first row of each group.
 */
package com.eldero.android.product.components.independent.numList.adapter;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseListAdapter;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.util.ViewHolder;
import com.eldero.android.platform.widget.customshapeImageView.meg7.widget.CircleImageView;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.eldero.android.product.components.independent.numList.view.QuickAlphabeticBar;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ContactsIndexAdapter extends BaseListAdapter {

	private QuickAlphabeticBar alphabeticBar;
	private HashMap<String, Integer> indexMap;

	static {
		fixHelper.fixfunc(new int[]{334, 335, 336, 337, 338});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ContactsIndexAdapter(Context context, List<ContactsSingleEntity> items, int layout,
			QuickAlphabeticBar alphabeticBar) {
		super(context, items, layout);
		this.alphabeticBar = alphabeticBar;
		refresh();
	}

	// 按拼音首字母排序，记下每个字母的第一项交给索引条
	public void refresh() {
		// contacts is the same list object as items, so the sort reorders the adapter's own data.
		List<ContactsSingleEntity> contacts = items;
		Collections.sort(contacts, new Comparator<ContactsSingleEntity>() {
			@Override
			public int compare(ContactsSingleEntity a, ContactsSingleEntity b) {
				// Sorts by letter first and then by full name within the letter; "#" sorts before
				// "A" because '#' precedes 'A' in string comparison.
				int byLetter = letterOf(a.getClassname()).compareTo(letterOf(b.getClassname()));
				return byLetter != 0 ? byLetter : a.getClassname().compareTo(b.getClassname());
			}
		});
		indexMap = new HashMap<String, Integer>();
		// Walking backwards lets earlier positions overwrite later ones, leaving the first index
		// for each letter: sorted letters A, A, B give A→0 and B→2.
		for (int i = contacts.size() - 1; i >= 0; i--) {
			indexMap.put(letterOf(contacts.get(i).getClassname()), i);
		}
		alphabeticBar.setIndexMap(indexMap);
	}

	public void bindItem(ViewHolder holder, ContactsSingleEntity item) {
		// The phone line shows the mobile number, or the fixed phone when the mobile number is
		// empty.
		View root = holder.getRootView();
		((TextView) root.findViewById(R.id.contacts_item_name)).setText(item.getClassname());
		((TextView) root.findViewById(R.id.contacts_item_phone)).setText(
				TextUtils.isEmpty(item.getMobilephone()) ? item.getFixedphone() : item.getMobilephone());
		CircleImageView imageView = (CircleImageView) root.findViewById(R.id.contacts_item_img);
		ImageLoaderHelper.displayImage(item.getClasspic(), imageView, new CircleImageListener(this, imageView));
	}

	@Override
	public void bindItem(ViewHolder holder, Object item) {
		bindItem(holder, (ContactsSingleEntity) item);
	}
	
	// 每个字母的第一项上方显示该字母
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		String letter = letterOf(((ContactsSingleEntity) getItem(position)).getClassname());
		TextView alphaView = (TextView) view.findViewById(R.id.contacts_item_alpha);
		alphaView.setText(letter);
		// Rows with letters A, A, B show a heading at positions 0 and 2 only, because this check
		// relies on the sort done in refresh.
		boolean first = position == 0
				|| !letter.equals(letterOf(((ContactsSingleEntity) getItem(position - 1)).getClassname()));
		alphaView.setVisibility(first ? View.VISIBLE : View.GONE);
		return view;
	}

	/**
	 * 23 letters, without I, U or V, since no pinyin syllable is written starting with those.
	 */
	private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
	/**
	 * One entry longer than LETTERS: entry i is the lowest code for LETTERS[i], and entry i+1 is
	 * its exclusive upper bound.
	 */
	private static final int[] GB2312_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};

	// 名称的首字母：汉字按GB2312区位码所在的拼音区间取，其余归入"#"
	static String letterOf(String name) {
		// An empty name becomes '#', which is not a Latin letter and encodes to a single byte, so
		// it ends up as "#".
		char first = name.length() > 0 ? Character.toUpperCase(name.charAt(0)) : '#';
		// Latin letters of either case return directly: "bob" gives "B".
		if (first >= 'A' && first <= 'Z') {
			return String.valueOf(first);
		}
		try {
			byte[] bytes = String.valueOf(first).getBytes("GB2312");
			// For a two-byte GB2312 character the code is (high byte − 160) × 100 + (low byte −
			// 160). Bytes 0xB0 0xA1 give 16 × 100 + 1 = 1601, which falls in [1601, 1637) and
			// yields "A". Single-byte characters such as digits give 0.
			int code = bytes.length == 2 ? ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160 : 0;
			// Codes below the first entry or at and above the last entry match no range and return
			// "#".
			for (int i = 0; i < LETTERS.length(); i++) {
				if (code >= GB2312_CODES[i] && code < GB2312_CODES[i + 1]) {
					return String.valueOf(LETTERS.charAt(i));
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "#";
	}
}
