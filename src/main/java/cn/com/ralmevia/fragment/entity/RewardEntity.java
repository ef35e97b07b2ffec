/*
 * Holds a record's username, card number and money as strings. username has a setter but no
 * getter, while num and page have no accessors and appear only in toString, which prints all five
 * fields.
 */
package cn.com.ralmevia.fragment.entity;

public class RewardEntity {

    private String username;
    private String cardno;
    private String money;
    private String num;
    private String page;

    public String getCardno() {
        return cardno;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMoney() {
        return money;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "JiangLiEntity [username=" + username + ", cardno=" + cardno
                + ", money=" + money + ", num=" + num + ", page=" + page + "]";
    }

}
