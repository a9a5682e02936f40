// Stand-in for the Baidu map SDK (not served by Maven Central): a point of interest from a search.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    public String name;
}
