/*
 * An around aspect on methods annotated with Permission. It hands the current servlet request,
 * response and the method's Permission annotation to PermissionService.checkPermission. The target
 * runs only if that call returns normally. The service rejects a call by throwing, and JoinsTest
 * shows a throwing service turning the call into a 403 with code 500.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.annotations.Permission;
import io.afu.baseframework.enums.ConstantEnum;
import io.afu.baseframework.exceptions.BaseException;
import io.afu.baseframework.service.PermissionService;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 按PermissionService校验访问权限
 */
@Aspect
@Component
public class PermissionImpl {

    /**
     * Whichever PermissionService bean is primary is used. ApplicationTest relies on the default
     * letting calls through, and JoinsTest swaps in one that refuses.
     */
    @Autowired
    private PermissionService permissionService;

    /**
     * The match is by fully qualified annotation name, so moving Permission breaks the join
     * without a compile error.
     */
    @Pointcut("@annotation(io.afu.baseframework.annotations.Permission)")
    public void cutPermission() {
    }

    @Around("cutPermission()")
    public Object checkPermission(ProceedingJoinPoint point) throws Throwable {
        // The annotation instance is passed on so the service can read its elements. It is taken
        // from the method the signature resolves to.
        Permission permission = ((MethodSignature) point.getSignature()).getMethod().getAnnotation(Permission.class);
        // RequestContextHolder holds attributes only on a thread bound to a web request. Elsewhere
        // the result is null, and the call is refused with the 403 code instead of failing on a
        // null request.
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (requestAttributes == null) {
            throw new BaseException(ConstantEnum.API_HAS_NO_PERMISSION);
        }
        //校验不通过时抛出异常，由ExceptionController处理
        permissionService.checkPermission(requestAttributes.getRequest(), requestAttributes.getResponse(), permission);
        // This line is reached only when checkPermission did not throw; proceed's result or
        // exception is returned unchanged.
        return point.proceed();
    }
}
