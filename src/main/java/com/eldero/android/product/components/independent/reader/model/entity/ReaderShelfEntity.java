/*
 * Shelf record for one book, read and saved through ReaderResDao and handed to the detail screen
 * as the "shelfentity" Intent extra, read back with getSerializableExtra. ReaderDataLoader finds
 * stored records by bookId + "_" + parId, refreshes their display fields from the server and keeps
 * the stored downloaded flag and time. Flags are strings compared with equals, so a null flag
 * fails every check.
 */
package com.eldero.android.product.components.independent.reader.model.entity;

import java.io.Serializable;

/**
 * 数据库表实体类
 */
public class ReaderShelfEntity implements Serializable {
    /*书籍ID*/
    private String bookId;
    /*书籍或颂歌名称*/
    private String name;
    /*是否新书=0*/
    private String state;
    /*书籍封面路径*/
    private String imageUrl;
    /*书籍或颂歌作者*/
    private String author;
    /*颂歌ID*/
    private String parId;
    /*书籍大小*/
    private String size;
    /*是否已下载书籍*/
    private String downloaded;
    /*书籍下载路径*/
    private String downloadUrl;
    /*时间*/
    private String time;
    /*书籍描述*/
    private String profile;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * "0" shows the new-book icon on the shelf; the server value overwrites it on every list
     * refresh.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getParId() {
        return parId;
    }

    public void setParId(String parId) {
        this.parId = parId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDownloaded() {
        return downloaded;
    }

    /**
     * "1" marks downloaded; ReaderDataLoader starts new records at "0" and a failed download
     * resets to "0".
     */
    public void setDownloaded(String downloaded) {
        this.downloaded = downloaded;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Set only when a record is first created from the server list; later refreshes leave it
     * unchanged.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

}
