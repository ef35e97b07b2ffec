/*
 * Inherits from LoginActivity and declares id, card number, money, time, status and read-flag
 * fields with no accessors or constructor; toString is their only shown use and prints them all.
 */
package cn.com.ralmevia.fragment.entity;

import cn.com.ralmevia.LoginActivity;

public class TiXianDBEntity extends LoginActivity {

    private String id;
    private String cardNo;
    private String money;
    private String time;
    private String status;
    private String isRead;

    @Override
    public String toString() {
        return "TiXianDBEntity [id=" + id + ", cardno=" + cardNo + ", money="
                + money + ", time=" + time + ", status=" + status + ", isread="
                + isRead + "]";
    }

}
