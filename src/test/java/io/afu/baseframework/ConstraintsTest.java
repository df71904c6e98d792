/*
 * Runs the custom constraint annotations through the default Bean Validation validator without
 * Spring. Single-field rules are checked with validateValue against annotated fields of Fields,
 * and the class-level NotEmptyIfParamIs rule with validate on Conditional instances. A value is
 * valid when the violation set is empty.
 */
package io.afu.baseframework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.afu.baseframework.annotations.ChineseIdCard;
import io.afu.baseframework.annotations.LimitedOnly;
import io.afu.baseframework.annotations.NotEmptyIfParamIs;
import io.afu.baseframework.annotations.NumberStrValidator;
import io.afu.baseframework.annotations.OnlyLetterNumber;
import io.afu.baseframework.annotations.TimeValidator;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class ConstraintsTest {

    /**
     * One validator serves every test; validators from the default factory are thread-safe.
     */
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Each field carries one annotation setup; the fields are never assigned, only used as targets
     * for validateValue.
     */
    static class Fields {
        @ChineseIdCard
        String idCard;
        @LimitedOnly(limit = {"A", "B"})
        String limited;
        @NumberStrValidator
        String anyNumber;
        @NumberStrValidator(exactDigit = 0)
        String integer;
        @NumberStrValidator(exactDigit = 2, allowEmpty = true)
        String money;
        @OnlyLetterNumber(allowEmpty = true)
        String code;
        @TimeValidator
        String time;
    }

    /**
     * This rule makes name and age required only when type equals the string "1".
     */
    @NotEmptyIfParamIs(moniteElement = "type", elementValue = "1", targetElement = {"name", "age"})
    static class Conditional {
        String type;
        String name;
        Integer age;

        Conditional(String type, String name, Integer age) {
            this.type = type;
            this.name = name;
            this.age = age;
        }
    }

    /**
     * validateValue checks a candidate value against the named field's constraints without
     * building an instance.
     */
    private boolean valid(String field, Object value) {
        return validator.validateValue(Fields.class, field, value).isEmpty();
    }

    @Test
    void chineseIdCard() {
        // Both an 18-character form ending in X and a 15-character form must pass. A changed
        // leading region, a truncated number and "" must fail.
        assertTrue(valid("idCard", "11010519491231002X"));
        assertTrue(valid("idCard", "110105491231002"));
        assertFalse(valid("idCard", "99010519491231002X"));
        assertFalse(valid("idCard", "1101051949"));
        assertFalse(valid("idCard", ""));
        // The first violation's message must equal the default message text.
        assertEquals("中国身份证号非法",
                validator.validateValue(Fields.class, "idCard", "x").iterator().next().getMessage());
    }

    @Test
    void limitedOnly() {
        assertTrue(valid("limited", "B"));
        assertFalse(valid("limited", "C"));
        // null fails because allowEmpty defaults to false.
        assertFalse(valid("limited", null));
    }

    @Test
    void numberStr() {
        // Without exactDigit, signed decimals and integers pass, while "4.2.1" with two points and
        // letters fail.
        assertTrue(valid("anyNumber", "-3.1415"));
        assertTrue(valid("anyNumber", "42"));
        assertFalse(valid("anyNumber", "4.2.1"));
        assertFalse(valid("anyNumber", "abc"));
        assertTrue(valid("integer", "-7"));
        assertFalse(valid("integer", "7.0"));
        assertTrue(valid("money", "12.50"));
        assertFalse(valid("money", "12.5"));
        // With allowEmpty true, "" passes even though exactDigit 2 would reject it as a number.
        assertTrue(valid("money", ""));
    }

    @Test
    void onlyLetterNumber() {
        assertTrue(valid("code", "abc123XYZ"));
        assertFalse(valid("code", "abc-123"));
        assertTrue(valid("code", null));
    }

    @Test
    void timeFormat() {
        // Only the default pattern with a valid calendar value passes; a month of 13, another
        // separator style and "" fail.
        assertTrue(valid("time", "2026-12-17 08:30:00"));
        assertFalse(valid("time", "2026-13-01 08:30:00"));
        assertFalse(valid("time", "2026/12/17"));
        assertFalse(valid("time", ""));
    }

    @Test
    void notEmptyIfParamIs() {
        // With type "1", an empty name or a null age each produces a violation. With type "2"
        // nothing is required, and with both filled the object is valid.
        assertFalse(validator.validate(new Conditional("1", "", 3)).isEmpty());
        assertFalse(validator.validate(new Conditional("1", "n", null)).isEmpty());
        assertTrue(validator.validate(new Conditional("2", null, null)).isEmpty());
        assertTrue(validator.validate(new Conditional("1", "n", 3)).isEmpty());
    }
}
