package com.renvirix.ft.bean;

/** Reply of roomList; the app reads none of its members. */
public class NewHouseHXBean {
}
