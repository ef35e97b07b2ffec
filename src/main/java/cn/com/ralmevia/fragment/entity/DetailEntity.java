/*
 * Mutable holder for one detail record with id, title, time, status and money, all kept as
 * strings, with plain getters and setters and no checks or conversion.
 */
package cn.com.ralmevia.fragment.entity;

public class DetailEntity {

    private String id;
    private String title;
    private String time;
    private String status;
    /**
     * Money is a string, so parsing and formatting are left to the caller.
     */
    private String money;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
