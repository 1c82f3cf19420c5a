/*
 * Binds news items to list rows in twelve layouts. getItemViewType maps each item's list style, a
 * string from "1" to "12", to a row type. getView inflates that type's layout when no recycled row
 * is given, then fills in the title, relative time, source and type icon. It sizes pictures from
 * the screen width read once at construction. Picture addresses come from one comma-separated
 * field, split into first, second and third pictures plus a large variant. The big-video row also
 * wires playback listeners that receive this adapter and the row's views.
 */
package com.eldero.android.product.components.base.infoList.adapter;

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
import android.widget.VideoView;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.util.ViewCache;
import com.eldero.android.product.components.base.infoList.SeekBarMediaController;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

/**
 * 信息列表adapter
 * 
 */
@SuppressLint("NewApi")
public class InfoListAdapter extends BaseAdapter {

	/**
	 * Supplies the inflater, resources, window metrics and preferences, and is passed to each
	 * SeekBarMediaController.
	 */
	Activity activity;
	private ArrayList<InfoListEntity> entities;
	/**
	 * Row type ids run from 0 to 11 with no gaps, each one less than its list style number; for
	 * example, style "7" is TYPE_BIG_PIC = 6. ListView requires ids below getViewTypeCount.
	 */
	private final int TYPE_ONLY_TITLE = 0;
	private final int TYPE_TITLE_TIME = 1;
	private final int TYPE_NO_PIC = 2;
	private final int TYPE_LEFT_PIC = 3;
	private final int TYPE_RIGHT_PIC = 4;
	private final int TYPE_THREE_PIC = 5;
	private final int TYPE_BIG_PIC = 6;
	private final int TYPE_LEFT_ONE_RIGHT_TWO = 7;
	private final int TYPE_LEFT_TWO_RIGHT_ONE = 8;
	private final int TYPE_LEFT_PIC_COMMENT = 9;
	private final int TYPE_BIG_VIDEO = 10;
	private final int TYPE_LEFT_VIDEO = 11;
	/**
	 * Pixels per dp, densityDpi / 160; for example, 320 dpi gives 2.0. Multiplies the dp margins
	 * in the size formulas.
	 */
	double density;
	/**
	 * Screen size in pixels at construction; screenWidth feeds the picture sizes.
	 */
	int screenHeight, screenWidth;
	private SharedPreferences prefs;
	/**
	 * Read once in the constructor, so a later change of the setting needs a new adapter.
	 */
	private Boolean saveFlowOpen;
	/**
	 * Video playback state that getView reads for the big-video row. It is package-private, so
	 * classes of this package, such as the listeners built with this adapter, can reach it.
	 */
	Boolean isVideoPlaying = false;
	/**
	 * -1 matches no position, since positions start at 0.
	 */
	int playingPosition = -1;
	ImageView playingPic ;
	ImageView playingPlaceholder ;
	RelativeLayout playingLayout;
	VideoView playingVideo;
	
	/**
	 * Screen metrics and the saveFlowOpen setting are read here once and used by every later bind.
	 */
	public InfoListAdapter(ArrayList<InfoListEntity> entities, Activity activity) {
		this.activity = activity;
		this.entities = entities;
		initScreenMetrics();
		// The private preferences file config_info holds the setting under issetting_saveflowopen.
		prefs = activity.getSharedPreferences("config_info", Context.MODE_PRIVATE);
		saveFlowOpen = prefs.getBoolean("issetting_saveflowopen", false);
	}

