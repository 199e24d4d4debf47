package com.solmebex.tiktalk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Static, so it outlives the screens, and an entry added before the feed starts, such as an
 * id-less Status, is part of it.
 */
public class Constant {
    /**
     * The feed shared by the screens that show it.
     */
    public static List<Status> statusList = new ArrayList<>();
    public static String adID = "";
}
