/*
 * Serializable holder for one withdrawal-list row: id, card number, money, time, status and a read
 * flag, all strings with getters and setters, and a toString that prints every field. Implementing
 * Serializable lets instances travel in a Bundle or Intent extra; no serialVersionUID is declared,
 * so the computed default applies. No field is checked or converted, so each value reads back
 * exactly as it was set.
 */
package cn.com.ralmevia.fragment.entity;

import java.io.Serializable;

public class WithdrawListEntity implements Serializable {
    private String id;
    private String cardno;
    private String money;
    private String time;
    private String status;
    /**
     * The field is stored as isread but exposed through getIsRead and setIsRead; toString labels
     * it isread.
     */
    private String isread;

    public String getIsRead() {
        return isread;
    }

    public void setIsRead(String isRead) {
        this.isread = isRead;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "WithDrawListEntity [id=" + id + ", cardno=" + cardno
                + ", money=" + money + ", time=" + time + ", status=" + status
                + ", isread=" + isread + "]";
    }

}
