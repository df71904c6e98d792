/*
 * Checks a string against the annotation's SimpleDateFormat pattern. An empty pattern turns the
 * check off. An empty value returns allowEmpty.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.annotations.TimeValidator;

import java.text.SimpleDateFormat;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 分析时间
 */
public class TimeValidatorImpl implements ConstraintValidator<TimeValidator, String> {


    private String format;
    private boolean allowEmpty; //初始化时的值

    @Override
    public void initialize(TimeValidator timeValidator) {
        this.format = timeValidator.format();
        this.allowEmpty = timeValidator.allowEmpty();
    }

    @Override
    public boolean isValid(String s, ConstraintValidatorContext constraintValidatorContext) {
        //如果时间格式为空 则不校验
        if (null == this.format || "".equals(this.format)) {
            return true;
        }
        //时间为空 是否允许为空
        if (null == s || "".equals(s)){
            return  allowEmpty;
        }
        //解析
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            // Strict parsing rejects out-of-range fields, such as month 13 under yyyy-MM-dd,
            // instead of rolling them over; parse still accepts trailing text after a valid match.
            simpleDateFormat.setLenient(false);
            simpleDateFormat.parse(s);
            return true;
        }catch (Exception e){
            return false;
        }
    }


}
