package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK (not served): a marker's picture. */
public class BitmapDescriptor {
}
