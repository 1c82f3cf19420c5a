/*
 * Feeds a weather ListView from one WeatherDataEntity, in this order: a current-conditions row, a
 * row for the first three hourly items, an air-quality row with a bar, one row per daily forecast,
 * and a final settings row. The constructor computes the row count and the bar ratio once, so a
 * changed entity needs loadData run again or a new adapter. getItemViewType maps positions to five
 * layouts, and both getView and getItem switch on that type. Clicks go to the package's listener
 * classes, which reach the private Activity and Handler through the static accessors.
 */
package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.eldero.android.product.components.servicelife.weather.model.AirQualityEntity;
import com.eldero.android.product.components.servicelife.weather.model.CurrentWeatherEntity;
import com.eldero.android.product.components.servicelife.weather.model.DailyWeatherEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherDataEntity;

/**
 * Adapter for WeatherListView
 *
 */
public class WeatherAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Must not be null: loadData reads it at once, and getDailyList must be non-null whenever
     * current weather is present.
     */
    private WeatherDataEntity forecast;
    private Handler handler;
    public static int TYPE_HEADER;
    public static int TYPE_ITEM;
    
    /**
     * Air quality index scaled to 0..1 by loadData and shown by the bar in the air row.
     */
    double ratio;
    /**
     * Number of rows, fixed when loadData runs; getCount returns it and getItemViewType uses it to
     * find the settings row.
     */
    int rowCount;

    static {
        fixHelper.fixfunc(new int[]{1242, 1243, 1244, 1245, 1246, 1247, 1248, 1249, 1250});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // 供同包的监听类访问私有字段
    static Activity activityOf(WeatherAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Used by the prev and next listeners to post the target city index as message 0.
     */
    static Handler handlerOf(WeatherAdapter adapter) {
        return adapter.handler;
    }

    public WeatherAdapter(Activity activity, WeatherDataEntity forecast, Handler handler) {
        this.activity = activity;
        this.forecast = forecast;
        this.handler = handler;
        // Must run before the list asks for rows, since getCount only returns the stored rowCount.
        loadData();
    }


    private void loadData() {
        rowCount = computeItemCount();
        // 空气质量指数在 0~500 之间
        ratio = 0;
        // The digit-only check skips empty, signed or non-numeric values, which leave the ratio at
        // 0.
        if (forecast.getAirQuality() != null && forecast.getAirQuality().getAqi().matches("\\d+")) {
            // Values are capped at 500: an index of 150 gives 0.3, and 650 gives 1.0.
            ratio = Math.min(1.0, Integer.parseInt(forecast.getAirQuality().getAqi()) / 500.0);
        }
    }

    // 实时、逐小时、空气质量、每天一行、设置；没有天气时只有设置
    private int computeItemCount() {
        // Without current weather only the settings row exists: rowCount is 1, and position 0 gets
        // type 4 because it is the last row.
        if (forecast.getCurrentWeather() == null) {
            return 1;
        }
        // With 5 daily items there are 9 rows: 0 to 2 fixed, 3 to 7 daily, and 8 settings.
        return 4 + forecast.getDailyList().size();
    }

    @Override
    public int getViewTypeCount() {
        // The types are 0 current, 1 hourly, 2 air, 3 daily and 4 settings, matching the order of
        // the layouts array in getView.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // The last-row test comes first, so the settings row wins even at a position below 3,
        // which happens only when rowCount is 1.
        if (position == rowCount - 1) {
            return 4;
        }
        // Positions 0 to 2 keep their own type; every later position before the last is a daily
        // row.
        return position < 3 ? position : 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            // The array is indexed by view type; because getViewTypeCount reports five types, a
            // recycled convertView always comes from the same layout.
            int[] layouts = {R.layout.weather_row_current, R.layout.weather_row_hourly, R.layout.weather_row_air,
                    R.layout.weather_row_daily, R.layout.weather_row_extra};
            convertView = LayoutInflater.from(activity).inflate(layouts[type], parent, false);
        }
        if (type == 0) {
            // Holders are rebuilt and views looked up again on every call; nothing is stored in
            // the view's tag.
            ButtonRowHolder holder = new ButtonRowHolder();
            holder.rowOne = (RelativeLayout) convertView.findViewById(R.id.weather_row_one);
            holder.rowTwo = (RelativeLayout) convertView.findViewById(R.id.weather_row_two);
            holder.rowThree = (RelativeLayout) convertView.findViewById(R.id.weather_row_three);
            holder.rowFour = (RelativeLayout) convertView.findViewById(R.id.weather_row_four);
            holder.iconView = (ImageView) convertView.findViewById(R.id.weather_icon);
            holder.buttonLeft = (Button) convertView.findViewById(R.id.weather_prev_btn);
            holder.buttonRight = (Button) convertView.findViewById(R.id.weather_next_btn);
            holder.textOne = (TextView) convertView.findViewById(R.id.weather_temperature);
            holder.textTwo = (TextView) convertView.findViewById(R.id.weather_text);
            holder.textThree = (TextView) convertView.findViewById(R.id.weather_update_time);
            holder.textFour = (TextView) convertView.findViewById(R.id.weather_wind);
            holder.textFive = (TextView) convertView.findViewById(R.id.weather_humidity);
            holder.textSix = (TextView) convertView.findViewById(R.id.weather_visibility);
            holder.textSeven = (TextView) convertView.findViewById(R.id.weather_feels_like);
            holder.textEight = (TextView) convertView.findViewById(R.id.weather_air_pressure);
            // Never null here: without current weather, position 0 is the settings row.
            CurrentWeatherEntity now = forecast.getCurrentWeather();
            holder.textOne.setText(now.getTemperature() + "℃");
            holder.textTwo.setText(now.getWeatherText());
            holder.textThree.setText(now.getUpdateTime() + "发布");
            holder.textFour.setText(now.getWindPower());
            holder.textFive.setText("湿度 " + now.getHumidity());
            holder.textSix.setText("能见度 " + now.getVisibility());
            holder.textSeven.setText("体感 " + now.getFeelsLike() + "℃");
            holder.textEight.setText("气压 " + now.getAirPressure());
            // The icon comes from the first hourly item; an empty list passes "", which falls back
            // to the sunny icon.
            setWeatherIcon(holder.iconView, forecast.getItems().isEmpty() ? "" : forecast.getItems().get(0).getWeather());
            // Each bind sets fresh listeners, replacing those left on a recycled view.
            holder.buttonLeft.setOnClickListener(new PrevCityClickListener(this));
            holder.buttonRight.setOnClickListener(new NextCityClickListener(this));
            // rowOne expands the detail rows and rowFour collapses them; both get the same views
            // of this row.
            holder.rowOne.setOnClickListener(new CityRowClickListener(this, holder.rowOne, holder.rowTwo, holder.rowThree,
                    holder.rowFour, holder.iconView, holder.buttonLeft, holder.buttonRight));
            holder.rowFour.setOnClickListener(new ExtraRowClickListener(this, holder.rowOne, holder.rowTwo, holder.rowThree,
                    holder.rowFour, holder.iconView, holder.buttonLeft, holder.buttonRight));
        } else if (type == 1) {
            // 接下来三个小时
            ImageTextRowHolder holder = new ImageTextRowHolder();
            // The holder fields are assigned inside the array initializers, so the arrays and the
            // holder point to the same views.
            ImageView[] images = {holder.imageOne = (ImageView) convertView.findViewById(R.id.weather_hour_icon1),
                    holder.imageTwo = (ImageView) convertView.findViewById(R.id.weather_hour_icon2),
                    holder.imageThree = (ImageView) convertView.findViewById(R.id.weather_hour_icon3)};
            TextView[] texts = {holder.textFour = (TextView) convertView.findViewById(R.id.weather_hour_temp1),
                    holder.textFive = (TextView) convertView.findViewById(R.id.weather_hour_wind1),
                    holder.textSix = (TextView) convertView.findViewById(R.id.weather_hour_temp2),
                    holder.textSeven = (TextView) convertView.findViewById(R.id.weather_hour_wind2),
                    holder.textEight = (TextView) convertView.findViewById(R.id.weather_hour_temp3),
                    holder.textNine = (TextView) convertView.findViewById(R.id.weather_hour_wind3)};
            // At most three items are shown; with fewer, the remaining slots keep whatever the
            // layout or the recycled view held.
            for (int i = 0; i < 3 && i < forecast.getItems().size(); i++) {
                setWeatherIcon(images[i], forecast.getItems().get(i).getWeather());
                // Each item fills a pair of slots: temperature at 2*i and wind at 2*i+1, so i = 1
                // fills texts[2] and texts[3].
                texts[2 * i].setText(forecast.getItems().get(i).getTemperature());
                texts[2 * i + 1].setText(forecast.getItems().get(i).getWind());
            }
        } else if (type == 2) {
            SeekBarRowHolder holder = new SeekBarRowHolder();
            holder.textOne = (TextView) convertView.findViewById(R.id.weather_aqi);
            holder.textTwo = (TextView) convertView.findViewById(R.id.weather_quality);
            holder.textThree = (TextView) convertView.findViewById(R.id.weather_pm25);
            holder.textFour = (TextView) convertView.findViewById(R.id.weather_air_source);
            holder.textFive = (TextView) convertView.findViewById(R.id.weather_air_tip);
            holder.seekBar = (SeekBar) convertView.findViewById(R.id.weather_aqi_bar);
            AirQualityEntity air = forecast.getAirQuality();
            // With no air-quality data the texts keep their earlier content, and the bar shows
            // ratio 0.
            if (air != null) {
                holder.textOne.setText("空气质量指数 " + air.getAqi());
                holder.textTwo.setText(air.getQuality());
                holder.textThree.setText("PM2.5 " + air.getPm25());
                holder.textFour.setText("来源 " + air.getSource());
                holder.textFive.setText(air.getTip());
            }
            // The ratio is turned into a whole percent by truncation: 0.337 gives 33.
            holder.seekBar.setProgress((int) (ratio * 100));
        } else if (type == 3) {
            IconRowHolder holder = new IconRowHolder();
            holder.textOne = (TextView) convertView.findViewById(R.id.weather_week);
            holder.textTwo = (TextView) convertView.findViewById(R.id.weather_day_text);
            holder.textThree = (TextView) convertView.findViewById(R.id.weather_day_temp);
            // Daily rows start at position 3, so position 3 shows the first day.
            DailyWeatherEntity day = forecast.getDailyList().get(position - 3);
            holder.textOne.setText(day.getWeek());
            holder.textTwo.setText(day.getWeather());
            holder.textThree.setText(day.getTemperature());
        } else {
            LayoutRowHolder holder = new LayoutRowHolder();
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.weather_settings);
            holder.textOne = (TextView) convertView.findViewById(R.id.weather_settings_text);
            // The settings row opens the city management screen.
            holder.layout.setOnClickListener(new SettingsClickListener(this));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return rowCount;
    }

    @Override
    public Object getItem(int arg0) {
        // Uses the same type mapping as getView: the hourly row returns the whole list and the
        // settings row returns the entity itself.
        switch (getItemViewType(arg0)) {
            case 0:
                return forecast.getCurrentWeather();
            case 1:
                return forecast.getItems();
            case 2:
                return forecast.getAirQuality();
            case 3:
                // Same offset of 3 as in getView.
                return forecast.getDailyList().get(arg0 - 3);
            default:
                return forecast;
        }
    }

    // Maps a weather image file name to its drawable; unknown names fall back to the sunny icon
    public static void setWeatherIcon(ImageView weatherIcon, String img) {
        // Also used by WeatherCityChooseAdapter; comparing from the literal means a null name
        // simply reaches the sunny fallback.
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
    public long getItemId(int arg0) {
        // The row position doubles as the id.
        return arg0;
    }

    /**
     * Holders only group the views found in one getView call; no field outlives that call.
     */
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
