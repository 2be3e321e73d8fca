/*
 * Fixed-length holder of untyped values read by position; get throws
 * ArrayIndexOutOfBoundsException past the end.
 */
package com.velvera.ssm.common;

public class Tuple {
    private final Object[] values;

    protected Tuple(Object... values) {
        this.values = values;
    }

    public static Tuple of(Object... values) {
        return new Tuple(values);
    }

    public Object get(int index) {
        return values[index];
    }
}
