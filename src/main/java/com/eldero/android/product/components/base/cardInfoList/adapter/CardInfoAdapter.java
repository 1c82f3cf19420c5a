/*
 * Binds a list of card items to six row layouts. getItemViewType maps each item's index field,
 * plus whether its image URL is blank, to a view type. getView inflates the matching layout only
 * when no recycled view is supplied, then fills in its text and image. Image rows go through
 * loadImage, which follows a data-saving flag read once from shared preferences at construction.
 * Carousel rows build a CardPagerAdapter on each bind and attach a CardPageChangeListener, which
 * calls back into showPageDots to redraw the page indicator; screen metrics from
 * initDisplayMetrics size the carousel and large-image rows.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.util.ViewCache;
import com.eldero.android.platform.mydefinedview.CustomViewPager;
import com.eldero.android.product.components.base.cardInfoList.model.CardListItem;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

/**
 * 信息列表页面的List的Adapter
 */
@SuppressLint("InlinedApi")
public class CardInfoAdapter extends BaseAdapter{

	/**
	 * Package-visible so CardPageChangeListener can pass it to showPageDots as the context.
	 */
	Activity activity;

	/**
	 * Held by reference: the constructor and setItems store the caller's list, so positions index
	 * straight into it.
	 */
	private ArrayList<CardListItem> items = new ArrayList<CardListItem>();

	/**
	 * View type ids must run from 0 to getViewTypeCount() - 1 for the framework's row recycling;
	 * each comment gives the item index the type is chosen from.
	 */
	private final int TYPE_PAGER = 0;// viewpager类型  索引1
	private final int TYPE_CENTER = 1;// 加载网络图片类型 索引2 有图片
	private final int TYPE_NOPIC = 2;// 无图片类型 索引2无图片
	private final int TYPE_ONE = 3;// 大图格式 索引3
	private final int TYPE_NOPIC_BOTTOM = 4;// 无图片类型bottom 索引4无图片
	private final int TYPE_BOTTOM = 5;// bottom类型  索引4

	private SharedPreferences preferences;
	/**
	 * Data-saving mode, read once in the constructor; a later change to the preference reaches
	 * only adapters built afterwards.
	 */
	private Boolean saveFlow;
	/**
	 * Pixel size of the default display and its scale factor, filled by initDisplayMetrics in the
	 * constructor before any row is bound.
	 */
	int screenHeight;
	int screenWidth;
	double density;

	public CardInfoAdapter(Activity activity, ArrayList<CardListItem> items) {
		this.activity = activity;
		this.items = items;
		initDisplayMetrics();
		preferences = activity.getSharedPreferences("config_info",Context.MODE_PRIVATE);
		saveFlow = preferences.getBoolean("issetting_saveflowopen", false);
	}
	
