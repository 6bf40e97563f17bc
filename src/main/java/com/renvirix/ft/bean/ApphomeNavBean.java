package com.renvirix.ft.bean;

/** Reply of apphomenav; the app reads none of its members. */
public class ApphomeNavBean {
}
