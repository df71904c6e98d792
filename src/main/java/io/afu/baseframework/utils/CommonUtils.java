/*
 * Writes a BaseException straight to a servlet response as JSON wrapped by BaseResp.fail,
 * bypassing any controller return path.
 */
package io.afu.baseframework.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.afu.baseframework.dto.resp.BaseResp;
import io.afu.baseframework.exceptions.BaseException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 通用处理
 */
public class CommonUtils {

    /**
     * Shared by all calls; ObjectMapper is thread-safe for serialising once it is configured.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * 直接向响应输出错误信息的JSON
     */
    public static void flushOut(HttpServletResponse response, BaseException e) throws IOException {
        // The encoding must be set before getWriter is first called, or the writer keeps the
        // container's default charset and Chinese messages are garbled.
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(objectMapper.writeValueAsString(BaseResp.fail(e)));
        // Flushing commits the response, so nothing later can change its status or headers.
        response.getWriter().flush();
    }
}
