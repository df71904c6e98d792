package io.afu.baseframework.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 业务模块日志
 * 保留数据字典标记
 */
@Inherited
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BSLog {
    /**
     * 字典项名称
     */
    String value() default "";

    /**
     * 备份数据时的主键字段
     */
    String key() default "id";

    /**
     * 对应表的字典名称
     */
    String dict() default "SystemDict";
}
