/*
 * Unit tests for AssertHelper's guard methods. Each failure must be a BaseException. Guards given
 * a string message throw with that message and no code, and guards given an ErrEnum throw with its
 * code. Field guards look fields up by name, and an unknown name yields a fixed Chinese message.
 */
package io.afu.baseframework;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.afu.baseframework.asserts.AssertHelper;
import io.afu.baseframework.dto.req.TestReq;
import io.afu.baseframework.enums.ConstantEnum;
import io.afu.baseframework.exceptions.BaseException;

import org.junit.jupiter.api.Test;

class AssertHelperTest {

    /**
     * Public fields with no getters, to show that the field guards work on public fields.
     */
    public static class Holder {
        public String name;
        public Integer count;
    }

    /**
     * This returns the code when one is set, otherwise the message, so one assertion covers both
     * the string and the ErrEnum overloads.
     */
    private static String failure(org.junit.jupiter.api.function.Executable guard) {
        BaseException e = assertThrows(BaseException.class, guard);
        return e.getCode() == null ? e.getMessage() : e.getCode();
    }

    @Test
    void stringAndNullGuards() {
        // A single space counts as non-empty; only "" or null fail.
        assertDoesNotThrow(() -> AssertHelper.NotEmptyString(" ", "m"));
        assertEquals("m", failure(() -> AssertHelper.NotEmptyString("", "m")));
        assertEquals("400", failure(() -> AssertHelper.NotEmptyString(null, ConstantEnum.PARAM_ERROR)));
        assertEquals("m", failure(() -> AssertHelper.NotNull(null, "m")));
        assertDoesNotThrow(() -> AssertHelper.NotNull(new Object(), ConstantEnum.PARAM_ERROR));
    }

    @Test
    void fieldGuards() {
        Holder holder = new Holder();
        holder.count = 2;
        // A null field fails with the caller's message, and a set Integer field passes.
        assertEquals("m", failure(() -> AssertHelper.FeildNotNull(holder, "name", "m")));
        assertDoesNotThrow(() -> AssertHelper.FeildNotNull(holder, "count", "m"));
        // A field name that does not exist fails with the guard's own message, not the caller's
        // "m".
        assertEquals("需要空判的对象属性不存在", failure(() -> AssertHelper.FeildNotNull(holder, "missing", "m")));
        // TestReq is checked too, both unset, which fails, and with teststr set, which passes.
        assertEquals("m", failure(() -> AssertHelper.FeildNotNull(new TestReq(), "teststr", "m")));
        TestReq req = new TestReq();
        req.setTeststr("abc");
        assertDoesNotThrow(() -> AssertHelper.FeildNotNull(req, "teststr", "m"));
        assertDoesNotThrow(() -> AssertHelper.FeildNotNull(req, "teststr", ConstantEnum.PARAM_ERROR));
        assertDoesNotThrow(() -> AssertHelper.FieldOnlyContains(req, "teststr", new String[]{"abc"}, ConstantEnum.PARAM_ERROR));
        // FieldOnlyContains works for non-string values: count 2 is within {1,2}, and against {3}
        // it fails with code "400".
        assertDoesNotThrow(() -> AssertHelper.FieldOnlyContains(holder, "count", new Integer[]{1, 2}, ConstantEnum.PARAM_ERROR));
        assertEquals("400", failure(() -> AssertHelper.FieldOnlyContains(holder, "count", new Integer[]{3}, ConstantEnum.PARAM_ERROR)));
    }

    @Test
    void containsAndBounds() {
        String[] allowed = {"a", "b"};
        assertDoesNotThrow(() -> AssertHelper.OnlyContains(allowed, "b", "m"));
        assertEquals("m", failure(() -> AssertHelper.OnlyContains(allowed, "c", "m")));
        // A null candidate fails by default; the trailing true flag lets null pass.
        assertEquals("m", failure(() -> AssertHelper.OnlyContains(allowed, null, "m")));
        assertDoesNotThrow(() -> AssertHelper.OnlyContains(allowed, null, ConstantEnum.PARAM_ERROR, true));
        // The bounds are inclusive: 10 passes a maximum of 10 and 11 fails. A null fails
        // MinNumber, and so does -1 against 0.
        assertDoesNotThrow(() -> AssertHelper.MaxNumber(10, 10, "m"));
        assertEquals("m", failure(() -> AssertHelper.MaxNumber(11, 10, "m")));
        assertEquals("400", failure(() -> AssertHelper.MinNumber(null, 0, ConstantEnum.PARAM_ERROR)));
        assertEquals("400", failure(() -> AssertHelper.MinNumber(-1, 0, ConstantEnum.PARAM_ERROR)));
    }
}
