/*
 * Carries one post's text, media addresses, poster and counters. Gson fills it from the feed JSON
 * and writes it back out when FavoritesStorage or DownloadStorage saves a list. Gson maps JSON
 * keys to these exact field names, so renaming a field changes what is read and what is stored.
 * Reference fields stay null when a key is missing, while the int counters stay 0.
 */
package com.solmebex.tiktalk.model;

/**
 * One post of the feed as the server sends it. A null id marks an ad slot.
 */
public class Status {
    /**
     * getId returns this boxed value, so code that unboxes it must first rule out the null of an
     * ad slot.
     */
    private Integer id;
    private Integer userid;
    private String title;
    private String description;
    private String thumbnail;
    private String original;
    /**
     * The key sd_video is read as spelled here. It and orientation have getters but no setters.
     */
    private String sd_video;
    private String user;
    private String userimage;
    private String tags;
    private String created;
    private String extension;
    private String type;
    private String kind;
    /**
     * For entries in DownloadStorage this holds the path of the saved file, as the download test
     * checks.
     */
    private String local;
    private String orientation;
    /**
     * These are Boolean, not boolean: review and comment read null when the key is missing, and
     * unboxing them then throws NullPointerException.
     */
    private Boolean review;
    private Boolean comment;
    /**
     * These counters are shown on the page. The download test expects the server's downloads count
     * to grow after a download.
     */
    private int comments;
    private int downloads;
    private int views;
    /**
     * The six reaction counts. Each has a matching add and delete route in apiRest; for example,
     * like goes through video/add/like and video/delete/like.
     */
    private int like;
    private int love;
    private int angry;
    private int sad;
    private int haha;
    private int woow;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getSd_video() {
        return sd_video;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    /**
     * Only Gson sets this field, since the class gives it no setter.
     */
    public String getOrientation() {
        return orientation;
    }

    public Boolean getReview() {
        return review;
    }

    public void setReview(Boolean review) {
        this.review = review;
    }

    public Boolean getComment() {
        return comment;
    }

    public void setComment(Boolean comment) {
        this.comment = comment;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public int getAngry() {
        return angry;
    }

    public void setAngry(int angry) {
        this.angry = angry;
    }

    public int getSad() {
        return sad;
    }

    public void setSad(int sad) {
        this.sad = sad;
    }

    public int getHaha() {
        return haha;
    }

    public void setHaha(int haha) {
        this.haha = haha;
    }

    public int getWoow() {
        return woow;
    }

    public void setWoow(int woow) {
        this.woow = woow;
    }
}
