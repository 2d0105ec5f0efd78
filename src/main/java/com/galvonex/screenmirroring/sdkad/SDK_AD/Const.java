/*
 * Static, process-wide state shared by the ad helpers; rcnt starts at 1, so sdkinter's first
 * toggle yields index 0.
 */
package com.galvonex.screenmirroring.sdkad.SDK_AD;

import java.util.ArrayList;
import java.util.List;

public class Const {
    public static List<CrossPlatformDatum> crossPlatformData = new ArrayList<>();

    public static int rcnt = 1;
    public static int cnt;
    public static String priority = "Native";
    public static String cf = "false";
    public static String curl = "";
    public static String yes_no = "on";

}
