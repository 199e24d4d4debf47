package com.solmebex.tiktalk.model;

import java.util.List;

/**
 * The server's answer to an action: a code, a message for the user and name/value pairs.
 */
public class ApiResponse {
    /**
     * An application code. LoginActivity treats anything but 200 as a refusal, even when the HTTP
     * call succeeded.
     */
    private Integer code;
    private String message;
    private List<ApiValue> values;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ApiValue> getValues() {
        return values;
    }
}
