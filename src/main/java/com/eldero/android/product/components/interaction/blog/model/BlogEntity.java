/*
 * Holds one post both as a parsed server record and as a row of the microblog table in the xUtils
 * database, with each field bound to a column by annotation. String fields start as empty strings,
 * so getters return an empty string when a JSON key was absent; weibotime stays null until it is
 * set. The weiboresid column ties each row to the resource it was fetched for, and weibotime is
 * the sort key of the cached query.
 */
package com.eldero.android.product.components.interaction.blog.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 微博实体类
 */
@Table(name="microblog")
public class BlogEntity extends PlatformStub implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * tid is the table key. The parsers never set it; the post's own id goes in weiboid.
	 */
	@Id(column="tid")
	private int tid;
	/**
	 * Holds the strings "true" or "false", as set by the parsers.
	 */
	@Column(column="istransform")
	//转发微博标志
	private String istransform = "";
	/**
	 * The field weibotext maps to the column weibocontext. For a repost it holds the reposted
	 * text, while weibosubtext holds the post's own text.
	 */
	@Column(column="weibocontext")
	//转发微博
	private String weibotext = "";
	@Column(column="username")
	//微博用户名
	private String username = "";
	@Column(column="headurl")
	//微博用户头像
	private String headurl = "";
	@Column(column="weiboid")
	//微博ID
	private String weiboid = "";
	@Column(column="weibofrom")
	//微博来源
	private String weibofrom = "";
	@Column(column="weibopic")
	//微博中图
	private String weibopic = "";
	@Column(column="weibobigpic")
	//微博原图
	private String weibobigpic = "";
	/**
	 * Local queries and deletes filter on this column, so it must hold the resource id the post
	 * was fetched for.
	 */
	@Column(column="weiboresid")
	//微博服务项id
	private String weiboresid = "";
	@Column(column="weibosubtext")
	//微博内容
	private String weibosubtext = "";
	/**
	 * parseInfo stores the server's seconds multiplied by 1000. The local query sorts on this
	 * value, newest first.
	 */
	@Column(column="weibotime")
	//微博发表时间
	private Long weibotime;

	public String getIstransform() {
		return istransform;
	}

	public void setIstransform(String istransform) {
		this.istransform = istransform;
	}

	public String getWeibotext() {
		return weibotext;
	}

	public void setWeibotext(String weibotext) {
		this.weibotext = weibotext;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public String getWeiboid() {
		return weiboid;
	}

	public void setWeiboid(String weiboid) {
		this.weiboid = weiboid;
	}

	public String getWeibofrom() {
		return weibofrom;
	}

	public void setWeibofrom(String weibofrom) {
		this.weibofrom = weibofrom;
	}

	public String getWeibopic() {
		return weibopic;
	}

	public void setWeibopic(String weibopic) {
		this.weibopic = weibopic;
	}

	public String getWeibobigpic() {
		return weibobigpic;
	}

	public void setWeibobigpic(String weibobigpic) {
		this.weibobigpic = weibobigpic;
	}

	public String getWeiboresid() {
		return weiboresid;
	}

	public void setWeiboresid(String weiboresid) {
		this.weiboresid = weiboresid;
	}

	public String getWeibosubtext() {
		return weibosubtext;
	}

	public void setWeibosubtext(String weibosubtext) {
		this.weibosubtext = weibosubtext;
	}

	public Long getWeibotime() {
		return weibotime;
	}

	public void setWeibotime(Long weibotime) {
		this.weibotime = weibotime;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public int getTid() {
		return tid;
	}
}
