/*
 * Around advice that limits methods marked UAHas by the request's User-Agent header. With an empty
 * prefixes list the method runs. Otherwise it runs only if the header contains one of the listed
 * strings. On a mismatch the method is skipped, the permission error and the response go to
 * CommonUtils.flushOut, and null is returned. Outside a servlet request the same error is thrown
 * instead.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.annotations.UAHas;
import io.afu.baseframework.enums.ConstantEnum;
import io.afu.baseframework.exceptions.BaseException;
import io.afu.baseframework.utils.CommonUtils;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 按UserAgent限制访问
 */
@Aspect
@Component
public class UAHasImpl {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /***
     * 切点
     */
    @Pointcut("@annotation(io.afu.baseframework.annotations.UAHas)")
    public void cutCheckUserAgent() {
    }

    @Around("cutCheckUserAgent()")
    public Object checkUserAgent(ProceedingJoinPoint point) throws Throwable {
        BaseException baseException = null;
        logger.info("检查UserAgent");
        //获取对应的签名
        MethodSignature ms = (MethodSignature) point.getSignature();
        Method method = ms.getMethod();

        UAHas uaHas = method.getAnnotation(UAHas.class);
        //检查参数
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        // Checked before the prefix list, so even an unrestricted method throws when called with
        // no bound request.
        if (requestAttributes == null) {
            throw new BaseException(ConstantEnum.API_HAS_NO_PERMISSION);
        }

        HttpServletRequest request = requestAttributes.getRequest();
        HttpServletResponse response = requestAttributes.getResponse();
        //获取注解内的UA关键字
        String[] useragents = uaHas.prefixes();
        //默认不限制
        if (useragents.length > 0) {
            //获取UA标签
            String requestUserAgent = request.getHeader("User-Agent");
            //逐步分析
            for (String useragent : useragents) {
                // This is a case-sensitive substring test, not a prefix test: the entry Mobile
                // matches a header with that text anywhere. A missing header matches nothing.
                if (requestUserAgent != null && requestUserAgent.contains(useragent)) {
                    //提前结束执行 跳出整个循环 ---默认包含就放行
                    return point.proceed();
                }
            }
            //没有匹配的UA则不允许访问
            baseException = new BaseException(ConstantEnum.API_HAS_NO_PERMISSION);
        }

        //异常拦截放在这里
        if (baseException != null) {
            // The target is not called, so the caller of the advised method gets null rather than
            // an exception.
            CommonUtils.flushOut(response, baseException);
            return null;
        }
        return point.proceed();

    }
}
