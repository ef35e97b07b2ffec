/*
 * Holder for a message record with id, title, time and a read flag stored as a string; toString
 * prints all four fields.
 */
package cn.com.ralmevia.fragment.entity;

import java.io.Serializable;

/**
 * Because it implements Serializable, instances can go into a Bundle or Intent extra; no
 * serialVersionUID is declared, so the computed default applies.
 */
public class MessageCoreEntity implements Serializable {

    private String id;
    private String title;
    private String time;
    /**
     * The read flag is kept exactly as it is set; no values are checked.
     */
    private String isRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    @Override
    public String toString() {
        return "MessageCoreEntity [id=" + id + ", title=" + title + ", time="
                + time + ", isread=" + isRead + "]";
    }
}
