/*
 * Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi.map), which no registry
 * serves: what can be added to a map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
