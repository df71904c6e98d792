/*
 * Checks that a string is a decimal number, optionally negative, with exactDigit setting the
 * allowed fraction digits. 0 forbids a fraction. A positive value allows a fraction of exactly
 * that many digits. Any negative value allows any number of digits. A leading plus sign fails in
 * every mode.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.annotations.NumberStrValidator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class NumberValidatorImpl implements ConstraintValidator<NumberStrValidator, String> {

    private boolean allowEmpty;
    private int exactDigit;


    @Override
    public boolean isValid(String s, ConstraintValidatorContext constraintValidatorContext) {

        // Null and "" share one rule; a lone minus sign or a string of spaces is not empty and
        // fails the patterns.
        if (null == s || "".equals(s)) {
            if (allowEmpty) {
                //允许为空
                return true;
            }
            return false;
        }

        //-1  -- 不限制小数点后位数
        //0   -- 不可以有小数点
        //精确位
        if (exactDigit > -1) {
            if (exactDigit == 0) {
                String patten = "^-?\\d+$";
                Pattern p = Pattern.compile(patten);
                Matcher m = p.matcher(s);
                return m.find();
            }
            //小数点后exactDigit位+正负数
            //动态生成
            String patten = "^-?\\d++(\\.[0-9]{" + exactDigit + "})?$";
            Pattern p = Pattern.compile(patten);
            Matcher m = p.matcher(s);
            return m.find();
        }
        // With no fixed precision, a string with a dot needs digits on both sides, so 1. and .5
        // fail; a string without a dot must be a whole number.
        if (s.contains(".")) {
            //精确度全开
            String patten = "^(-?\\d+)(\\.\\d+)?$";
            Pattern p = Pattern.compile(patten);
            Matcher m = p.matcher(s);
            return m.find();
        }
        //正负整数
        String patten = "^-?\\d+$";
        Pattern p = Pattern.compile(patten);
        Matcher m = p.matcher(s);
        return m.find();
    }


    @Override
    public
    void initialize(NumberStrValidator constraintAnnotation) {
        this.allowEmpty = constraintAnnotation.allowEmpty();
        this.exactDigit = constraintAnnotation.exactDigit();
    }
}
