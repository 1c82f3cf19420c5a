/*
 * Serializable holder for one book's detail record: ReaderDataLoader fills one per element of the
 * server's "books" array, and ReaderDetailActivity.fillBookInfo shows the first. Every field is a
 * String and starts as null.
 */
package com.eldero.android.product.components.independent.reader.model.entity;

import java.io.Serializable;

/**
 * 书籍信息
 */
public class ReaderBookInfo implements Serializable {

    /**
     * Builds the local PDF path book_source<bookId>.pdf under readerDir in fillBookInfo.
     */
    private String bookId;
    private String name;
    private String profile;
    private String time;
    private String author;
    private String size;
    private String bigImageUrl;
    private String imageUrl;
    private String downloadUrl;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String v) {
        this.name = v;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String v) {
        this.profile = v;
    }

    /**
     * fillBookInfo parses this value with Long.parseLong, so it must hold a decimal long.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String v) {
        this.time = v;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String v) {
        this.author = v;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * URL the detail screen's DownloadTask fetches the PDF from.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


}
