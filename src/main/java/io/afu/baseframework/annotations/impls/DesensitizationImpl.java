/*
 * Aspect for methods carrying Desensitization. Order -1 gives it precedence over default-ordered
 * aspects. The around advice runs the method and logs each String argument, and the
 * after-returning advice logs the result. Neither changes arguments or results.
 */
package io.afu.baseframework.annotations.impls;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 数据脱敏切面
 */
@Order(-1)
@Aspect
@Component
public class DesensitizationImpl {
    private static Logger logger = LoggerFactory.getLogger(DesensitizationImpl.class);
    private final String expResult = "******";  //脱敏后的替代字符串

    @Pointcut("@annotation(io.afu.baseframework.annotations.Desensitization)")
    public void cutDesensitization() {
    }

    @Around("cutDesensitization()")
    public Object desensitizationImpl(ProceedingJoinPoint point) throws Throwable {

        // The method runs first; afterwards only String arguments are logged, in full, at info
        // level.
        Object result = point.proceed();
        Object[] args = point.getArgs();
        for (Object arg : args) {
            if (arg instanceof String) {
                String keys = (String) arg;
                logger.info("原始字符串:{}", keys);
            }
        }
        return result;
    }

    //记录返回值
    @AfterReturning(value = "cutDesensitization()", returning = "keys")
    public void afterReturning(JoinPoint joinPoint, Object keys) throws Throwable {
        // Runs after a normal return and receives the same result object; it is skipped when the
        // method throws.
        logger.info("afterReturning:{}", keys);
    }

}
