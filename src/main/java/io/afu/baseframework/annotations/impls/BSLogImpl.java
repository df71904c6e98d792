/*
 * An around aspect on every method annotated with BSLog. It lets the method run, then passes the
 * declaring class's simple name, the method name, the arguments and the result to
 * AsyncLogger.businessLog. JoinsTest expects that log block on a thread other than the request
 * thread.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.components.AsyncLogger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 业务模块日志切面，方法返回后异步打印日志
 */
@Aspect
@Component
public class BSLogImpl {

    @Autowired
    private AsyncLogger asyncLogger;

    /**
     * The pointcut matches by the annotation's fully qualified name, so renaming or moving BSLog
     * silently stops the logging.
     */
    @Pointcut("@annotation(io.afu.baseframework.annotations.BSLog)")
    public void cutBSLog() {
    }

    @Around("cutBSLog()")
    public Object businessLog(ProceedingJoinPoint point) throws Throwable {
        // proceed runs first, so a thrown exception propagates from here and nothing is logged for
        // that call.
        Object result = point.proceed();
        Signature signature = point.getSignature();
        // The key is the simple class name and method name, for example
        // TestController.testValidated, which JoinsTest searches for.
        asyncLogger.businessLog(signature.getDeclaringType().getSimpleName(), signature.getName(), point.getArgs(), result);
        return result;
    }
}
