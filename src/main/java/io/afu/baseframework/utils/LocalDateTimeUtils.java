package io.afu.baseframework.utils;

/**
 * @Description JDK8时间日期的处理辅助类
 */
public class LocalDateTimeUtils {
}
