/*
 * Declares no fields or methods, so instances carry no data at all.
 */
package com.renvirix.ft.bean.room;

public class Room_GetPriceBean {
}
