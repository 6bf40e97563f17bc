/*
 * Stand-in for the Baidu map SDK's CityInfo (com.baidu.mapapi.search.core), which no registry
 * serves: a city suggested by a search.
 */
package com.baidu.mapapi.search.core;

public class CityInfo {

    public String city;
}
