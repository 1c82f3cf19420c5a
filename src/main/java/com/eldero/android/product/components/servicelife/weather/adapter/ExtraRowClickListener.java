/*
 * Collapses the details of the current-weather row. WeatherAdapter attaches this listener to
 * rowFour, so clicking the last detail row hides rows two to four, including itself. Once they are
 * hidden, the rows can only be opened again through rowOne and CityRowClickListener. The
 * constructor keeps all views, but onClick changes only the three detail rows.
 */
package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;

class ExtraRowClickListener implements View.OnClickListener {
    WeatherAdapter outer;
    RelativeLayout rowOne;
    RelativeLayout rowTwo;
    RelativeLayout rowThree;
    RelativeLayout rowFour;
    ImageView iconView;
    Button buttonLeft;
    Button buttonRight;

    static {
        fixHelper.fixfunc(new int[]{1106, 1107});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ExtraRowClickListener(WeatherAdapter outer, 
            RelativeLayout rowOne, 
            RelativeLayout rowTwo, 
            RelativeLayout rowThree, 
            RelativeLayout rowFour,
            ImageView iconView,
            Button buttonLeft,
            Button buttonRight) {
        this.outer = outer;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.iconView = iconView;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
    }

    // 点最后一行收起详情
    @Override
    public void onClick(View v) {
        // GONE also frees the rows' space, so the list row shrinks back to rowOne's height.
        rowTwo.setVisibility(View.GONE);
        rowThree.setVisibility(View.GONE);
        rowFour.setVisibility(View.GONE);
    }
}