	public void updateList(ArrayList<InfoListEntity> entities) {
		// Keeps the caller's list itself, not a copy, so later changes to it show up at the next
		// refresh.
		this.entities = entities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// entities must not be null.
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Unknown or null styles keep this default of title plus time.
		int viewtype = TYPE_TITLE_TIME;
		InfoListEntity entity = entities.get(position);
		String pictureUrl = entity.getImageurl();
		String liststyle = entity.getListType();
		if ("1".equals(liststyle)) {
			viewtype = TYPE_ONLY_TITLE;
		} else if ("2".equals(liststyle)) {
			viewtype = TYPE_TITLE_TIME;
		} else if ("3".equals(liststyle)) {
			viewtype = TYPE_NO_PIC;
		} else if ("4".equals(liststyle)) {
			// Styles 4 and 5 need a picture. With a null or empty imageurl, for example style "5"
			// with "", the row falls back to TYPE_TITLE_TIME.
			if (pictureUrl == null || "".equals(pictureUrl)) {
				viewtype = TYPE_TITLE_TIME;
			} else {
				viewtype = TYPE_LEFT_PIC;
			}
		} else if ("5".equals(liststyle)) {
			if (pictureUrl == null || "".equals(pictureUrl)) {
				viewtype = TYPE_TITLE_TIME;
			} else {
				viewtype = TYPE_RIGHT_PIC;
			}
		} else if ("6".equals(liststyle)) {
			viewtype = TYPE_THREE_PIC;
		} else if ("7".equals(liststyle)) {
			viewtype = TYPE_BIG_PIC;
		} else if ("8".equals(liststyle)) {
			viewtype = TYPE_LEFT_ONE_RIGHT_TWO;
		} else if ("9".equals(liststyle)) {
			viewtype = TYPE_LEFT_TWO_RIGHT_ONE;
		}else if("10".equals(liststyle)){
			viewtype = TYPE_LEFT_PIC_COMMENT;
		}else if("11".equals(liststyle)){
			viewtype = TYPE_BIG_VIDEO;
		}else if("12".equals(liststyle)){
			viewtype = TYPE_LEFT_VIDEO;
		}
		return viewtype;
	}

