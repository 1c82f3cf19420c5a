/*
 * Holds one information item as a row of the "info" table for the xUtils database layer, and as a
 * Serializable object that can be passed whole between components. The table and column names come
 * from the annotations on the fields, not from the field names. The three @Transient fields are
 * left out of the table and live only in memory. Every getter and setter stores or returns its
 * field unchanged, with no checks or conversions.
 */
package com.eldero.android.product.components.independent.vipChart.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * xUtils reads and writes this class as the table named "info", so changing that name points the
 * entity at a different table.
 */
@Table(name = "info")
public class VipInfoListEntity extends PlatformStub implements Serializable{

	/**
	 * A fixed serial version, so objects serialized earlier still deserialize after compatible
	 * field changes; changing the value makes streams written with the old one fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -5737070976028441031L;

	/**
	 * Primary key, kept in column "tid"; being an int, it reads 0 on a new object until it is set.
	 */
	@Id(column = "tid")
	private int id;
	@Column(column = "collectiontime")
	private String collectionTime;
	@Column(column = "infoid")
	private String infoId;
	@Column(column = "resourceid")
	private String resourceId;
	/**
	 * Several column names differ from their field names (resName is "resourcename", subTilte is
	 * "subtitle"), so a field can be renamed freely, but changing a column string stops rows
	 * already stored from being read into it.
	 */
	@Column(column = "resourcename")
	private String resName;
	@Column(column = "tagid")
	private String tagid;
	@Column(column = "infotitle")
	private String infotitle;
	@Column(column = "titlesubtext")
	private String titleSubtext; 
	@Column(column = "subtitle")
	private String subTilte;
	@Column(column = "imageurl")
	private String imageurl;
	@Column(column = "source")
	private String source;
	@Column(column = "time")
	private String time;
	@Column(column="sendtime")
	private String sendtime;
	@Column(column = "url")
	private String url;
	@Column(column = "contenturl")
	private String contentUrl;//文章链接
	@Column(column = "downurl")
	private String downUrl;//下载
	/**
	 * topId and orderId, like the other int columns, hold 0 until set, and that 0 is what gets
	 * stored.
	 */
	@Column(column = "topid")
	private int topId;
	@Column(column = "orderid")
	private int orderId;
	@Column(column = "poitype")
	private String poitype;
	@Column(column = "poiLocation")
	private String poiLocation;
	@Column(column = "address")
	private String address;
	@Column(column = "infotype")
	private String infoType;
	@Column(column = "listtype")
	private String listType;
	@Column(column = "ztid")
	private String ztid;
	@Column(column = "zname")
	private String zname;
	@Column(column = "commentcount")
	private int commentcount;
	@Column(column = "iscomment")
	private int iscomment;
	@Column(column = "mack")
	private String mack;
	@Transient
	private boolean isRead=false;
	@Transient
	private boolean isCollection;
	/**
	 * ArrayList and String[] are both serializable, so the gallery travels with the object when it
	 * is serialized, even though it never reaches the table.
	 */
	@Transient
	private ArrayList<String[]> imgurls;//图集：地址、标题、说明
	
	
	public String getInfoId() {
		return infoId;
	}
	
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public String getResName() {
		return resName;
	}
	public void setResName(String resName) {
		this.resName = resName;
	}
	
	public String getTagid() {
		return tagid;
	}

	public void setTagid(String tagid) {
		this.tagid = tagid;
	}

	public String getInfotitle() {
		return infotitle;
	}
	public void setInfotitle(String infotitle) {
		this.infotitle = infotitle;
	}
	public String getTitleSubtext() {
		return titleSubtext;
	}
	public void setTitleSubtext(String titleSubtext) {
		this.titleSubtext = titleSubtext;
	}
	public String getSubTilte() {
		return subTilte;
	}
	public void setSubTilte(String subTilte) {
		this.subTilte = subTilte;
	}
	public String getImageurl() {
		return imageurl;
	}
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	public String getSendtime() {
		return sendtime;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public String getCollectionTime() {
		return collectionTime;
	}

	public void setCollectionTime(String collectionTime) {
		this.collectionTime = collectionTime;
	}

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getContentUrl() {
		return contentUrl;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public int getTopId() {
		return topId;
	}
	public void setTopId(int topId) {
		this.topId = topId;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public String getPoitype() {
		return poitype;
	}
	public void setPoitype(String poitype) {
		this.poitype = poitype;
	}
	public String getPoiLocation() {
		return poiLocation;
	}
	public void setPoiLocation(String poiLocation) {
		this.poiLocation = poiLocation;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getInfoType() {
		return infoType;
	}
	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	public String getListType() {
		return listType;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}
	
	public String getZtid() {
		return ztid;
	}

	public void setZtid(String ztid) {
		this.ztid = ztid;
	}

	public String getZname() {
		return zname;
	}

	public void setZname(String zname) {
		this.zname = zname;
	}

	public int getCommentcount() {
		return commentcount;
	}

	public void setCommentcount(int commentcount) {
		this.commentcount = commentcount;
	}

	public int getIscomment() {
		return iscomment;
	}

	public void setIscomment(int iscomment) {
		this.iscomment = iscomment;
	}

	/**
	 * The read and collection flags start false on every newly constructed object, database-loaded
	 * ones included, because neither has a column.
	 */
	public boolean isRead() {
		return isRead;
	}
	
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
	
	public boolean isCollection() {
		return isCollection;
	}
	
	public void setCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}
	
	public void setId(int id) {
		this.id=id;
	}
	
	public int getId(){
		return id;
	}
	
	
	public void setMack(String mack) {
		this.mack=mack;
		
	}
	
	public String getMack(){
		return mack;
	}

	/**
	 * Returns the list itself, not a copy, so changes the caller makes show up in this entity; it
	 * is null until setImgurls is called.
	 */
	public ArrayList<String[]> getImgurls() {
		return imgurls;
	}

	public void setImgurls(ArrayList<String[]> imgurls) {
		this.imgurls = imgurls;
	}
}
