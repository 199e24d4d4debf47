/*
 * One name/value pair of an ApiResponse, both kept as text.
 */
package com.solmebex.tiktalk.model;

public class ApiValue {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
