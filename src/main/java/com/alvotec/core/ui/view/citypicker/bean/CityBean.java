/*
 * Plain holder for a city's id, name and the list of its district entries.
 */
package com.alvotec.core.ui.view.citypicker.bean;

import java.util.ArrayList;

/**
 * 市，cityList 为其下的区县
 */
public class CityBean {
    private String id;
    private String name;
    /**
     * Filled by Gson when provinces are parsed, and may be null until getCityList is called.
     */
    private ArrayList<DistrictBean> cityList;

    public CityBean() {
    }

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DistrictBean> getCityList() {
        // Created on first access, so callers always get a list they can append to.
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    @Override
    public String toString() {
        // Returns the bare name, or null if it was never set.
        return name;
    }
}
