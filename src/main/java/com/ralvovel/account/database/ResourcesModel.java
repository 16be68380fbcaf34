/*
 * Stores one cached resource text under a dataType key as a plain bean; it holds the text only and
 * does no parsing.
 */
package com.ralvovel.account.database;

import java.io.Serializable;

/**
 * Cached resource text (JSON) stored under its data type.
 */
public class ResourcesModel implements Serializable {
    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 7791528400713615210L;

    private Long id;
    private String dataType;
    /**
     * Kept as one unparsed String, whatever its length.
     */
    private String resources;

    public ResourcesModel(Long id, String dataType, String resources) {
        this.id = id;
        this.dataType = dataType;
        this.resources = resources;
    }

    public ResourcesModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getResources() {
        return resources;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }
}
