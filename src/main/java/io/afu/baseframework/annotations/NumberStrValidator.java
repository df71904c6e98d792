/*
 * Declares a field or parameter constraint that requires a numeric string, checked by
 * NumberValidatorImpl. exactDigit sets the exact number of decimal places, not a maximum. With
 * exactDigit 2, "12.50" passes and "12.5" fails. With 0, "-7" passes and "7.0" fails.
 */
package io.afu.baseframework.annotations;

import io.afu.baseframework.annotations.impls.NumberValidatorImpl;
import io.afu.baseframework.constants.ValidateConst;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 数值字符串校验
 */
@Documented
@Constraint(validatedBy = NumberValidatorImpl.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface NumberStrValidator {
    // The default message is a shared ValidateConst constant. allowEmpty true lets "" pass, as the
    // money field in ConstraintsTest shows.
    String message() default ValidateConst.NUMBER_ILLEGAL;

    /**
     * 是否允许为空
     */
    boolean allowEmpty() default false;

    /**
     * 小数点后位数 -1 不限制小数点后位数 0 不可以有小数点
     */
    int exactDigit() default -1;

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
