/*
 * Holds one room entry of four strings with getters and setters, so, unlike the response beans, it
 * can be built and filled in code with new Room_infoBean() and the set methods.
 */
package com.renvirix.ft.bean.room;

public class Room_infoBean {
    private String check_in_status;
    private String check_info;
    private String price;
    private String room_name;

    public String getCheck_in_status() { return check_in_status; }
    public String getCheck_info() { return check_info; }
    public String getPrice() { return price; }
    public String getRoom_name() { return room_name; }
    public void setCheck_in_status(String check_in_status) { this.check_in_status = check_in_status; }
    public void setCheck_info(String check_info) { this.check_info = check_info; }
    public void setPrice(String price) { this.price = price; }
    public void setRoom_name(String room_name) { this.room_name = room_name; }
}
