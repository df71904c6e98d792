/*
 * Around advice for methods marked MustUpper, applied before the method runs. It walks each
 * non-null argument's declared fields; for each field annotated Upper that holds a non-null value,
 * it stores the upper-cased toString back into the field. The method then proceeds with the same,
 * now changed, argument objects. Errors in this step are logged and do not stop the call.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.annotations.Upper;

import java.lang.reflect.Field;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class MustUpperImpl {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Pointcut("@annotation(io.afu.baseframework.annotations.MustUpper)")
    public void cutMustUpper() {
    }

    @Around("cutMustUpper()")
    public Object resetToUpperCase(ProceedingJoinPoint point) throws Throwable {
        logger.info("进入了这个切面");
        try {
            Object[] args = point.getArgs();
            for (Object param : args) {
                if (null == param) {
                    continue;
                }
                //获取参数类
                Class clazz = param.getClass();
                // getDeclaredFields covers only fields declared in the argument's own class, so
                // Upper fields from a superclass stay unchanged.
                Field[] fields = clazz.getDeclaredFields();
                for (Field field : fields) {
                    if (field.isAnnotationPresent(Upper.class)) {
                        field.setAccessible(true);
                        Object value = field.get(param);
                        if (null != value) {
                            try {
                                // Works for String fields; for other field types field.set throws,
                                // the catch below handles it, and that field keeps its value.
                                String upperValue = value.toString().toUpperCase();
                                field.set(param, upperValue);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            //获取目标对象
            Object target = point.getTarget();
            // Any failure while logging the target lands in the outer catch, after the
            // upper-casing is already done.
            logger.info(target.toString());
        } catch (Exception e) {
            logger.error("日志记录出错!", e);
        }
        //访问目标方法
        return point.proceed();
    }
}
