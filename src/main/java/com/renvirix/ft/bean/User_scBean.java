/*
 * Declares an empty class with no fields or methods.
 */
package com.renvirix.ft.bean;

public class User_scBean {
}