	/**
	 * Swaps in a new list and asks attached views to rebind every row.
	 */
	public void setItems(ArrayList<CardListItem> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The row position doubles as the id, so an id does not stay with its item when the list
	 * changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Chooses one of the six type constants from the item's index. For index 2 and 4, a null or
	 * empty image URL picks the no-picture variant, so index 4 with a blank URL gives
	 * TYPE_NOPIC_BOTTOM (4). Any index outside 1 to 4 falls back to TYPE_CENTER.
	 */
	@Override
	public int getItemViewType(int position) {
		//实体里的index用来记录界面结构type
		int type = items.get(position).getIndex();
		int typeInt;
		if (type == 1) {//viewpager类型 索引1
			typeInt = TYPE_PAGER;
		} else if(type == 2){//加载网络图片类型 索引2
			String imageUrl = items.get(position).getInfo().getImageurl();
			//判断图片网络地址是否为空，如果不为空则使用有图片类型
			if (imageUrl == null || "".equals(imageUrl)) {
				typeInt = TYPE_NOPIC;
			} else {
				typeInt = TYPE_CENTER;
			}
		}else if (type == 3){//大图格式 索引3
			typeInt = TYPE_ONE ;
		} else if (type == 4) {//bottom类型 索引4
			String imageUrl = items.get(position).getInfo().getImageurl();
			//判断图片网络地址是否为空，如果不为空则使用有图片类型
			if (imageUrl == null || "".equals(imageUrl)) {
				typeInt = TYPE_NOPIC_BOTTOM;
			} else {
				typeInt = TYPE_BOTTOM;
			}
		}else{
			typeInt =TYPE_CENTER;
		}
		return typeInt;
	}

	/**
	 * Must stay equal to the number of type constants, since getItemViewType can return any value
	 * from 0 to 5.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}

	/**
	 * convertView is reused as-is because the framework only hands back a recycled row of the same
	 * view type; each case fills only the views of its own layout.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
			case TYPE_PAGER://viewpager类型
				final CardListItem entry = items.get(position);
				if (convertView == null) {
					convertView = LayoutInflater.from(activity).inflate(R.layout.card_infolist_item_viewpager,null);
				}
				// Header strip with the tag name and tag time, shown or hidden below according to
				// the tag's showtype.
				LinearLayout top_linear = (LinearLayout)ViewCache.getCachedView(convertView,R.id.card_top_linear);
				TextView top_title = (TextView)ViewCache.getCachedView(convertView,R.id.card_infolist_item_title);
				TextView top_time = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_time);
				top_title.setText(entry.getTag().getTagname());
				String time = entry.getTag().getTime();
				// A non-empty tag time must be a decimal long, or Long.parseLong throws
				// NumberFormatException; a null or empty time is written to the view unchanged.
				if(time != null && !"".equals(time)){
					String newstime = DateUtils.getRelativeTime(Long.parseLong(time));
					top_time.setText(newstime);
				}else{
					top_time.setText(time);
				}
				// Showtype 1 keeps the header with only the time, 2 keeps only the title, 3 hides
				// the whole header, and any other value shows both.
				if(entry.getTag().getShowtype() == 1){
					top_linear.setVisibility(View.VISIBLE);
					top_title.setVisibility(View.GONE);
					top_time.setVisibility(View.VISIBLE);
				}else if(entry.getTag().getShowtype() == 2){
					top_linear.setVisibility(View.VISIBLE);
					top_title.setVisibility(View.VISIBLE);
					top_time.setVisibility(View.GONE);
				}else if(entry.getTag().getShowtype() == 3){
					top_linear.setVisibility(View.GONE);
					top_title.setVisibility(View.GONE);
					top_time.setVisibility(View.GONE);
				}else{
					top_linear.setVisibility(View.VISIBLE);
					top_title.setVisibility(View.VISIBLE);
					top_time.setVisibility(View.VISIBLE);
				}
				TextView item_title = (TextView)ViewCache.getCachedView(convertView,R.id.card_item_title);
				LinearLayout item_dian = (LinearLayout)ViewCache.getCachedView(convertView,R.id.dian);
				CustomViewPager viewpager = (CustomViewPager)ViewCache.getCachedView(convertView, R.id.card_item_viewpager);
				// Carousel width leaves 40 dp of margin and keeps a 16:9 ratio: a 1080 px screen
				// at density 3.0 gives 1080 - 120 = 960 px wide and 960 * 9 / 16 = 540 px high.
				int width = (int)(screenWidth - (40 * density));
				int height =  width * 9 / 16;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
				viewpager.setLayoutParams(params);
				// A fresh pager adapter is built on every bind, so a recycled row shows the
				// current entry's pages.
				CardPagerAdapter adapter = new CardPagerAdapter(activity, entry.getInfoList());
				viewpager.setAdapter(adapter);
				// The caption starts at the first page, so the item's info list must hold at least
				// one entry.
				item_title.setText(((InfoListEntity) entry.getInfoList().get(0)).getInfotitle());
				// Dots appear only for two or more pages, with dot 0 marked current to match the
				// pager's first page.
				if (entry.getInfoList().size() > 1){
					item_dian.setVisibility(View.VISIBLE);
					showPageDots(0, item_dian, entry.getInfoList().size(), activity);
				}else{
					item_dian.setVisibility(View.GONE);
				}

				// Replacing the listener on every bind ties page changes to this entry's caption,
				// list and dot row, not to those of an earlier item in a recycled row.
				viewpager.setOnPageChangeListener(new CardPageChangeListener(this,item_title,entry,item_dian));
				break;
			case TYPE_CENTER://有图片格式
				final CardListItem entryCenter = items.get(position);
				if (convertView == null) {
					convertView = LayoutInflater.from(activity).inflate(R.layout.card_infolist_item_center,null);
				}
				ImageView list_item_icon_center_small = (ImageView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_image);
				TextView list_item_title_center = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_title);
				TextView list_item_time_center = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_time);
				TextView list_item_source_center = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_source);
				InfoListEntity cEntity = entryCenter.getInfo();
				String cInfotitle = cEntity.getInfotitle();
				String cSource = cEntity.getSource();
				String cTime = cEntity.getTime();
				if(cTime != null && !"".equals(cTime)){
					cTime = DateUtils.getRelativeTime(Long.parseLong(cTime));
				}
				String cImageurl = cEntity.getImageurl();
				// Only the first address of a comma-separated list is loaded, so "a.jpg,b.jpg"
				// loads "a.jpg".
				if (cImageurl != null && cImageurl.indexOf(",") != -1) {
					cImageurl = cImageurl.split(",")[0];
				}
				list_item_title_center.setText(cInfotitle);
				list_item_time_center.setText(cTime);
				list_item_source_center.setText(cSource);
				loadImage(list_item_icon_center_small, cImageurl, "");
				break;
			case TYPE_NOPIC://无图模式不管流量是多少
				final CardListItem entryNopic = items.get(position);
				if (convertView == null) {
					convertView = LayoutInflater.from(activity).inflate(R.layout.card_infolist_item_nopic,null);
				}
				TextView list_item_title_nopic = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_title);
				TextView list_item_time_nopic = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_time);
				TextView list_item_source_nopic = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_source);
				InfoListEntity cEntity2 = entryNopic.getInfo();
				String cInfotitle2 = cEntity2.getInfotitle();
				String cSource2 = cEntity2.getSource();
				String cTime2 = cEntity2.getTime();
				if(cTime2 != null && !"".equals(cTime2)){
					cTime2 = DateUtils.getRelativeTime(Long.parseLong(cTime2));
				}
				list_item_title_nopic.setText(cInfotitle2);
				list_item_time_nopic.setText(cTime2);
				list_item_source_nopic.setText(cSource2);
				break;
		    case TYPE_ONE://大图格式
		    	final CardListItem entryOne = items.get(position);
		    	if(convertView == null){
					convertView = LayoutInflater.from(activity).inflate(R.layout.card_infolist_item_one, null);
				}
				LinearLayout topLinear = (LinearLayout) ViewCache.getCachedView(convertView,R.id.card_top_linear);
				TextView topTitle = (TextView) ViewCache.getCachedView(convertView,R.id.card_top_title);
				TextView TopTime = (TextView) ViewCache.getCachedView(convertView,R.id.card_top_time);
				topTitle.setText(entryOne.getTag().getTagname());
				String topTime = entryOne.getTag().getTime();
				if(topTime != null && !"".equals(topTime)){
					String newstime = DateUtils.getRelativeTime(Long.parseLong(topTime));
					TopTime.setText(newstime);
				}else{
					// Unlike the carousel header, a missing tag time sets the text to empty
					// instead of passing the raw value through.
					TopTime.setText("");
				}
				if(entryOne.getTag().getShowtype() == 1){
					topLinear.setVisibility(View.VISIBLE);
					topTitle.setVisibility(View.GONE);
					TopTime.setVisibility(View.VISIBLE);
				}else if(entryOne.getTag().getShowtype() == 2){
					topLinear.setVisibility(View.VISIBLE);
					topTitle.setVisibility(View.VISIBLE);
					TopTime.setVisibility(View.GONE);
				}else if(entryOne.getTag().getShowtype() == 3){
					topLinear.setVisibility(View.GONE);
					topTitle.setVisibility(View.GONE);
					TopTime.setVisibility(View.GONE);
				}else{
					topLinear.setVisibility(View.VISIBLE);
					topTitle.setVisibility(View.VISIBLE);
					TopTime.setVisibility(View.VISIBLE);
				}
				TextView card_item_title = (TextView)ViewCache.getCachedView(convertView,R.id.card_item_title);
				TextView card_item_time = (TextView)ViewCache.getCachedView(convertView,R.id.card_item_time);
				ImageView card_item_image = (ImageView)ViewCache.getCachedView(convertView,R.id.card_item_image);
				// The large image keeps 16:9 with 50 dp of margin: 1080 px at density 3.0 gives
				// 930 px wide and 930 * 9 / 16 = 523 px high after integer division.
				int oneWidth = (int)(screenWidth - (50 * density));
				int oneHeight = oneWidth * 9 / 16;
				LinearLayout.LayoutParams Loneparams = new LinearLayout.LayoutParams(oneWidth, oneHeight);
				card_item_image.setLayoutParams(Loneparams);
				String oTime = entryOne.getInfo().getTime();
				if(oTime != null && !"".equals(oTime)){
					oTime = DateUtils.getRelativeTime(Long.parseLong(oTime));
				}
				String iUrl = entryOne.getInfo().getImageurl();
				// Takes the first comma-separated address and replaces every "_middle" with
				// "_big", so "p_middle.jpg,q.jpg" becomes "p_big.jpg"; replaceAll reads the
				// pattern as a regex, which here has no special characters.
				if(iUrl.indexOf(",") != -1){
					iUrl = iUrl.split(",")[0];
					iUrl = iUrl.replaceAll("_middle", "_big");
				}else{
					iUrl = iUrl.replaceAll("_middle", "_big");
				}
				card_item_title.setText(entryOne.getInfo().getInfotitle());
				card_item_time.setText(oTime);
				loadImage(card_item_image,iUrl,"");
				break;
			case TYPE_NOPIC_BOTTOM://bottom格式
		    	final CardListItem entryNopicBottom = items.get(position);
				if (convertView == null) {
					convertView = LayoutInflater.from(activity).inflate(R.layout.card_infolist_item_nopic_bottom,null);
				}
				TextView list_item_title_nopic_bottom = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_title);
				TextView list_item_time_nopic_bottom = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_time);
				TextView list_item_source_nopic_bottom = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_source);
				InfoListEntity cEntity3 = entryNopicBottom.getInfo();
				String cInfotitle3 = cEntity3.getInfotitle();
				String cSource3 = cEntity3.getSource();
				String cTime3 = cEntity3.getTime();
				if(cTime3 != null && !"".equals(cTime3)){
					cTime3 = DateUtils.getRelativeTime(Long.parseLong(cTime3));
				}
				list_item_title_nopic_bottom.setText(cInfotitle3);
				list_item_time_nopic_bottom.setText(cTime3);
				list_item_source_nopic_bottom.setText(cSource3);
				break;
            case TYPE_BOTTOM://有图片格式
                final CardListItem entryBottom = items.get(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.card_infolist_item_bottom,null);
                }
                ImageView list_item_icon_bottom_small = (ImageView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_image);
                TextView list_item_title_bottom = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_title);
                TextView list_item_time_bottom = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_time);
                TextView list_item_source_bottom = (TextView) ViewCache.getCachedView(convertView,R.id.card_infolist_item_source);
                InfoListEntity cEntityBottom = entryBottom.getInfo();
                String cInfotitleBottom = cEntityBottom.getInfotitle();
                String cSourceBottom = cEntityBottom.getSource();
                String cTimeBottom = cEntityBottom.getTime();
                if(cTimeBottom != null && !"".equals(cTimeBottom)){
                    cTimeBottom = DateUtils.getRelativeTime(Long.parseLong(cTimeBottom));
                }
				// Keeps only the first comma-separated address, calling indexOf directly; the URL
				// must be non-null here, and getItemViewType sends null or empty URLs to
				// TYPE_NOPIC_BOTTOM instead.
				String cImageUrl = cEntityBottom.getImageurl();
				if(cImageUrl.indexOf(",") != -1){
					cImageUrl = cImageUrl.split(",")[0];
				}
                list_item_title_bottom.setText(cInfotitleBottom);
                list_item_time_bottom.setText(cTimeBottom);
                list_item_source_bottom.setText(cSourceBottom);
				loadImage(list_item_icon_bottom_small,cImageUrl,"");
                break;
		}
		// Each type getItemViewType can return has a case, so this is the view inflated or
		// recycled for this position's type.
		return convertView;
	}

	/**
	 * Blanks the URL when data-saving mode is on and passes it through otherwise, then hands it to
	 * ImageLoaderHelper with a CardImageLoadListener that sets the finished bitmap on imgView.
	 */
	private void loadImage(ImageView imgView, String imageUrl, String mediUrl) {
		boolean ischeck = saveFlow;
		String url = imageUrl;
		if (ischeck) {
			Log.i("fpp123", "省流量，无图模式");
			imageUrl = "";
		} else {
			Log.i("fpp123", "有图模式");
			imageUrl = url;
		}
		ImageLoaderHelper.displayImage(imageUrl, imgView, new CardImageLoadListener(this));

	}

	/**
	 * Rebuilds the indicator from scratch on each call. It clears the group and adds pageCount
	 * views of 25 x 16 px, each with a 3 px right margin. The view at position % pageCount gets
	 * the radio background and the rest get radio_select, so position 4 with 3 pages marks dot 1.
	 * Nothing is added when mContext is null.
	 */
	public void showPageDots(int position, ViewGroup mViewGroup, int pageCount, Activity mContext) {
		mViewGroup.removeAllViews();
		TextView[] vlist = new TextView[pageCount];
		if (mContext != null) {
			for (int i = 0; i < pageCount; i++) {
				TextView view = new TextView(mContext);
				LinearLayout.LayoutParams layoutParams =
						new LinearLayout.LayoutParams(25, 16);
				layoutParams.setMargins(0, 0, 3, 0);
				view.setLayoutParams(layoutParams);
				vlist[i] = view;
				if (i == position % pageCount) {
					vlist[i].setBackgroundResource(R.drawable.radio);
				} else {
					vlist[i].setBackgroundResource(R.drawable.radio_select);
				}
				mViewGroup.addView(vlist[i]);
			}
		}
	}

	/**
	 * densityDpi / 160.0 gives the scale used to turn dp into pixels, so 480 dpi gives 3.0; width
	 * and height are the default display's raw pixels.
	 */
	private void initDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.densityDpi / 160.0;
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
	}

}
