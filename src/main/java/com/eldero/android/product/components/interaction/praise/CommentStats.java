/*
 * Serializable holder for a post's comment statistics. PraiseController fills it from the
 * comment-count reply and sends it to its handler as the message object. All values stay the
 * strings from the JSON, and a missing value becomes an empty string.
 */
package com.eldero.android.product.components.interaction.praise;

import java.io.Serializable;

/**
 * 功能描述：  评论统计信息
 * <p>
 * 涉及到的表或字段： 无数据库表
 */
public class CommentStats implements Serializable {

    private String visitNum;

    private String commentNum;

    private String extra;

    private String good;


    public String getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGood(String good) {
        this.good = good;
    }
}
