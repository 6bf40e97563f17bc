package com.renvirix.ft.bean;

/** Reply of queryNoticeCate; the app reads none of its members. */
public class NoticeCateBean {
}
