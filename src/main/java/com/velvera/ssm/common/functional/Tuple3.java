/*
 * Typed three-element tuple; the private constructor makes of(...) the only way to build one, and
 * it passes the values to Tuple in order.
 */
package com.velvera.ssm.common.functional;

import com.velvera.ssm.common.Tuple;

public class Tuple3<A, B, C> extends Tuple {

    private Tuple3(A first, B second, C third) {
        super(first, second, third);
    }

    public static <A, B, C> Tuple3<A, B, C> of(A first, B second, C third) {
        return new Tuple3<>(first, second, third);
    }
}
