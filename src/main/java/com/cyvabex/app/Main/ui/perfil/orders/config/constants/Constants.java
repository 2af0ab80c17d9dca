/*
 * Holds eight int constants in a final class with only static members; each name repeats its own
 * value, and negative values are marked with MINUS.
 */
package com.cyvabex.app.Main.ui.perfil.orders.config.constants;

public final class Constants {
    public static final int KEY_105525288 = 105525288;
    public static final int KEY_1481045357 = 1481045357;
    public static final int KEY_MINUS_1310314189 = -1310314189;
    public static final int KEY_MINUS_258773786 = -258773786;
    public static final int KEY_MINUS_1055865339 = -1055865339;
    public static final int KEY_MINUS_780652189 = -780652189;
    public static final int KEY_190927091 = 190927091;
    public static final int KEY_303252932 = 303252932;
}
