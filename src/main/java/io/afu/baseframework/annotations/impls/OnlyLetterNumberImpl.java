/*
 * String constraint that passes only values made entirely of ASCII letters and digits; null or
 * empty returns the configured allowEmpty value.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.annotations.OnlyLetterNumber;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 正则校验 :只允许数字和字母 不区分大小写
 */

public class OnlyLetterNumberImpl implements ConstraintValidator<OnlyLetterNumber, String>
{

    private boolean  allowEmpty; //初始化时的值
    @Override
    public boolean isValid(String s, ConstraintValidatorContext constraintValidatorContext) {
        if (null ==s || "".equals(s)){
            return  allowEmpty;
        }
        // Anchored at both ends, so ab12 passes while ab-12, ab 12 or an accented letter fail.
        String patten = "^[a-zA-Z\\d]+$";
        Pattern p = Pattern.compile(patten);
        Matcher m = p.matcher(s);
        return m.find();

    }

    @Override
    public void initialize(OnlyLetterNumber constraintAnnotation) {
        this.allowEmpty = constraintAnnotation.allowEmpty();
    }
}
