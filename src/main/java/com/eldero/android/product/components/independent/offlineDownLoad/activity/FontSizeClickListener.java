/*
 * Click listener that opens a single-choice dialog for the article body font size, with the choice
 * saved under font_pos preselected.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.graphics.Color;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.platform.widget.materialdialogs.Theme;

/*** 设置字体大小
 */
class FontSizeClickListener implements android.view.View.OnClickListener {

	final OfflineSingleContent content;

	FontSizeClickListener(OfflineSingleContent offlinesinglecontent) {
		content = offlinesinglecontent;
	}

	@Override
	public void onClick(View v) {

		// The saved choice is read into the screen's position field, defaulting to 1, the second
		// item, when nothing is stored.
		content.position = (Integer) SharedPrefs.get(content, "font_pos", 1);

		// Picks are handled by a FontSizeListener built around this listener.
		new MaterialDialog.Builder(content).theme(Theme.LIGHT)
				.cancelable(false).title("正文字号").titleColorRes(R.color.top_bg_color)
				.items(R.array.article_fontsize)
				.itemsCallbackSingleChoice(content.position, new FontSizeListener(this))
				.positiveText(R.string.sure).negativeText(R.string.cancle).negativeColor(Color.parseColor("#444344")).show();
	}

}
