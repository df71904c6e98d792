/*
 * Method annotation kept at runtime and holding access settings: the required check types
 * (default: only PER_LOGIN), a denial marker (empty by default) and a view setting (default:
 * DISALLOW_VIEW).
 */
package io.afu.baseframework.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Permission {

    /**
     * 二次验证 默认登入即可 扩展字段
     */
    String[] type() default {"PER_LOGIN"};

    /**
     * 拒绝放权 默认放权
     */
    String denied() default "";

    /**
     * 允许查看当前业务模块数据?
     */
    String allowView() default "DISALLOW_VIEW";
}
