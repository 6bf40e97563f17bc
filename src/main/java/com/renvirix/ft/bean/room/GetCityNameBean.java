package com.renvirix.ft.bean.room;

public class GetCityNameBean {
}
