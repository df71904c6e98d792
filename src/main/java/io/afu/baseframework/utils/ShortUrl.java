/*
 * Follows a short link's HTTP redirects one hop at a time and records each resolved target in a
 * list that is shared through the recursion. Before the next hop, UrlUtils turns absolute,
 * scheme-relative, root-relative and path-relative Location values into full addresses.
 * getLastDomainOfFirstUrl runs the chain and returns the earliest hop on the final host.
 */
package io.afu.baseframework.utils;

import io.afu.baseframework.exceptions.BaseException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 * @description 短网址处理类
 */
public class ShortUrl {

    final static public String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.131 Safari/537.36";

    /**
     * 递归获取某短网址的所有跳转URL
     * 如果想知道短网址最终的地址，
     * 则返回的urls中最后一项则为最终地址
     *
     * @param shortUrl 短网址
     * @return 跳转后的所有链接
     */
    public static List<String> getAllUrlRedirections(String shortUrl, List<String> urls) throws BaseException {
        if (urls == null) {
            urls = new ArrayList<>();
        }
        try {
            URL url = new URL(shortUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // 不自动跟随跳转，逐个记录跳转地址
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("User-Agent", USER_AGENT);
            // This call sends the request; with auto-follow off, a 3xx status comes back here
            // instead of being followed.
            int code = connection.getResponseCode();
            String theUrl = connection.getHeaderField("Location");
            connection.disconnect();
            // 是否需要跳转
            if (code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
                // 省略协议的地址沿用当前协议
                if (theUrl.startsWith("//")) {
                    theUrl = UrlUtils.getSchema(shortUrl) + ":" + theUrl;
                }
                // 判断是否包含协议
                if (theUrl.startsWith("http")) {
                    // 避免死循环
                    if (notInList(urls, theUrl)) {
                        // The list is shared by all recursive calls, so a target already seen on
                        // any earlier hop stops the walk.
                        urls.add(theUrl);
                        getAllUrlRedirections(theUrl, urls);
                    }
                } else if (theUrl.startsWith("/")) { // 基于相对路径跳转
                    // 根据短网址获取域名
                    String urlWithoutPath = UrlUtils.getUrlWithoutPath(shortUrl);
                    String fullUrl = urlWithoutPath + theUrl;
                    // 避免死循环
                    if (notInList(urls, fullUrl)) {
                        urls.add(fullUrl);
                        getAllUrlRedirections(fullUrl, urls);
                    }
                } else { // 基于当前路径跳转
                    String fatherPath = UrlUtils.getCurrentPath(shortUrl);
                    String fullUrl = fatherPath + theUrl;
                    // 避免死循环
                    if (notInList(urls, fullUrl)) {
                        urls.add(fullUrl);
                        getAllUrlRedirections(fullUrl, urls);
                    }
                }
            }
        } catch (Exception e) {
            // A failure on any hop, such as a malformed address or an I/O error, surfaces as this
            // one exception.
            throw new BaseException("短网址访问出错");
        }
        // A status that is not a redirect ends the chain; the list returned is the one passed in,
        // or the one created here.
        return urls;
    }

    public static Boolean notInList(List<String> theList, String toCompare) {
        for (String str : theList) {
            if (str.equals(toCompare)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 获取短网址跳转链中最后一个域名第一次出现位置的地址
     * 注意，此处只按完整域名比较
     * 即  https://www.a.example https://a.example 链接的认为不是重复
     * 在绝大多数情况下不会影响到程序大局
     *
     * @param shortUrl: 短网址
     * @return: java.lang.String
     */
    public static String getLastDomainOfFirstUrl(String shortUrl) throws BaseException {
        List<String> urls = new ArrayList<>();
        urls = ShortUrl.getAllUrlRedirections(shortUrl, urls);
        // 没有跳转时短网址本身即最终地址
        if (urls.isEmpty()) {
            return shortUrl;
        }
        // 获取最后一个链接
        String lastUrl = urls.get(urls.size() - 1);
        // 获取最后一个链接的域名
        String lastUrlDomain = UrlUtils.getDomain(lastUrl);
        if (lastUrlDomain == null) {
            return lastUrlDomain;
        }
        for (String url : urls) {
            String domain = UrlUtils.getDomain(url);
            if (domain != null && lastUrlDomain.equals(domain)) {
                return url;
            }
        }
        return lastUrl;
    }

    public static void main(String[] args) {
        // 测试短网址
        try {

            List<String> urls = new ArrayList<>();
            urls = getAllUrlRedirections("https://short.example/g2/abc123", urls);
            for (String x : urls) {
                System.out.println("URL为" + x);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
