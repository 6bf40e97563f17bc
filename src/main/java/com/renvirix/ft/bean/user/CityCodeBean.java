package com.renvirix.ft.bean.user;

/** Reply of User_getCityCode; no caller reads its members. */
public class CityCodeBean {
}
