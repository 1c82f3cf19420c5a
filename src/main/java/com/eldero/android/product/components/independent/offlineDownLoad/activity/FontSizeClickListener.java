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

		content.position = (Integer) SharedPrefs.get(content, "font_pos", 1);

		new MaterialDialog.Builder(content).theme(Theme.LIGHT)
				.c(false).a("正文字号").h(R.color.top_bg_color)
				.c(R.array.article_fontsize)
				.a(content.position, new FontSizeListener(this))
				.d(R.string.sure).f(R.string.cancle).e(Color.parseColor("#444344")).f();
	}

}
