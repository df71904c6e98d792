/*
 * Constraint on a whole object. When the field named by moniteElement holds a value whose toString
 * equals elementValue, every field named in targetElement must be set. A String is set if it is
 * non-empty; any other type is set if it is non-null. In every other case, including a missing
 * monitored field, the object passes.
 */
package io.afu.baseframework.annotations.impls;

import io.afu.baseframework.annotations.NotEmptyIfParamIs;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class NotEmptyIfParamIsImpl implements ConstraintValidator<NotEmptyIfParamIs, Object> {

    private String[] targetElement;
    private String moniteElement;

    private String elementValue;

    @Override
    public boolean isValid(Object o, ConstraintValidatorContext constraintValidatorContext) {

        // Rebuilt on each call; duplicate names in targetElement collapse into one entry.
        Set<String> targets = new HashSet<>(Arrays.asList(targetElement));
        boolean verify;
        // Precondition: o is non-null, since getClass on null throws here.
        Class cls = o.getClass();
        verify = true;
        Field[] fields = cls.getDeclaredFields();
        //监控字段不是指定值时不校验
        try {
            // Only o's own class is searched, so a monitored field declared in a superclass is not
            // found and the object passes.
            Field monite = cls.getDeclaredField(moniteElement);
            monite.setAccessible(true);
            Object moniteValue = monite.get(o);
            // Example: elementValue "1" matches an Integer 1 through toString; a null value or 2
            // returns true without checking the targets.
            if (moniteValue == null || !elementValue.equals(moniteValue.toString())) {
                return true;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return true;
        }
        // The loop never stops early, and verify only moves from true to false. A target name with
        // no matching declared field is skipped without error.
        for (Field field : fields) {
            try {
                //强制访问属性
                field.setAccessible(true);
                //获得成员变量字段名
                if (!targets.contains(field.getName())) {
                    continue;
                }
                Class eleType = field.getType();

                if (String.class.equals(eleType)) {
                    //null判别
                    String value = (String) field.get(o);
                    // Only null and exactly "" count as missing; a string of spaces passes.
                    if (value == null || value.equals("")) {
                        verify = false;
                    }
                } else {
                    //基本类型判别
                    Object v = field.get(o);
                    // Primitive fields come back boxed and are never null, so they always pass.
                    if (v == null) {
                        verify = false;
                    }
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return verify;
    }

    @Override
    public void initialize(NotEmptyIfParamIs constraintAnnotation) {
        this.targetElement = constraintAnnotation.targetElement();
        this.moniteElement = constraintAnnotation.moniteElement();
        this.elementValue = constraintAnnotation.elementValue();
    }
}
