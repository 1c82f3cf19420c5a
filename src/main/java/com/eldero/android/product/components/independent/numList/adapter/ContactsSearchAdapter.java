/*
 * Binds search results. Each row shows the contact name, with the adapter's keyword coloured when
 * present, the mobile number or else the fixed phone, and an avatar loaded through
 * ImageLoaderHelper. The keyword is fixed at construction, so ContactsSearchActivity creates a new
 * adapter for each new search.
 */
package com.eldero.android.product.components.independent.numList.adapter;

import a.does.not.Exists2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseListAdapter;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.util.ViewHolder;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;

import java.util.List;

public class ContactsSearchAdapter extends BaseListAdapter {

	private String keyword;

	static {
		fixHelper.fixfunc(new int[]{223, 224, 225});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Colours only the first occurrence of target. str must contain target, because indexOf
	 * returns −1 otherwise and setSpan rejects that range. For example, "Front Desk" with "Desk"
	 * colours indices 6 to 10.
	 */
	public static SpannableString highlight(String str, String target) {
	    SpannableString spannable = new SpannableString(str);
	    CharacterStyle span = new ForegroundColorSpan(Color.rgb(191, 72, 66));
	    spannable.setSpan(span, str.indexOf(target), str.indexOf(target)+target.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	    return spannable;
	}

	public ContactsSearchAdapter(Context context, List<ContactsSingleEntity> items,
			int layout, String keyword) {
		super(context, items, layout);
		this.keyword = keyword;
	}

	public void bindItem(ViewHolder holder, ContactsSingleEntity item) {
		View root = holder.getRootView();
		// An empty keyword, or a name that lacks the keyword, is shown plain; this check keeps
		// highlight from getting a missing target.
		String name = item.getClassname();
		((TextView) root.findViewById(R.id.contacts_item_name)).setText(
				TextUtils.isEmpty(keyword) || !name.contains(keyword) ? name : highlight(name, keyword));
		((TextView) root.findViewById(R.id.contacts_item_phone)).setText(
				TextUtils.isEmpty(item.getMobilephone()) ? item.getFixedphone() : item.getMobilephone());
		ImageView imageView = (ImageView) root.findViewById(R.id.contacts_item_img);
		ImageLoaderHelper.displayImage(item.getClasspic(), imageView, new SearchAdapterImageListener(this, imageView));
	}

	@Override
	public void bindItem(ViewHolder holder, Object item) {
		bindItem(holder, (ContactsSingleEntity) item);
	}

}
