package com.solmebex.tiktalk.config;

import com.solmebex.tiktalk.interfaces.InterfaceLeftSwip;

public class Global {
    /**
     * The server the app talks to. It points at this machine; the start and the tests set it to
     * the port of the server they run.
     */
    public static String API_URL = "http://localhost:8080/api/";
    /**
     * Static and null until something assigns it.
     */
    public static InterfaceLeftSwip interfaceLeftSwip;
}
