package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.components.servicelife.weather.model.WeatherDataEntity;

/**
 * Adapter for WeatherListView
 *
 */
public class WeatherAdapter extends BaseAdapter {

    private Activity activity;
    private WeatherDataEntity forecast;
    private Handler handler;
    public static int TYPE_HEADER;
    public static int TYPE_ITEM;
    
    double ratio;
    int rowCount;

    static {
        fixHelper.fixfunc(new int[]{1242, 1243, 1244, 1245, 1246, 1247, 1248, 1249, 1250});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public WeatherAdapter(Activity activity, WeatherDataEntity forecast, Handler handler) {
    }


    private native void loadData();

    private native int computeItemCount();

    @Override
    public native int getViewTypeCount();

    @Override
    public native int getItemViewType(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int arg0);

    // Maps a weather image file name to its drawable; unknown names fall back to the sunny icon
    public static void setWeatherIcon(ImageView weatherIcon, String img) {
        if ("qing.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_qing);
        } else if ("duoyun.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_duoyun);
        } else if ("yin.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_yin);
        } else if ("xiaoyu.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_xiaoyu);
        } else if ("zhongyu.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_zhongyu);
        } else if ("zhenyu.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_zhenyu);
        } else if ("leizhenyu.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_leizhenyu);
        } else if ("dayu.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_dayu);
        } else if ("baoyu.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_baoyu);
        } else if ("yujiaxue.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_yujiaxue);
        } else if ("xiaoxue.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_xiaoxue);
        } else if ("zhongxue.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_zhongxue);
        } else if ("daxue.png".equals(img)) {
            weatherIcon.setImageResource(R.drawable.weather_daxue);
        } else {
            weatherIcon.setImageResource(R.drawable.weather_qing);
        }
    }

    @Override
    public native long getItemId(int arg0);

    private class ButtonRowHolder {
        private TextView textOne;
        private TextView textTwo;
        private TextView textThree;
        private TextView textFour;
        private TextView textFive;
        private TextView textSix;
        private TextView textSeven;
        private TextView textEight;
        private TextView textNine;
        private TextView textTen;
        private TextView textEleven;
        private TextView textTwelve;
        private TextView textThirteen;
        private TextView textFourteen;
        private TextView textFifteen;
        private TextView textSixteen;
        private TextView textSeventeen;
        private TextView textEighteen;
        private Button buttonLeft;
        private Button buttonRight;
        private RelativeLayout rowOne;
        private RelativeLayout rowTwo;
        private RelativeLayout rowThree;
        private RelativeLayout rowFour;
        private ImageView iconView;

        private ButtonRowHolder() {
        }
    }

    private class SeekBarRowHolder {
        private TextView textOne;
        private TextView textTwo;
        private TextView textThree;
        private TextView textFour;
        private TextView textFive;
        private TextView textSix;
        private TextView textSeven;
        private TextView textEight;
        private TextView textNine;
        private TextView textTen;
        private SeekBar seekBar;

        private SeekBarRowHolder() {
        }
    }

    private class ImageTextRowHolder {
        private TextView textOne;
        private TextView textTwo;
        private TextView textThree;
        private ImageView imageOne;
        private ImageView imageTwo;
        private ImageView imageThree;
        private TextView textFour;
        private TextView textFive;
        private TextView textSix;
        private TextView textSeven;
        private TextView textEight;
        private TextView textNine;

        private ImageTextRowHolder() {
        }
    }

    private class IconRowHolder {
        private ImageView iconView;
        private TextView textOne;
        private TextView textTwo;
        private TextView textThree;
        private ImageView imageOne;
        private ImageView imageTwo;
        private ImageView imageThree;

        private IconRowHolder() {
        }
    }

    private class LayoutRowHolder {
        private RelativeLayout layout;
        private TextView textOne;
        private TextView textTwo;
        private TextView textThree;
        private ImageView iconView;
        private TextView textFour;

        private LayoutRowHolder() {
        }
    }
    
}
