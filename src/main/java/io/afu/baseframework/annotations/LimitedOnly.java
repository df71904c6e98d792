/*
 * Declares a field or parameter constraint that accepts only values listed in the required limit
 * array, checked by LimitedOnlyImpl. ConstraintsTest shows that with limit {"A","B"} the value "B"
 * passes, while "C" and null fail because allowEmpty defaults to false.
 */
package io.afu.baseframework.annotations;

import io.afu.baseframework.annotations.impls.LimitedOnlyImpl;
import io.afu.baseframework.constants.ValidateConst;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 取值只能是限定值之一
 */
@Documented
@Constraint(validatedBy = LimitedOnlyImpl.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface LimitedOnly {
    // This default message comes from a ValidateConst constant, so every use shares one text
    // unless message is overridden.
    String message() default ValidateConst.PARAM_NOT_IN_THE_LIST;

    /**
     * 允许的取值
     */
    String[] limit();

    /**
     * 是否允许为空
     */
    boolean allowEmpty() default false;

    // Both groups and payload are required by the Bean Validation spec and stay empty by default.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
