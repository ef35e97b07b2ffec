/*
 * Holds a message's id, title, time and read flag, set through the four-argument constructor; with
 * no getters, toString is the only shown way to read them back.
 */
package cn.com.ralmevia.fragment.entity;

public class MessageDbEntity {
    private String id;
    private String title;
    private String time;
    private String isRead;

    public MessageDbEntity() {
        super();
    }

    public MessageDbEntity(String id, String title, String time, String isRead) {
        super();
        this.id = id;
        this.title = title;
        this.time = time;
        this.isRead = isRead;
    }

    @Override
    public String toString() {
        return "MessageDBEntity [id=" + id + ", title=" + title + ", time="
                + time + ", isread=" + isRead + "]";
    }
}
