/*
 * Formats the current local date-time with CommonConst.COMMON_TIME_FORMAT, the same pattern
 * TimeValidator accepts by default.
 */
package io.afu.baseframework.utils;

import io.afu.baseframework.constants.CommonConst;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * @Description 时间处理
 */
public class TimeUtils {

    /**
     * 当前时间，格式为 CommonConst.COMMON_TIME_FORMAT
     */
    public static String getNow() {
        // The time is the JVM's default zone. A new formatter is built on each call.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(CommonConst.COMMON_TIME_FORMAT));
    }
}
