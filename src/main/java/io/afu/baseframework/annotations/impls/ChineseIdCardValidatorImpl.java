/*
 * Bean Validation check for Chinese ID numbers given as strings. A null or empty value returns
 * allowEmpty. A trimmed value of 15 characters passes with no further check. A value of 18
 * characters must match a pattern that starts with a region code.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.annotations.ChineseIdCard;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class ChineseIdCardValidatorImpl implements ConstraintValidator<ChineseIdCard, String> {

    /**
     * Set in initialize, which the validation framework calls before isValid.
     */
    private boolean allowEmpty; //初始化时的值

    @Override
    public boolean isValid(String s, ConstraintValidatorContext constraintValidatorContext) {
        if (null == s || s.equals("")) {
            return allowEmpty;
        }
        // Trimming comes after the empty check, so a value of only spaces fails the length test
        // instead of returning allowEmpty.
        s = s.trim();
        int length = s.length();
        //1.身份证为18/15位
        if (length != 15 && length != 18) {
            return false;
        }
        if (length == 15) {
            //只分析18位的有效性，15位直接放行
            return true;
        }
        //2.地区码及格式校验
        String patten = "^(11|12|13|14|15|21|22|23|31|32|33|34|35|36|37|41|42|43|44|45|46|51|52|53|54|50|61|62|63|64|65|71|81|82|83)\\d{4}([1-3][0-9])\\d{9}(\\d|X|x)$";
        Pattern p = Pattern.compile(patten);
        Matcher m = p.matcher(s);
        return m.find();
    }

    @Override
    public void initialize(ChineseIdCard constraintAnnotation) {
        this.allowEmpty = constraintAnnotation.allowEmpty();
    }
}
