/*
 * Sex codes kept both as Integer and as String, with matching values 0, 1, 2 and 9.
 */
package io.afu.baseframework.constants;

public class SexConst {

    //未知性别
    public static Integer UNKNOW_SEX = 0;
    //男性
    public static Integer MALE_SEX = 1;
    //女性
    public static Integer FEMALE_SEX = 2;
    //未定义
    public static Integer UNDEFINED_SEX = 9;

    /**
     * String forms of the Integer codes above; no field is final, so the two sets only match while
     * nobody reassigns them.
     */
    public static String UNKNOW_SEX_STR = "0";
    public static String MALE_SEX_STR = "1";
    public static String FEMALE_SEX_STR = "2";
    public static String UNDEFINED_SEX_STR = "9";


}
