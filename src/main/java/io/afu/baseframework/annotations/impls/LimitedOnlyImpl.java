/*
 * String constraint that accepts a value only if it equals one of the annotation's limit entries.
 * A null or empty value returns allowEmpty instead.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.annotations.LimitedOnly;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class LimitedOnlyImpl implements ConstraintValidator<LimitedOnly, String> {

    private String[] strs;
    private Boolean allowEmpty;
    private Enum limitEnum;
    private Class limitClass; //自定义枚举类

    @Override
    public boolean isValid(String s, ConstraintValidatorContext constraintValidatorContext) {
        if (null == s || "".equals(s)) {
            return allowEmpty;
        }

        // Exact, case-sensitive match: with limit {"A","B"}, "A" passes but "a" and " A" fail.
        for (String str : strs) {
            if (s.equals(str)) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void initialize(LimitedOnly constraintAnnotation) {
        //获取允许的取值
        this.strs = constraintAnnotation.limit();
        this.allowEmpty = constraintAnnotation.allowEmpty();
    }
}
