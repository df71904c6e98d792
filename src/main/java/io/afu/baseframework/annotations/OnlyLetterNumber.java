/*
 * Declares a field or parameter constraint allowing only letters and digits in either case,
 * checked by OnlyLetterNumberImpl. With allowEmpty set, ConstraintsTest expects "abc123XYZ" and
 * null to pass and "abc-123" to fail.
 */
package io.afu.baseframework.annotations;

import io.afu.baseframework.annotations.impls.OnlyLetterNumberImpl;
import io.afu.baseframework.constants.ValidateConst;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 只允许数字和字母 不区分大小写
 */
@Documented
@Constraint(validatedBy = OnlyLetterNumberImpl.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyLetterNumber {
    // The default message is shared from ValidateConst and can be overridden per use.
    String message() default ValidateConst.CONTAIN_ILLEGAL_WORD;

    /**
     * 是否允许为空
     */
    boolean allowEmpty() default false;

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
