package com.renvirix.ft.bean;

/** Reply of latelyTransfeRecord; the app reads none of its members. */
public class LatelyTransfeRecordBean {
}
