/*
 * Static guard checks that return quietly when a value passes and throw BaseException when it
 * fails, so a caller validates each input in one line. Every check comes as a pair of overloads
 * that differ only in whether the failure carries a free-text message or an ErrEnum. Field checks
 * read a named field by reflection through fieldValue and turn a missing field into a fixed
 * message of their own, separate from the caller's. The four-argument OnlyContains overloads hold
 * the logic, and the three-argument ones call them with allowNull false.
 */
package io.afu.baseframework.asserts;

import io.afu.baseframework.enums.ErrEnum;
import io.afu.baseframework.exceptions.BaseException;

import java.lang.reflect.Field;

public class AssertHelper {

    //region 字符串
    public static void NotEmptyString(String str, String msg) throws BaseException {
        // Only null and the zero-length string fail; a string of spaces such as " " passes because
        // isEmpty checks length, not content.
        if (null != str && !str.isEmpty()) {

        } else throw new BaseException(msg);
    }

    public static void NotEmptyString(String str, ErrEnum errEnum) throws BaseException {
        if (null != str && !str.isEmpty()) {

        } else throw new BaseException(errEnum);
    }
    //endregion

    //region 对象是否为空
    public static void NotNull(Object obj, String msg) throws BaseException {
        if (null == obj) {
            throw new BaseException(msg);
        }
    }

    public static void NotNull(Object obj, ErrEnum errEnum) throws BaseException {
        if (null == obj) {
            throw new BaseException(errEnum);
        }
    }
    //endregion

    //region 对象属性是否为空

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones; a
     * private one is opened before it is read.
     */
    private static Object fieldValue(Object obj, String feild) throws NoSuchFieldException, IllegalAccessException {
        Field field = obj.getClass().getDeclaredField(feild);
        field.setAccessible(true);
        return field.get(obj);
    }

    /**
     * Reflection failures are split: a misspelt or inherited field name yields the fixed
     * missing-field message, while a field that exists but holds null yields msg.
     */
    public static void FeildNotNull(Object obj, String feild, String msg) throws BaseException {
        try {
            if (null == fieldValue(obj, feild))
                throw new BaseException(msg);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            throw new BaseException("需要空判的对象属性不存在");
        } catch (Exception e) {
            // Any other failure, such as a null obj, reports the caller's message.
            throw new BaseException(msg);
        }
    }

    public static void FeildNotNull(Object obj, String feild, ErrEnum errEnum) throws BaseException {
        try {
            if (null == fieldValue(obj, feild))
                throw new BaseException(errEnum);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            throw new BaseException("需要空判的对象属性不存在");
        } catch (Exception e) {
            throw new BaseException(errEnum);
        }
    }
    //endregion

    //region 目标值是否为取值的固定值之一

    public static <T> void OnlyContains(T[] arr, T target, String msg) throws BaseException {
        OnlyContains(arr, target, msg, false);
    }

    public static <T> void OnlyContains(T[] arr, T target, ErrEnum errEnum) throws BaseException {
        OnlyContains(arr, target, errEnum, false);
    }

    /**
     * With allowNull true a null target passes at once without looking at arr; with false it fails
     * through NotNull with the same msg. Otherwise the target must equal an element by that
     * element's equals: arr {"a","b"} with target "b" passes, "c" throws, and an empty arr rejects
     * every non-null target.
     */
    public static <T> void OnlyContains(T[] arr, T target, String msg, boolean allowNull) throws BaseException {
        if (!allowNull) {
            NotNull(target, msg);
        } else {
            if (null == target)
                return;
        }
        boolean flag = false;
        for (T t : arr) {
            if (t.equals(target)) {
                flag = true;
                break;
            }
        }
        if (!flag) throw new BaseException(msg);
    }

    public static <T> void OnlyContains(T[] arr, T target, ErrEnum errEnum, boolean allowNull) throws BaseException {
        if (!allowNull) {
            NotNull(target, errEnum);
        } else {
            if (null == target)
                return;
        }
        boolean flag = false;
        for (T t : arr) {
            if (t.equals(target)) {
                flag = true;
                break;
            }
        }
        if (!flag) throw new BaseException(errEnum);
    }
    //endregion

    //region 对象属性值是否为指定值之一

    public static <T> void FieldOnlyContains(Object obj, String feild, T[] values, ErrEnum errEnum) throws BaseException {
        try {
            T value = (T) fieldValue(obj, feild);
            for (T v : values) {
                if (v.equals(value))
                    return;
            }
            throw new BaseException(errEnum);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            throw new BaseException("需要空判的对象属性不存在");
        } catch (Exception e) {
            throw new BaseException(errEnum);
        }
    }
    //endregion

    //region 最大值限制
    public static void MaxNumber(Integer number, Integer max, String msg) throws BaseException {
        NotNull(number, msg);
        if (number > max)
            throw new BaseException(msg);
    }

    public static void MaxNumber(Integer number, Integer max, ErrEnum errEnum) throws BaseException {
        NotNull(number, errEnum);
        if (number > max)
            throw new BaseException(errEnum);
    }
    //endregion

    //region 最小值限制
    public static void MinNumber(Integer number, Integer min, String msg) throws BaseException {
        NotNull(number, msg);
        if (number < min)
            throw new BaseException(msg);
    }

    public static void MinNumber(Integer number, Integer min, ErrEnum errEnum) throws BaseException {
        NotNull(number, errEnum);
        if (number < min)
            throw new BaseException(errEnum);
    }
    //endregion

}
