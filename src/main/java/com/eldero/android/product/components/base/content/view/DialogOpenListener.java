/*
 * Opens the single-choice font size dialog with the stored choice preselected.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

class DialogOpenListener implements View.OnClickListener {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{360, 361});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DialogOpenListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 字段 onFontClick：选择正文字号
        int position = (Integer) SharedPrefs.get(fragment.getActivity(), "font_pos", 1);
        // font_pos defaults to 1, the middle row. The rows of R.array.article_fontsize must stay
        // in the large, medium, small order that the selection index maps to. DialogItemListener
        // applies a choice as soon as a row is picked.
        new MaterialDialog.Builder(fragment.getActivity()).title(R.string.article_font_title)
                .items(R.array.article_fontsize).itemsCallbackSingleChoice(position, new DialogItemListener(this))
                .positiveText(R.string.sure).negativeText(R.string.cancle).show();
    }
}
