/*
 * Holds a province's id, name and cities; it has no setters or value constructor, and
 * CityParseHelper fills it through Gson.
 */
package com.alvotec.core.ui.view.citypicker.bean;

import java.util.ArrayList;

/**
 * 省，cityList 为其下的市
 */
public class ProvinceBean {
    private String id;
    private String name;
    private ArrayList<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        // Created on first access when the JSON had no list, so callers can always append to it.
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