	/**
	 * Must count every id getItemViewType can return, 0 through 11.
	 */
	@Override
	public int getViewTypeCount() {
		// 返回布局类型的个数
		return 12;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		InfoListEntity entity = entities.get(position);
		String infotitle = entity.getInfotitle();
		String title_subtext = entity.getTitleSubtext();
		// time must be a decimal number string; otherwise Long.parseLong throws
		// NumberFormatException before any row is built.
		long time = Long.parseLong(entity.getTime());
		String reltime = DateUtils.getRelativeTime(time);
		String infotype = entity.getInfoType(); // "5"链接；"6"视频；
		String lbstype = entity.getPoitype();
		// A comma-separated list of picture addresses; it is rewritten below to hold just the
		// first address.
		String pictureUrl = entity.getImageurl();
		String bigpic;
		String secondpic;
		String thirdpic;
		// Splits imageurl into up to three addresses. For example, a_middle.jpg,b.jpg,c.jpg gives
		// pictureUrl a_middle.jpg, secondpic b.jpg, thirdpic c.jpg and bigpic a_big.jpg. Addresses
		// past the third are dropped.
		if (pictureUrl != null && !"".equals(pictureUrl)) {
			if (pictureUrl.contains(",")) {
				String[] imageUrls = pictureUrl.split(",");
				// replaceAll treats _middle as a regular expression, here matching the literal
				// text, and replaces every occurrence.
				bigpic = imageUrls[0].replaceAll("_middle", "_big");
				if (imageUrls.length == 1) {
					pictureUrl = imageUrls[0];
					thirdpic = "";
					secondpic = "";
				} else if (imageUrls.length == 2) {
					pictureUrl = imageUrls[0];
					secondpic = imageUrls[1];
					thirdpic = "";
				} else if (imageUrls.length >= 3) {
					pictureUrl = imageUrls[0];
					secondpic = imageUrls[1];
					thirdpic = imageUrls[2];
				} else {
					thirdpic = "";
					secondpic = "";
					pictureUrl = "";
				}
			} else {
				// A single address without commas keeps pictureUrl as it is and has no second or
				// third picture.
				bigpic = pictureUrl.replaceAll("_middle", "_big");
				thirdpic = "";
				secondpic = "";
			}
		} else {
			thirdpic = "";
			secondpic = "";
			pictureUrl = "";
			bigpic = "";
		}
		
		// isread decides the title colour in every row type.
		boolean isread = entity.isRead();
		String source = entity.getSource();
		int commentCount = entity.getCommentcount();
		// Per-item folder and file name, for example res7/info42/ with 42.png under
		// AppConfig.infoPicDir, passed along to loadImage.
		String picDir = AppConfig.infoPicDir + "res" + entity.getResourceId() + "/info" + entity.getInfoId() + "/";
		String picName = entity.getInfoId() + ".png";
		// final so the play-button listener of the big-video row can hold it.
		final String url = entity.getUrl();
		
		switch (type) {
		// ListView hands back only rows of the same view type, so a non-null convertView already
		// has this case's layout.
		case TYPE_ONLY_TITLE:
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_onlytitle, null);
			}
			// Only-title rows take the title straight from the entity and show nothing else.
			TextView tv_title_ont = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
			tv_title_ont.setText(entity.getInfotitle());
			// Read items get the read title colour and unread ones the normal colour; both
			// branches are needed because rows are reused.
			if (isread) {
				tv_title_ont.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
			} else {
				tv_title_ont.setTextColor(activity.getResources().getColor(R.color.list_title_color));
			}
			break;
		case TYPE_TITLE_TIME:
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_titletime, null);
			}
			TextView tv_title_time_title = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
			TextView tv_title_time_serialType = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_time);
			TextView tv_title_time_source = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_source);
			ImageView iv_title_time = (ImageView) ViewCache.getCachedView(convertView, R.id.infotype_icon);
			// Shows a type icon in place of the time for info types 5 to 9.
			setInfoTypeIcon(infotype, lbstype, iv_title_time, tv_title_time_serialType);
			tv_title_time_title.setText(infotitle);
			tv_title_time_serialType.setText(reltime);
			tv_title_time_source.setText(source);
			if (isread) {
				tv_title_time_title.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
			} else {
				tv_title_time_title.setTextColor(activity.getResources().getColor(R.color.list_title_color));
			}
			break;
		case TYPE_NO_PIC:
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_nopic, null);
			}
			TextView tv_nopic_title = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
			TextView tv_nopic_content = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_content);
			TextView tv_nopic_time = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_time);
			ImageView iv_nopic = (ImageView) ViewCache.getCachedView(convertView, R.id.infotype_icon);
			setInfoTypeIcon(infotype, lbstype, iv_nopic, tv_nopic_time);
			// Titles over 25 characters are cut to the first 25 plus an ellipsis, so a
			// 30-character title shows 25 characters and ….
			if (infotitle.length() > 25) {
				tv_nopic_title.setText(infotitle.subSequence(0, 25) + "…");
			} else {
				tv_nopic_title.setText(infotitle);
			}
			tv_nopic_content.setText(title_subtext);
			tv_nopic_time.setText(reltime);
			if (isread) {
				tv_nopic_title.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
			} else {
				tv_nopic_title.setTextColor(activity.getResources().getColor(R.color.list_title_color));
			}
			break;
		case TYPE_LEFT_PIC:
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_leftpic, null);
			}
			TextView tv_leftpic_title = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
			TextView tv_leftpic_time = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_time);
			TextView tv_leftpic_source = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_source);
			ImageView iv_leftpic = (ImageView) ViewCache.getCachedView(convertView, R.id.infolist_item_image);
			ImageView iv_leftpic_type = (ImageView) ViewCache.getCachedView(convertView, R.id.infotype_icon);
			setInfoTypeIcon(infotype, lbstype, iv_leftpic_type, tv_leftpic_time);
			tv_leftpic_title.setText(infotitle);
			tv_leftpic_time.setText(reltime);
			tv_leftpic_source.setText(source);
			if (isread) {
				tv_leftpic_title.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
			} else {
				tv_leftpic_title.setTextColor(activity.getResources().getColor(R.color.list_title_color));
			}
			loadImage(iv_leftpic, pictureUrl, picDir, picName);
			break;
		// Right-picture rows bind the same fields as left-picture rows, using the
		// infolist_item_rightpic layout.
		case TYPE_RIGHT_PIC:
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_rightpic, null);
			}
			TextView tv_rightpic_title = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
			TextView tv_rightpic_time = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_time);
			TextView tv_rightpic_source = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_source);
			ImageView iv_rightpic = (ImageView) ViewCache.getCachedView(convertView, R.id.infolist_item_image);
			ImageView iv_rightpic_type = (ImageView) ViewCache.getCachedView(convertView, R.id.infotype_icon);
			setInfoTypeIcon(infotype, lbstype, iv_rightpic_type, tv_rightpic_time);
			tv_rightpic_title.setText(infotitle);
			tv_rightpic_time.setText(reltime);
			tv_rightpic_source.setText(source);
			if (isread) {
				tv_rightpic_title.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
			} else {
				tv_rightpic_title.setTextColor(activity.getResources().getColor(R.color.list_title_color));
			}
			loadImage(iv_rightpic, pictureUrl, picDir, picName);
			break;
        case TYPE_THREE_PIC:
        	if (convertView == null) {
        		convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_threepic, null);
        	}
        	TextView tv_threepic_title = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
        	ImageView iv_threepic_first = (ImageView) ViewCache.getCachedView(convertView, R.id.imageView1);
        	ImageView iv_threepic_second = (ImageView) ViewCache.getCachedView(convertView, R.id.imageView2);
        	ImageView iv_threepic_third = (ImageView) ViewCache.getCachedView(convertView, R.id.imageView3);
			// Cells are resized through their LinearLayout wrappers, not through the ImageViews.
			LinearLayout picLayout1 = (LinearLayout) ViewCache.getCachedView(convertView, R.id.linear1);
			LinearLayout picLayout2 = (LinearLayout) ViewCache.getCachedView(convertView, R.id.linear2);
			LinearLayout picLayout3 = (LinearLayout) ViewCache.getCachedView(convertView, R.id.linear3);
        	TextView tv_threepic_time = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_time);
        	TextView tv_threepic_source = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_source);
        	ImageView iv_threepic_type = (ImageView) ViewCache.getCachedView(convertView, R.id.infotype_icon);
        	setInfoTypeIcon(infotype, lbstype, iv_threepic_type, tv_threepic_time);
        	tv_threepic_title.setText(infotitle);
        	if (isread) {
        		tv_threepic_title.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
        	} else {
        		tv_threepic_title.setTextColor(activity.getResources().getColor(R.color.list_title_color));
        	}
        	tv_threepic_time.setText(reltime);
        	tv_threepic_source.setText(source);
        	// Three equal cells across the screen less 40 dp, each 3/4 as high as it is wide. At
        	// 720 px and density 2.0: (720 - 80) / 3 = 213 wide and 213 * 3 / 4 = 159 high.
        	int imageWidth = (int) (screenWidth - 40 * density) / 3;
        	int imageHeight = imageWidth * 3 / 4;
			// One LayoutParams object is shared by all three cells.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageWidth,imageHeight);
			picLayout1.setLayoutParams(lp);
			picLayout2.setLayoutParams(lp);
			picLayout3.setLayoutParams(lp);
        	loadImage(iv_threepic_first, pictureUrl, picDir, picName);
        	// Missing second or third addresses are empty strings, not null.
        	loadImage(iv_threepic_second, secondpic, picDir, picName);
        	loadImage(iv_threepic_third, thirdpic, picDir, picName);
        	break;
        case TYPE_BIG_PIC:
        	if (convertView == null) {
        		convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_bigpic, null);
        	}
        	// The big-picture row uses its own title and image ids and shows no time, source or
        	// type icon.
        	TextView tv_bigpic_title = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_first_text);
        	ImageView iv_bigpic = (ImageView) ViewCache.getCachedView(convertView, R.id.infolist_item_first_img);
        	tv_bigpic_title.setText(infotitle);
        	if (isread) {
        		tv_bigpic_title.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
        	} else {
        		tv_bigpic_title.setTextColor(activity.getResources().getColor(R.color.list_title_color));
        	}
        	// Full width less 20 dp at 16:9; 720 px and density 2.0 give 680 by 382.
        	int widthBigPic = (int) (screenWidth - 20 * density);
        	int heightBigPic = widthBigPic * 9 / 16;
        	iv_bigpic.setLayoutParams(new LinearLayout.LayoutParams(widthBigPic, heightBigPic));
        	// Uses the _big variant of the first address.
        	loadImage(iv_bigpic, bigpic, picDir, picName);
        	break;
        case TYPE_LEFT_ONE_RIGHT_TWO:
        	if (convertView == null) {
        		convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_leftonerighttwo, null);
        	}
        	// This row has no source field or type icon; it shows only the title, time and three
        	// pictures.
        	TextView tv_onetwo_title = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
        	TextView tv_onetwo_time = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_time);
        	ImageView iv_bigimage = (ImageView) ViewCache.getCachedView(convertView, R.id.bigimage);
        	ImageView iv_small1 = (ImageView) ViewCache.getCachedView(convertView, R.id.small1);
        	ImageView iv_small2 = (ImageView) ViewCache.getCachedView(convertView, R.id.small2);
        	tv_onetwo_title.setText(infotitle);
        	if (isread) {
        		tv_onetwo_title.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
        	} else {
        		tv_onetwo_title.setTextColor(activity.getResources().getColor(R.color.list_title_color));
        	}
        	tv_onetwo_time.setText(reltime);
        	// Two thirds of the screen less 9.5 dp. At 720 px and density 2.0, (720 - 19) * 2 / 3
        	// = 467. The big picture is 467 by 350 (3/4), and each small one is half of each side,
        	// 233 by 175.
        	int allWidth = (int) ((screenWidth - 19 * density / 2) * 2 / 3);
        	int onetwo_WidthBigPic = allWidth;
        	int onetwo_HeightBigPic = allWidth * 3 / 4;
        	int widthSmallPic = allWidth / 2;
        	int heightSmallPic = onetwo_HeightBigPic / 2;
        	LinearLayout.LayoutParams bigParams = new LinearLayout.LayoutParams(onetwo_WidthBigPic, onetwo_HeightBigPic);
        	LinearLayout.LayoutParams smallParams = new LinearLayout.LayoutParams(widthSmallPic, heightSmallPic);
        	iv_bigimage.setLayoutParams(bigParams);
        	iv_small1.setLayoutParams(smallParams);
        	iv_small2.setLayoutParams(smallParams);
        	loadImage(iv_bigimage, pictureUrl, picDir, picName);
        	loadImage(iv_small1, secondpic, picDir, picName);
        	loadImage(iv_small2, thirdpic, picDir, picName);
        	break;
        case TYPE_LEFT_TWO_RIGHT_ONE:
        	if (convertView == null) {
        		convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_lefttworightone, null);
        	}
        	TextView tv_twoone_title = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
        	TextView tv_twoone_time = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_time);
        	ImageView iv_two_small1 = (ImageView) ViewCache.getCachedView(convertView, R.id.small1);
        	ImageView iv_two_small2 = (ImageView) ViewCache.getCachedView(convertView, R.id.small2);
        	ImageView iv_two_bigimage = (ImageView) ViewCache.getCachedView(convertView, R.id.bigimage);
        	tv_twoone_title.setText(infotitle);
        	if (isread) {
        		tv_twoone_title.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
        	} else {
        		tv_twoone_title.setTextColor(activity.getResources().getColor(R.color.list_title_color));
        	}
        	tv_twoone_time.setText(reltime);
        	// Same sizing formula as TYPE_LEFT_ONE_RIGHT_TWO.
        	int twoone_allWidth = (int) ((screenWidth - 19 * density / 2) * 2 / 3);
        	int widthTwoOneBigPic = twoone_allWidth;
        	int heightTwoOneBigPic = twoone_allWidth * 3 / 4;
        	int widthTwoSmallPic = twoone_allWidth / 2;
        	int heightTwoSmallPic = heightTwoOneBigPic / 2;
        	LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(widthTwoOneBigPic, heightTwoOneBigPic);
        	LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(widthTwoSmallPic, heightTwoSmallPic);
        	iv_two_bigimage.setLayoutParams(leftParams);
        	iv_two_small1.setLayoutParams(rightParams);
        	iv_two_small2.setLayoutParams(rightParams);
        	loadImage(iv_two_bigimage, pictureUrl, picDir, picName);
        	loadImage(iv_two_small1, secondpic, picDir, picName);
        	loadImage(iv_two_small2, thirdpic, picDir, picName);
        	break;
        // Reuses the left-picture layout but shows the comment count in the source field.
        case TYPE_LEFT_PIC_COMMENT:
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_leftpic, null);
			}
			TextView tv_leftpic_title1 = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
			TextView tv_leftpic_time1 = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_time);
			TextView tv_leftpic_source1 = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_source);
			ImageView iv_leftpic1 = (ImageView) ViewCache.getCachedView(convertView, R.id.infolist_item_image);
			ImageView iv_leftpic_type1 = (ImageView) ViewCache.getCachedView(convertView, R.id.infotype_icon);
			setInfoTypeIcon(infotype, lbstype, iv_leftpic_type1, tv_leftpic_time1);
			tv_leftpic_title1.setText(infotitle);
			tv_leftpic_time1.setText(reltime);
			// A count of 12 reads 12评. Zero or less clears the field, so a reused row shows no
			// stale count.
			if (commentCount > 0) {
				tv_leftpic_source1.setText(commentCount + "评");
			} else {
				tv_leftpic_source1.setText("");
			}
			if (isread) {
				tv_leftpic_title1.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
			} else {
				tv_leftpic_title1.setTextColor(activity.getResources().getColor(R.color.list_title_color));
			}
			loadImage(iv_leftpic1, pictureUrl, picDir, picName);
			break;
        case TYPE_BIG_VIDEO:
        	if (convertView == null) {
        		convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_bigvideo, null);
        	}
        	// Like the big-picture row, this row has no time, source or type icon.
        	TextView tv_bigvideo_title = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_first_text);
        	ImageView iv_bigvideo = (ImageView) ViewCache.getCachedView(convertView, R.id.infolist_item_first_img);
        	final RelativeLayout rl_bigvideo = (RelativeLayout) ViewCache.getCachedView(convertView, R.id.video_progress_r1);
        	final VideoView vv_bigvideo = (VideoView) ViewCache.getCachedView(convertView, R.id.infolist_item_video);
        	final ImageView iv_bigvideo_playbutton = (ImageView) ViewCache.getCachedView(convertView, R.id.infolist_item_video_onoff_img);
        	tv_bigvideo_title.setText(infotitle);
        	if (isread) {
        		tv_bigvideo_title.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
        	} else {
        		tv_bigvideo_title.setTextColor(activity.getResources().getColor(R.color.list_title_color));
        	}
        	int widthVideoPic = (int) (screenWidth - 20 * density);
			int heightVideoPic = widthVideoPic * 9 / 16;
        	// The thumbnail uses the _big variant, like the big-picture row.
        	loadImage(iv_bigvideo, bigpic, picDir, picName);
        	
        	// Resets to thumbnail and play button first, since the row may be a reused one that
        	// was showing video.
        	iv_bigvideo_playbutton.setVisibility(View.VISIBLE);
        	iv_bigvideo.setVisibility(View.VISIBLE);
        	rl_bigvideo.setVisibility(View.GONE);
        	// A new controller is built on every bind and anchored to this row's VideoView.
        	SeekBarMediaController mc = new SeekBarMediaController(activity);
        	mc.setAnchorView(vv_bigvideo);
        	mc.setMediaPlayer(vv_bigvideo);
        	vv_bigvideo.requestFocus();
        	vv_bigvideo.setMediaController(mc);
        	// Any row other than the playing position shows only the thumbnail, with the video
        	// hidden; while playingPosition is -1, every row takes this branch.
        	if (playingPosition != position) {
        		vv_bigvideo.clearFocus();
        		iv_bigvideo_playbutton.setVisibility(View.VISIBLE);
            	iv_bigvideo.setVisibility(View.VISIBLE);
            	rl_bigvideo.setVisibility(View.GONE);
            	vv_bigvideo.setVisibility(View.GONE);
			} else {
				vv_bigvideo.clearFocus();
				// 重新绑定到正在播放的位置时，停止之前的播放
				if (isVideoPlaying &&  null !=playingVideo) {
					vv_bigvideo.setVisibility(View.GONE);
					vv_bigvideo.seekTo(0);
					vv_bigvideo.stopPlayback();
					iv_bigvideo.setVisibility(View.VISIBLE);
					iv_bigvideo_playbutton.setVisibility(View.VISIBLE);
					rl_bigvideo.setVisibility(View.GONE);
					// Stops the VideoView remembered as playing as well as this row's, which can
					// be a different object after row reuse.
					playingVideo.stopPlayback();
					Log.i("fpp123","isvideoopen"); 
					// Clearing the flag means a later bind of this position does not stop playback
					// again.
					isVideoPlaying = false;
				}
				vv_bigvideo.setVisibility(View.GONE);
			}
        	
        	// New listeners are set on every bind, each given this adapter and this row's views;
        	// the play button also gets the item url and position.
        	vv_bigvideo.setOnCompletionListener(new CompletionListener(this,vv_bigvideo,iv_bigvideo,iv_bigvideo_playbutton));

        	vv_bigvideo.setOnErrorListener(new ErrorListener(this,vv_bigvideo,rl_bigvideo,iv_bigvideo_playbutton));
        	
        	vv_bigvideo.setOnPreparedListener(new PreparedListener(this, rl_bigvideo, vv_bigvideo));
        	iv_bigvideo_playbutton.setOnClickListener(new VideoClickListener(this,iv_bigvideo_playbutton,iv_bigvideo,vv_bigvideo,rl_bigvideo,url,position));
        	break;
        // Binds like the left-picture row with its own layout; no player is set up here.
        case TYPE_LEFT_VIDEO:
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_leftvideo, null);
			}
			TextView tv_leftpic_title2 = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_title);
			TextView tv_leftpic_time2 = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_time);
			TextView tv_leftpic_source2 = (TextView) ViewCache.getCachedView(convertView, R.id.infolist_item_source);
			ImageView iv_leftpic2 = (ImageView) ViewCache.getCachedView(convertView, R.id.infolist_item_image);
			ImageView iv_leftpic_type2 = (ImageView) ViewCache.getCachedView(convertView, R.id.infotype_icon);
			setInfoTypeIcon(infotype, lbstype, iv_leftpic_type2, tv_leftpic_time2);
			tv_leftpic_title2.setText(infotitle);
			tv_leftpic_time2.setText(reltime);
			tv_leftpic_source2.setText(source);
			if (isread) {
				tv_leftpic_title2.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
			} else {
				tv_leftpic_title2.setTextColor(activity.getResources().getColor(R.color.list_title_color));
			}
			loadImage(iv_leftpic2, pictureUrl, picDir, picName);
			break; 
		}
		return convertView;
	}
	
	private void loadImage(ImageView imageView, String url, String picDir, String picName) {
		// When saveFlowOpen is true, an empty string replaces the address given to
		// ImageLoaderHelper; the listener receives this adapter.
		ImageLoaderHelper.displayImage(saveFlowOpen ? "" : url, imageView, new InfoListAdapterImageListener(this));
	}

	/**
	 * Info types 5, 6, 7, 8 and 9 show an icon in place of the time; type 7 picks one of two icons
	 * by lbsType.
	 */
	private void setInfoTypeIcon(String infotype, String lbsType, ImageView iv_type, TextView tv_time) {
		if ("5".equals(infotype)) {
			iv_type.setVisibility(View.VISIBLE);
			tv_time.setVisibility(View.GONE);
			iv_type.setBackgroundResource(R.drawable.info_link_icon);
		} else if ("6".equals(infotype)) {
			iv_type.setVisibility(View.VISIBLE);
			tv_time.setVisibility(View.GONE);
			iv_type.setBackgroundResource(R.drawable.info_video_icon);
		} else if ("7".equals(infotype)) {
			// lbsType "3" shows the lbsstreet icon; any other value shows the lbsmap icon.
			if ("3".equals(lbsType)) {
				iv_type.setVisibility(View.VISIBLE);
				tv_time.setVisibility(View.GONE);
				iv_type.setBackgroundResource(R.drawable.info_lbsstreet_icon);
			} else {
				iv_type.setVisibility(View.VISIBLE);
				tv_time.setVisibility(View.GONE);
				iv_type.setBackgroundResource(R.drawable.info_lbsmap_icon);
			}
		} else if ("8".equals(infotype)||"9".equals(infotype)) {
			iv_type.setVisibility(View.VISIBLE);
			tv_time.setVisibility(View.GONE);
			iv_type.setBackgroundResource(R.drawable.info_topic_icon);
		} else {
			// Other types restore the time and hide the icon, undoing what a reused row may carry.
			iv_type.setVisibility(View.GONE);
			tv_time.setVisibility(View.VISIBLE);
		}
	}

	private void initScreenMetrics(){
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Read once from the default display, so later rotation or resizing is not reflected.
		density = dm.densityDpi / 160.0;
		// 屏幕高度（像素）
		screenHeight = dm.heightPixels;
		// 屏幕宽度（像素）
		screenWidth = dm.widthPixels;
	}
}
