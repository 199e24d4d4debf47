/*
 * Holds one comment as Gson reads it from the server by field name. Only user, content and created
 * can be read back. id, image, enabled and trusted have setters only, and enabled stays false when
 * the key is absent.
 */
package com.solmebex.tiktalk.model;

public class Comment {
    private Integer id;
    private String user;
    private String content;
    private String image;
    private boolean enabled;
    private String trusted;
    private String created;

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
