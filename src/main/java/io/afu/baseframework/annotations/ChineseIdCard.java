/*
 * Declares a field or parameter constraint for Chinese ID-card number strings, checked at runtime
 * by ChineseIdCardValidatorImpl. It has an allowEmpty switch that defaults to false, so
 * ConstraintsTest expects an empty string to fail.
 */
package io.afu.baseframework.annotations;

import io.afu.baseframework.annotations.impls.ChineseIdCardValidatorImpl;
import io.afu.baseframework.constants.ValidateConst;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 中国身份证号校验
 */
@Documented
@Constraint(validatedBy = ChineseIdCardValidatorImpl.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ChineseIdCard {
    // The default message comes from ValidateConst; ConstraintsTest expects it to read 中国身份证号非法
    // when a value fails.
    String message() default ValidateConst.CHINESE_IDCARD_ILLEGAL;

    /**
     * 是否允许为空
     */
    boolean allowEmpty() default false;

    // groups and payload are elements every Bean Validation constraint must declare; empty groups
    // put the check in the Default group.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
