/*
 * Declares a field or parameter constraint requiring a date-time string in a given pattern,
 * checked by TimeValidatorImpl. The pattern defaults to CommonConst.COMMON_TIME_FORMAT, the same
 * pattern TimeUtils.getNow writes. ConstraintsTest expects an out-of-range month, a
 * slash-separated date and an empty string to fail.
 */
package io.afu.baseframework.annotations;

import io.afu.baseframework.annotations.impls.TimeValidatorImpl;
import io.afu.baseframework.constants.CommonConst;
import io.afu.baseframework.constants.ValidateConst;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 时间格式校验
 */
@Documented
@Constraint(validatedBy = TimeValidatorImpl.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TimeValidator {
    // The default message is a ValidateConst constant shared with any other time checks that use
    // it.
    String message() default ValidateConst.TIMEDATE_FORMAT_NOT_VAILED;

    /**
     * 时间格式 为空则不校验
     */
    String format() default CommonConst.COMMON_TIME_FORMAT;

    /**
     * 是否允许为空
     */
    boolean allowEmpty() default false;

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
