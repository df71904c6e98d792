/*
 * Around advice for methods marked CacheJson. It runs the method, writes the returned value as
 * fastjson bytes to a file, and returns the value unchanged. The file path is the configured cache
 * directory plus the request URI. Nothing is written outside a servlet request or when the
 * directory setting is empty.
 */
package io.afu.baseframework.annotations.impls;

import com.alibaba.fastjson.JSON;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * @Function 备份JSON信息
 */
@Aspect
@Component
public class CacheJsonImpl {

    /**
     * Base directory for the written files; it falls back to /home/www/region when the cachePath
     * property is not set.
     */
    @Value("${cachePath:/home/www/region}")
    private String cachePath;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Pointcut("@annotation(io.afu.baseframework.annotations.CacheJson)")
    public void cutCacheJson() {
    }

    @Around("cutCacheJson()")
    public Object cacheJsonImpl(ProceedingJoinPoint point) throws Throwable {
        // The target runs before any request check, so its result comes back even when nothing is
        // cached; an exception from it skips the write.
        Object result = point.proceed();
        //检测URL
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (requestAttributes == null) {
            return result;
        }
        HttpServletRequest request = requestAttributes.getRequest();
        //获取配置文件的目录
        if (cachePath == null || cachePath.equals("")) {
            return result;
        }
        String uri = request.getRequestURI();
        // Example: base /home/www/region and URI /api/area/list give the file
        // /home/www/region/api/area/list, with no extension.
        String fullPath = cachePath + uri;
        Path path = Paths.get(fullPath);
        // Parent directories are created first so a new URI path can be written; Files.write then
        // overwrites any existing file on each call.
        Files.createDirectories(path.getParent());
        Files.write(path, JSON.toJSONBytes(result));
        return result;
    }
}
