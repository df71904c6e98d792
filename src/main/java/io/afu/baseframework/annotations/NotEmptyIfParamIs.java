/*
 * Declares a class-level constraint that NotEmptyIfParamIsImpl checks against a whole object.
 * Fields are named by string. When the field named by moniteElement equals elementValue, every
 * field in targetElement must be non-empty. In ConstraintsTest, type "1" fails with name "" or age
 * null, and type "2" passes with both null.
 */
package io.afu.baseframework.annotations;

import io.afu.baseframework.annotations.impls.NotEmptyIfParamIsImpl;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 当监控字段为指定值时 目标字段不能为空
 */
@Documented
@Constraint(validatedBy = NotEmptyIfParamIsImpl.class)
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NotEmptyIfParamIs {
    // The message is a literal here rather than a ValidateConst constant, and it names no field,
    // so callers cannot tell which target field failed.
    String message() default "目标字段不能为空";

    /**
     * 不能为空的目标字段
     */
    String[] targetElement();

    /**
     * 监控的字段
     */
    String moniteElement();

    /**
     * 监控字段的取值
     */
    String elementValue();

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
