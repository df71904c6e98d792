package io.afu.baseframework.utils;

/**
 *
 *
 * @description 网址处理
 */
public class UrlUtils {
    /**
     * 获取网址的协议
     * http://www.abcdefd/adbcd
     * https://www.abcdefd/adbcd
     *
     * @param url: 网址
     * @return: java.lang.String
     */
    public static String getSchema(String url) {
        // 是否含有http
        if (url.contains("http://") && url.startsWith("http://")) {
            return "http";
        } else if (url.contains("https://") && url.startsWith("https://")) {
            return "https";
        }
        return null;
    }

    /**
     * 获取网址的主域名
     * http://www.abcdefd/adbcd
     * https://www.abcdefd/adbcd
     * 返回值为 www.abcdefd
     *
     * @param url: 网址
     * @return: java.lang.String
     */
    public static String getDomain(String url) {
        // 去掉http 和 https
        String withOutSchema = url.replace("http://", "").replace("https://", "");
        String[] splitUrl = withOutSchema.split("/");
        if (splitUrl.length > 0) {
            return splitUrl[0];
        }
        return null;
    }

    /**
     * 获取当前网址的路径
     * 例如
     * https://blog.site.example/user/article/details/100
     * 返回 https://blog.site.example/user/article/details/
     *
     * @param url: 网址
     * @return: java.lang.String
     */
    public static String getCurrentPath(String url) {
        int lastIndex = url.lastIndexOf("/");
        // 只有协议和域名时，域名本身即当前路径
        if (lastIndex > 0 && lastIndex == url.indexOf("//") + 1) {
            return url + "/";
        }
        return url.substring(0, lastIndex + 1);
    }

    /**
     * 提取URL中的 协议 + 域名
     * 如  https://blog.site.example/user/article/details/100
     * 将返回  https://blog.site.example
     *
     * @param url
     * @return: java.lang.String
     */
    public static String getUrlWithoutPath(String url) {
        String schema = getSchema(url);
        String domain = getDomain(url);
        return schema + "://" + domain;
    }

    public static void main(String[] args) {
        System.out.println(UrlUtils.getCurrentPath("https://blog.site.example/user/article/details/100"));
        System.out.println(UrlUtils.getDomain("https://://blog.site.example/user/article/details/100"));
    }
}
