/*
 * Plain holder for a district's id and name.
 */
package com.alvotec.core.ui.view.citypicker.bean;

/**
 * 区县
 */
public class DistrictBean {
    private String id;
    private String name;

    /**
     * No-arg constructor that Gson can use when it builds districts from JSON.
     */
    public DistrictBean() {
    }

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returns the bare name, or null if it was never set.
        return name;
    }
}
