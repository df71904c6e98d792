/*
 * Returns the last name segment of a path via java.io.File, for example "dir/sub/a.txt" gives
 * "a.txt".
 */
package io.afu.baseframework.utils;

import java.io.File;

/**
 * @Description 文件处理
 */
public class FileUtils {

    /**
     * 从文件路径中取出文件名
     */
    public static String getFileNameByFilePath(String filePath) {
        return new File(filePath).getName();
    }
}
